/*
 * Answers per-funcId questions by scanning the inherited row list. Each lookup returns the value
 * from the first row whose funcId matches, or a fixed default when no row matches.
 */
package com.rennorex.tcg.game.config.scene.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.scene.row.FightSceneRow;

@ApiClass(note = "战斗场景配置")
public class FightSceneSheet extends ESheet<FightSceneRow> {
    @Override
    public String getSheetName() {
        return "战斗场景配置";
    }

    @Override
    protected FightSceneRow buildRow() {
        return new FightSceneRow();
    }

    /**
     * 判断是否 PVP
     */
    public boolean isPvP(int funcId) {
        // The scan runs in list order, so when rows share a funcId only the first of them is ever
        // seen.
        for (FightSceneRow row : getList()) {
            if (row.funcId == funcId) {
                return row.isPvP;
            }
        }

        // A funcId with no row counts as not PvP.
        return false;
    }

    /**
     * 找到回合上限
     */
    public int findRoundMax(int funcId) {
        for (FightSceneRow row : getList()) {
            if (row.funcId == funcId) {
                return row.roundMax;
            }
        }

        // Returns 0 when no row has this funcId. For example, findRoundMax(999) with no such row
        // gives 0, the same result as a row that sets 0.
        return 0;
    }

    /**
     * 找到录像保存天数
     */
    public int findSaveDay(int funcId) {
        for (FightSceneRow row : getList()) {
            if (row.funcId == funcId) {
                return row.replaySaveDay;
            }
        }

        return 0;
    }
}
