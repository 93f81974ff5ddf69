/*
 * Loads the random-hero pool and, once loading is done, indexes its rows into one weighted list
 * per group so a hero can be drawn from a given group. onLoaded builds the index and randomMap
 * reads it, so randomMap needs onLoaded to have run.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "随机英雄库")
public class RandomHeroSheet extends ESheet<RandomHeroRow> {
    @Override
    public String getSheetName() {
        return "随机英雄库";
    }

    @Override
    protected RandomHeroRow buildRow() {
        return new RandomHeroRow();
    }

    /**
     * Null until onLoaded runs; each call to onLoaded rebuilds it from scratch.
     */
    private Map<Integer, RWList<RandomHeroRow>> heroGroup;

    @Override
    protected void onLoaded() {
        heroGroup = new HashMap<>();

        for (RandomHeroRow row : getList()) {
            RWList<RandomHeroRow> rwList = heroGroup.get(row.group);
            if (rwList == null) {
                rwList = new RWList<>();
                heroGroup.put(row.group, rwList);
            }
            rwList.add(row);
        }

        // setup is called only after every row has been added, so each list is prepared with its
        // full set of entries.
        heroGroup.values().forEach(
                RWList::setup
        );
    }

    public RandomHeroRow randomMap(int group) {
        RWList<RandomHeroRow> rwList = heroGroup.get(group);
        // An unknown group gives null instead of a row.
        if (rwList == null) {
            return null;
        }
        return rwList.get();
    }
}
