/*
 * Reads a gift-pack row, and decode builds its output rules plus the optional announce list and
 * opening cost.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.tcg.game.bag.exe.PackOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 道具礼包-行定义
 */
public class PackRow extends ERow {
    public int type; // 道具类型
    public String outputStr; // 产出配置
    public int kind; // 序列
    public boolean announce; // 是否公告
    private String announceItemsStr;
    private String consumeStr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // These two reads pass no default, unlike the others; kind defaults to 1.
        id = xrw.getInteger("道具ID");
        type = xrw.getInteger("道具小类");
        outputStr = xrw.getString("产出配置");
        kind = xrw.getInteger("种类", 1);
        announce = xrw.getBoolean("是否公告", false);
        announceItemsStr = xrw.getString("公告道具");
        consumeStr = xrw.getString("开启消耗");
    }

    public PackOutput output = new PackOutput();
    public MixRes announceItems;
    public MixRes consume;

    @Override
    public void decode() {
        // Receives the type, output string, kind and this row's id, so parse must have set them
        // all before decode runs.
        output.parse(type, outputStr, kind, id);
        // Both announceItems and consume stay null when their cells are blank, so callers must
        // null-check them.
        if (StringUtils.isNotBlank(announceItemsStr)) {
            announceItems = new MixRes(announceItemsStr);
        }
        if (StringUtils.isNotBlank(consumeStr)) {
            consume = new MixRes(consumeStr);
        }
    }

}
