/*
 * Keeps the country-war kill leaderboard as a list sorted by kill count, highest first, capped at
 * GDCountryWar.RankMax.KILL, and mails rewards from it. record inserts or updates a player's
 * count, re-sorts, and returns the player's zero-based position. handleReward walks the sorted
 * list and mails each local player the reward for their rank. initialize must run first so that
 * list is non-null. record, handleReward and clear are synchronized on this instance; getIndex and
 * findByMaster are not.
 */
package com.rennorex.tcg.game.mix.cw.spo.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "国战杀敌榜", description = "")
public class CWKillRankPO implements IMongoPO {

    @ApiField(valueClass = CWKillRankItemPO.class, note = "排行榜列表")
    @MongoMark(elementClass = CWKillRankItemPO.class)
    public List<CWKillRankItemPO> list;

    @Override
    public void initialize() {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
    }

    public int getIndex(String _idHex) {
        for (int i = 0; i < this.list.size(); i++) {
            var item = list.get(i);
            if (StringUtils.equals(item.owner._idHex, _idHex)) {
                return i;
            }
        }

        return -1;
    }

    public CWKillRankItemPO findByMaster(String masterIdHex) {
        for (var item : list) {
            if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
                return item;
            }
        }

        return null;
    }

    private void sort() {
        // Negating the count gives descending order; the stable sort keeps tied rows in their
        // current relative order.
        this.list.sort(Comparator.comparing((CWKillRankItemPO item) -> -item.killNum));
    }

    private int getMaxSize() {
        return GDCountryWar.RankMax.KILL;
    }

    /***
     * 记录一个记录
     * @param ms 谁的记录
     * @param killNum 总杀敌数量
     */
    public synchronized int record(MasterSnapshotPO ms, int killNum, int camp) {
        // A zero count is never ranked and returns -1, the same result as a rejected count.
        if (killNum == 0) {
            return -1;
        }

        // On a full board, a count below the last row is rejected; equal counts pass this check.
        if (this.list.size() >= getMaxSize()) {
            var last = this.list.get(this.list.size() - 1);
            if (last.killNum > killNum) {
                return -1;
            }
        }

        var item = this.findByMaster(ms._idHex);
        if (item != null) {
            // An existing row takes the new count as given, even if it is lower than before.
            item.read(ms, killNum, camp);
        } else {
            item = new CWKillRankItemPO();
            item.read(ms, killNum, camp);
            // A new player on a full board evicts the last row. For example, with a cap of 2 and
            // [9, 4], a new 6 gives [9, 6] after sorting.
            if (this.list.size() >= getMaxSize()) {
                this.list.remove(this.list.size() - 1);
            }

            this.list.add(item);
        }

        this.sort();

        // Looked up after sorting, so 0 means first place.
        return this.getIndex(ms._idHex);
    }

    public synchronized void handleReward() {
        for (int i = 0; i < list.size(); i++) {
            var item = list.get(i);

            // Rows whose owner's server is not local are skipped, so this instance mails only
            // local players.
            if (!item.owner.srv.isLocal()) {
                continue;
            }

            // Rank is one-based for both the reward lookup and the mail; a rank with no reward or
            // an empty reward gets no mail.
            int rank = i + 1;
            var reward = Game.config.countryWar.rank.findRwd(3, rank);
            if (reward == null || reward.isEmpty()) {
                continue;
            }

            List<Object> params = new ArrayList<>();
            params.add(item.killNum);
            params.add(rank);

            var mail = new MailBuilder()
                    .setContentId(GDMail.Tid.CW_KILL_NUM)
                    .setParamList(params)
                    .setReward(reward)
                    .setOperation(GDOperation.CW_KILL_NUM_RANK)
                    .setOperationSub(rank)
                    .build();
            Game.mail.send(item.owner._idHex, mail);
        }
    }

    public synchronized void clear() {
        this.list.clear();
    }

}
