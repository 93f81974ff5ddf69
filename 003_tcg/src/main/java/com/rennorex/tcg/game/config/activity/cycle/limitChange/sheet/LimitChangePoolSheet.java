/*
 * Loads pool rows and draws one at random from those allowed for a given cost row and hero.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeCostRow;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangePoolRow;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.util.random.RWList;

@ApiClass(note = "限时置换英雄池")
public class LimitChangePoolSheet extends ESheet<LimitChangePoolRow> {

    @Override
    public String getSheetName() {
        return "置换英雄池";
    }

    @Override
    protected LimitChangePoolRow buildRow() {
        return new LimitChangePoolRow();
    }

    /**
     * Keeps rows from the cost's pool that have the hero's strength and a target other than this
     * hero, so the pick never names the same hero; setup runs on the filled RWList before get
     * draws the result.
     */
    public LimitChangePoolRow randomHero(LimitChangeCostRow cost, HeroBaseRow hero) {
        RWList<LimitChangePoolRow> rwl = new RWList<>();
        for (LimitChangePoolRow row : list) {
            if(row.poolId == cost.poolId && row.strength == hero.strength && hero.id != row.tarHeroId ){
                rwl.add(row);
            }
        }
        rwl.setup();
        return rwl.get();
    }
}
