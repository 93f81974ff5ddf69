/*
 * Keeps the arena leaderboard, ordered by arena points with the highest first and capped at
 * GDRank.ARENA_MAX. A separately stored RankArenaSPO holds extra arena rank data. initialize loads
 * both, and record inserts or refreshes a player's entry from their current points. onMasterLogin
 * pushes the rank held in that data to the player's history, and saveData writes the data back.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.rank.spo.RankArenaSPO;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankArenaHandler extends RankHandler<RankArenaPO> {
    @Override
    protected String getTag() {
        return "arena";
    }

    @Override
    protected Class<RankArenaPO> getElementClass() {
        return RankArenaPO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.ARENA_MAX;
    }

    /**
     * Collections.sort is stable, so players with equal points keep their current relative order.
     */
    @Override
    protected void sort() {
        Collections.sort(list, Comparator.comparing(RankArenaPO::getPoints).reversed());
    }

    /**
     * Returns copies of at most the first rank entries; a rank of zero or less gives an empty
     * list.
     */
    public synchronized List<RankArenaPO> copyList(int rank) {
        List<RankArenaPO> result = new ArrayList<>();
        for (RankArenaPO rankArenaPO : list) {
            if (result.size() < rank) {
                result.add(rankArenaPO.copy());
            }
            else {
                return result;
            }
        }
        return result;
    }

    public synchronized int record(MasterPO master, PlaySide ps) {
        RankArenaPO item;

        int points = master.pvp.arena.points;
        //当列表已满，且其现最低名次的玩家积分,要高于当前
        if (list.size() >= getMaxSize() && findByMaster(master._idHex) == null) {
            RankArenaPO last = list.get(list.size() - 1);
            if (last.points > points) {
                return -1;
            }
        }

        item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master, ps, points);
        }
        else {
            item = new RankArenaPO();
            item.read(master, ps, points);
            if (list.size() >= getMaxSize()) {
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        sort();
        save();
        return getIndex(master._idHex);
    }

    public RankArenaSPO data;

    @Override
    public synchronized void initialize() {
        super.initialize();
        // Falls back to a fresh RankArenaSPO when the key-value store has nothing under this key,
        // and initialize then runs on whichever object is kept.
        data = Game.db.kv.find("rank.arena", RankArenaSPO.class);
        if (data == null) {
            data = new RankArenaSPO();
        }
        data.initialize();
    }

    @Override
    public void onMasterLogin(MasterPO master) {
        super.onMasterLogin(master);
        int rank = data.getLastRank(master._idHex);
        master.history.action.arenaRankUpdate(rank);
    }

    public void saveData() {
        Game.db.kv.save(data);
    }
}
