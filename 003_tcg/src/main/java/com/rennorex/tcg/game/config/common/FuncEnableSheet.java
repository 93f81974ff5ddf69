/*
 * Function-enable sheet whose isEnable checks a player against the row for a function id and
 * returns an EcResult with success or the first failed requirement's message.
 */
package com.rennorex.tcg.game.config.common;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 功能开启表
 */
@ApiClass(note = "功能开启")
public class FuncEnableSheet extends ESheet<FuncEnableRow> {
    @Override
    public String getSheetName() {
        return "功能开启";
    }

    @Override
    protected FuncEnableRow buildRow() {
        return new FuncEnableRow();
    }

    /**
     * 判定是否开启
     */
    public EcResult isEnable(MasterPO master, int funcId) {
        EcResult r = new EcResult();
        FuncEnableRow row = get(funcId);
        // An unknown function id counts as not open.
        if (row == null) {//没有配置表，默认功能未开启
            return r.fail(LangUtil.tts(80007, "功能不存在"));
        }
        // Checks run hero level, VIP, then world level, returning the first failure; a hero at
        // level 25 against row.level 30 fails here whatever the VIP.
        if (master.grow.level < row.level) {
            return r.fail(LangUtil.tts(80762, "主角等级不足"));
        }
        if (master.vip.level < row.vip) {
            return r.fail(LangUtil.tts(80763, "主角vip等级不足"));
        }
        if (Game.common.data.getWorldLevel(false) < row.worldLevel) {
            return r.fail(LangUtil.tts(80764, "世界等级不足"));
        }
        return r.success();
    }
}
