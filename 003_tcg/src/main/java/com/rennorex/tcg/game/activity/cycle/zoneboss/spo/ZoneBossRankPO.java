/*
 * Keeps the server-wide boss damage ranking for the zone boss activity, capped at
 * GDRank.ZONE_BOSS_MAX entries and sorted by damage from highest to lowest. record inserts or
 * updates a master's entry and returns the 0-based rank. handleReward mails a rank reward to each
 * entry, using the boss row for the day after parent.combatNumPass. The parent ZoneBossSPO calls
 * handleReward and then clear when a day is settled or the activity changes. record, handleReward
 * and clear synchronize on this object, so they do not interleave.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.zoneboss.po.ZoneBossRankItemPO;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossCombatRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "全服boss排行榜")
public class ZoneBossRankPO extends StdPO<ZoneBossSPO> {

    @ApiField(note = "排行榜列表", valueClass = ZoneBossRankItemPO.class)
    @MongoMark(elementClass = ZoneBossRankItemPO.class)
    public List<ZoneBossRankItemPO> list;

    @Override
    public void initialize(ZoneBossSPO parent) {
        super.initialize(parent);
        // A loaded document with no stored list still needs an empty list, because every other
        // method iterates list without a null check.
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    /**
     * Linear scan by owner id, so the result is the position in the current damage-descending
     * order, or -1 when the master is absent.
     */
    public int getIndex(String _idHex) {
        for (int i = 0; i < list.size(); i++) {
            RankPO item = list.get(i);
            if (StringUtils.equals(item.owner._idHex, _idHex)) {
                return i;
            }
        }
        return -1;
    }

    public ZoneBossRankItemPO findByMaster(String masterIdHex) {
        for (ZoneBossRankItemPO item : list) {
            if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
                return item;
            }
        }
        return null;
    }

    private void sort() {
        // Reversed comparator gives highest damage first; Collections.sort is stable, so equal
        // damages keep their insertion order and a later newcomer with a tied damage ranks below
        // the existing entry.
        Collections.sort(list, Comparator.comparing(ZoneBossRankItemPO::getDamage).reversed());
    }

    private int getMaxSize() {
        return GDRank.ZONE_BOSS_MAX;
    }

    /**
     * Rejects an unranked master with -1 when the list is full and even the lowest entry beat this damage.
     * Otherwise it updates or inserts the entry, re-sorts, and returns the 0-based rank index.
     */
    public synchronized int record(MasterPO master, double damage) {
        // Already-ranked masters skip the rejection, so they can always update their own entry.
        if (list.size() >= getMaxSize() && findByMaster(master._idHex) == null) {
            ZoneBossRankItemPO last = list.get(list.size() - 1);
            // A tie is not rejected: with max 3 and damages [900, 500, 300], a new 300 evicts the
            // old 300 and returns index 2.
            if (last.damage > damage) {
                return -1;
            }
        }
        ZoneBossRankItemPO item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master, damage);
        } else {
            item = new ZoneBossRankItemPO();
            item.read(master, damage);
            // The lowest entry sits at the tail because the list stays sorted after every record,
            // so removing the last element drops the weakest damage.
            if (list.size() >= getMaxSize()) {
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        // Re-sort after both the update and insert paths, because an updated damage or an appended
        // entry can be out of order.
        sort();
        return getIndex(master._idHex);
    }

    public synchronized void handleReward() {
        // combatNumPass is the last settled day, so +1 picks the row for the day being paid out;
        // the caller must update combatNumPass only after this call. If no row exists, nobody is
        // mailed.
        ZoneBossCombatRow combatTpl = parent.getBossRow(parent.combatNumPass + 1);
        if (combatTpl != null) {
            for (int i = 0; i < list.size(); i++) {
                ZoneBossRankItemPO item = list.get(i);
                // Mail parameters and the reward lookup use a 1-based rank, so index 0 is rank 1.
                int no = i + 1;
                MixRes reward = Game.config.zoneBoss.rank.getReward(combatTpl.rankGroup, no);
                List<Object> params = new ArrayList<>();
                params.add(combatTpl.day);
                params.add(no);
                MailPO mail = new MailBuilder()
                        .setContentId(GDMail.Tid.ZONE_BOSS_RANK)
                        .setParamList(params)
                        .setReward(reward)
                        .setOperation(GDOperation.ZONE_BOSS_RANK)
                        .setOperationSub(combatTpl.level)
                        .build();
                Game.mail.send(item.owner._idHex, mail);
            }
        }
    }

    public synchronized void clear() {
        this.list.clear();
    }

}
