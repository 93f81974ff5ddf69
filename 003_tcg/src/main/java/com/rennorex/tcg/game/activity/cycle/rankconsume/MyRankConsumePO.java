/*
 * Per-player view of the cross-server consumption ranking, kept on the player and filled in for
 * responses. update() moves the player data to the manager's current activity id. If the shared
 * status in Game.activity.rankConsume has no record for this player, it then replays the player's
 * saved value into that status. read builds a fresh instance from the shared status, holding a
 * page of the cross ranking chosen by RankRange, the player's 1-based position and the player's
 * local record.
 */
package com.rennorex.tcg.game.activity.cycle.rankconsume;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import org.apache.commons.lang3.StringUtils;

@ApiClass(note="跨服元宝消耗排行数据")
public class MyRankConsumePO extends CycleActivityBase {

    @ApiField(note="排行榜", valueClass= RankConsumePO.class)
    public List<RankConsumePO> rankList;

    @ApiField(note="我的数据", valueClass = RankConsumePO.class)
    public RankConsumePO my;

    /**
     * 1-based position in the full loaded ranking. It stays 0 when no RankRange is given or when
     * the player is not in the list.
     */
    @ApiField(note = "我的排名", valueClass = RankConsumePO.class)
    public int myRank;

    /**
     * Total kept on the player. addToRecords in RankConsumeManager overwrites it with the
     * server-side total after each record.
     */
    @ApiField(note="消费数")
    @MongoMark
    @JsonIgnore
    public long value;

    @Override
    public void update() {
        super.update();
        // The reset has to come before insertIntoSPO. After a switch to a new activity the value
        // is 0, so the old activity's total is not replayed into the new one.
        updateActivity(Game.activity.rankConsume.getActivityId());
        insertIntoSPO();
    }

    private void insertIntoSPO() {
        // The replay happens only while an activity is running and the server map lacks this
        // player. It uses add=false, so the stored total replaces any value rather than adding to
        // it, and a value of 0 is never replayed.
        if (this.activityId > 0 && !Game.activity.rankConsume.status.rankConsumes.containsKey(master._idHex)) {
            logger.info("准备同步玩家身上的跨服排行数据到服务器中,masterIdHex={},value={}", master._idHex, this.value);
            if (this.value > 0) {
                Game.activity.rankConsume.addToRecords(master, this.value, false);
                logger.info("同步完成,masterIdHex={},value={}", master._idHex, Game.activity.rankConsume.status.rankConsumes.get(master._idHex));
            }
        }
    }

    /**
     * Clears all cached ranking data whenever the id changes, including a change to 0.
     */
    public void updateActivity(int newActivityId) {
        if (activityId == newActivityId) return;

        activityId = newActivityId;
        value = 0;
        rankList = null;
        my = null;
        myRank = 0;
    }

    /**
     * Returns null when the manager has no status yet.
     */
    public static MyRankConsumePO read(MasterPO masterPO, RankRange rankRange) {
        RankConsumeSPO rankConsumeSPO = Game.activity.rankConsume.status;
        if (rankConsumeSPO == null) {
            return null;
        }

        MyRankConsumePO myRankConsumePO = new MyRankConsumePO();
        myRankConsumePO.activityId = Game.activity.rankConsume.status.activityId;

        if (rankRange != null) {
            List<RankConsumePO> tempList = rankConsumeSPO.rankList;
            myRankConsumePO.rankList = rankRange.getList(tempList);
            // Searches the whole loaded list, not only the page, so a player outside the page
            // still gets a rank. For example, being third in the list sets myRank to 3.
            for (int i = 0; i < tempList.size(); i++) {
                if (StringUtils.equals(rankConsumeSPO.rankList.get(i).owner._idHex, masterPO._idHex)) {
                    myRankConsumePO.myRank = i + 1;
                    break;
                }
            }
        }

        myRankConsumePO.my = rankConsumeSPO.rankConsumes.get(masterPO._idHex);

        return myRankConsumePO;
    }

    @Override
    public int getFuncId() {
        return GDFunc.RANK_CROSS_CONSUME;
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    @AllArgsConstructor
    public enum ActivityType {
        GILDING(10003),
        ;

        @Getter
        private int activityId;
    }
}
