/*
 * Sheet of second-stage level-up rows, queried by level through linear scans over the row list.
 */
package com.rennorex.tcg.game.config.heroShare;

import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

public class HeroShareLvlUpSheet extends ESheet<HeroShareLvlUpRow> {
    @Override
    public String getSheetName() {
        return "英雄共享二段升级";
    }

    @Override
    protected HeroShareLvlUpRow buildRow() {
        return new HeroShareLvlUpRow();
    }

    /**
     * Collects every row whose lvl matches, in list order. Returns an empty list, never null, when
     * none match.
     */
    public List<HeroShareLvlUpRow> getRow(int lvl) {
        List<HeroShareLvlUpRow> dest = new ArrayList<>();
        for (HeroShareLvlUpRow row : getList()) {
            if (row.lvl == lvl) {
                dest.add(row);
            }
        }
        return dest;
    }


    /**
     * Highest lvl across all rows, starting from 0, so an empty sheet or one with only
     * non-positive levels yields 0.
     */
    public Integer reqMaxLvl() {
        int max = 0;
        for (HeroShareLvlUpRow row : getList()) {
            if (row.lvl > max) {
                max = row.lvl;
            }
        }
        return max;
    }

    /**
     * Cost of the first row with that level. When no row matches, it returns "" instead of null.
     */
    public String reqLvlUpCost(int lvl) {
        for (HeroShareLvlUpRow row : getList()) {
            if (row.lvl == lvl) {
                return row.cost;
            }
        }
        return "";
    }

}
