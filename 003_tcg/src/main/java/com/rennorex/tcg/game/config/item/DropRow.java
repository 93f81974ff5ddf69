/*
 * Reads one drop row's code string and draw count, then turns them into a DropConfig when decode
 * runs.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.part.DropConfig;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 掉落配置-行定义
 */
public class DropRow extends ERow {

    @ApiField(note = "配置")
    private String confCode;
    @ApiField(note = "随机抽取次数")
    private int drowNum;

    public void parse(XSSFRowWrap xr) {
        super.parse(xr);
        // Unlike most rows here, an empty ID cell gives -1 rather than 0.
        id = xr.getInteger("ID", -1);
        confCode = xr.getString("配置");
        drowNum = xr.getInteger("随机抽取次数", 0);
    }

    /**
     * Built with the row but filled only by decode from confCode and drowNum, so parse must run
     * before decode.
     */
    public DropConfig config = new DropConfig();

    @Override
    public void decode() {
        config.parse(confCode, drowNum);
    }

}
