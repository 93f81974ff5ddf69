/*
 * Global-variable sheet whose onLoaded hook calls GD.initialize after the base hook, so GD is
 * initialized again each time this sheet finishes loading.
 */
package com.rennorex.tcg.game.config.common;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.d.GD;

/**
 * 全局变量表
 */
public class ParamSheet extends ESheet<ParamRow> {
    @Override
    public String getSheetName() {
        return "全局变量";
    }

    @Override
    protected ParamRow buildRow() {
        return new ParamRow();
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        GD.initialize();//重新初始化游戏变量
    }
}
