/*
 * Groups challenge reward rows by their type column and hands out one row for a won or lost
 * challenge. onRowCreated files each row into groupMap under row.type, and onLoaded calls setup on
 * every group list. getReward then maps the success flag to group 1 or 2 and takes a row from that
 * list through randomReward.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.row.CrossPvpChanllengeRewardRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "跨服演武场挑战奖励")
public class CrossPvpChanllengeRewardSheet extends ESheet<CrossPvpChanllengeRewardRow>
{

    @Override
    public String getSheetName()
    {
        return "跨服演武场挑战奖励";
    }

    @Override
    protected CrossPvpChanllengeRewardRow buildRow()
    {
        return new CrossPvpChanllengeRewardRow();
    }

    /**
     * Keyed by row.type; rows that share a type go into the same list, and a type with no rows has
     * no entry at all.
     */
    private Map<Integer, RWList<CrossPvpChanllengeRewardRow>> groupMap = new HashMap<>();

    @Override
    protected void onRowCreated(CrossPvpChanllengeRewardRow row)
    {
        // The list is created on the first row of a type; later rows of that type are appended to
        // it.
        RWList<CrossPvpChanllengeRewardRow> rwl = groupMap.get(row.type);
        if (rwl == null) {
            rwl = new RWList<>();
            groupMap.put(row.type, rwl);
        }
        rwl.add(row);
    }

    @Override
    protected void onLoaded()
    {
        groupMap.values().forEach(l -> l.setup());
    }

    /**
     * Returns null when no row of that type was loaded, so getReward can return null as well.
     */
    private CrossPvpChanllengeRewardRow randomReward(int groupId)
    {
        RWList<CrossPvpChanllengeRewardRow> rwl = groupMap.get(groupId);
        if (rwl == null) {
            return null;
        }

        return rwl.get();
    }

    // group 1 holds the rewards for a won challenge, group 2 for a lost one
    public CrossPvpChanllengeRewardRow getReward(boolean success)
    {
        if (success) {
            return randomReward(1);
        } else {
            return randomReward(2);
        }
    }
}
