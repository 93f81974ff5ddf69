/*
 * Keeps the champion tournament standings, built from ChampionPlayerSPO results rather than from
 * player data. The batch record updates or adds each player, then sorts and saves once.
 * handleReward walks the sorted board, mails each placement its configured reward and tells online
 * players their final rank. clear empties the list in memory only.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionPlayerSPO;
import com.rennorex.tcg.game.rank.po.RankChampionPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankChampionHandler extends RankHandler<RankChampionPO> {
    @Override
    protected String getTag() {
        return "champion";
    }

    @Override
    protected Class<RankChampionPO> getElementClass() {
        return RankChampionPO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.CHAMPION_MAX;
    }

    @Override
    protected void sort() {
        // Each key is negated so that ascending comparison yields descending order: wins first,
        // then round, then points, then owner power. For example, of two players with 3 wins, one
        // at round 4 and one at round 5, the round 5 player comes first.
        Collections.sort(list, Comparator.comparing((RankChampionPO a) -> 0 - a.win)
                .thenComparing(a -> 0 - a.round)
                .thenComparing(a -> 0 - a.points)
                .thenComparing(a -> 0 - a.owner.power)
        );
    }

    /**
     * Neither sorts nor saves, so the returned index reflects the list before re-sorting; the
     * batch overload does both once after all players are recorded.
     */
    public synchronized int record(ChampionPlayerSPO player) {
        RankChampionPO item = findByMaster(player.fightSide.ps.ms._idHex);
        if (item == null) {
            item = new RankChampionPO();
            item.read(player);
            list.add(item);
        }
        else {
            item.read(player);
        }
        return getIndex(player.fightSide.ps.ms._idHex);
    }

    public synchronized void record(List<ChampionPlayerSPO> players) {
        if (players == null || players.size() == 0) {
            return;
        }
        players.forEach(this::record);
        sort();
        save();
    }

    public void handleReward() {
        int rank;
        MixRes reward;
        String masterIdHex;
        List<Object> params;
        MailPO mail;
        for (RankChampionPO item : list) {
            masterIdHex = item.owner._idHex;
            rank = getIndex(masterIdHex);
            // Reward config is looked up with the one-based place, so the leader asks for place 1.
            // A null reward sends no mail, but the online notice still goes out.
            reward = Game.config.champion.rankReward.getReward(rank + 1);
            if (reward != null) {
                params = new ArrayList<>();
                params.add(rank + 1);
                mail = new MailBuilder().setContentId(60004).setParamList(params).setReward(reward).setOperation(9101).build();
                Game.mail.send(masterIdHex, mail);
            }
            MasterPO master = Game.master.holder.findOnline(item.owner._idHex);
            if (master != null) {
                master.pvp.champion.onRankChange(item, rank, true);
            }
        }
    }

    public void clear() {
        list.clear();
    }
}
