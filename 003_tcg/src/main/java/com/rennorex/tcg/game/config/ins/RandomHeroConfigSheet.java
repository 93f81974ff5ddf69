/*
 * Sheet of random-hero config rows, with a lookup that picks one row at random among those
 * matching a star and a job.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@ApiClass(note = "随机英雄配置")
public class RandomHeroConfigSheet extends ESheet<RandomHeroConfigRow> {
    @Override
    public String getSheetName() {
        return "随机英雄配置";
    }

    @Override
    protected RandomHeroConfigRow buildRow() {
        return new RandomHeroConfigRow();
    }

    /**
     * Scans every row, keeps those whose star and job both match, and picks one uniformly at
     * random. With three matches, nextInt(3) yields index 0, 1 or 2. Returns null when nothing
     * matches.
     */
    public RandomHeroConfigRow randomHeroGroup(int star, byte job) {
        List<RandomHeroConfigRow> result = new ArrayList<>();

        for (RandomHeroConfigRow row : getList()) {
            if(row.star == star && row.job == job){
                result.add(row);
            }
        }
        if(result.size() > 0){
            return result.get(new Random().nextInt(result.size()));
        }
        return null;
    }
}
