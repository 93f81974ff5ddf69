/*
 * Per-player view of the server consumption rank activity. update first aligns the player's
 * activity id with the manager's, wiping the stored total and the cached rank data when a new
 * activity has begun. It then pushes a positive stored total into the shared server records if the
 * player is missing there. read pulls the ranked list, the player's position and the player's own
 * entry from those shared records.
 */
package com.rennorex.tcg.game.activity.cycle.zonerankconsume;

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

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "本服元宝消耗排行数据")
public class MyZoneRankConsumePO extends CycleActivityBase {

    @ApiField(note = "排行榜", valueClass = ZoneRankConsumePO.class)
    public List<ZoneRankConsumePO> rankList;

    @ApiField(note = "我的数据", valueClass = ZoneRankConsumePO.class)
    public ZoneRankConsumePO my;
    @ApiField(note = "我的排名", valueClass = ZoneRankConsumePO.class)
    public int myRank;
    /**
     * The player's running total for the current activity, saved to Mongo but left out of JSON;
     * addToRecords overwrites it with the server's total after each record.
     */
    @ApiField(note = "消费数")
    @MongoMark
    @JsonIgnore
    public long value;

    @Override
    public void update() {
        super.update();
        // Order matters: the id is synced first, so a new activity has already zeroed value before
        // insertIntoSPO decides whether to push it.
        updateActivity(Game.activity.zoneRankConsume.getActivityId());
        insertIntoSPO();
    }

    /**
     * 更新活动ID
     *
     * @param activityId
     */
    public void updateActivity(int activityId) {
        if (this.activityId == activityId) {
            return;
        }
        this.activityId = activityId;
        // 活动ID不同时代表新活动,新活动的累计消耗清0
        value = 0L;
        // 新活动排行榜数据清空
        rankList = null;
        my = null;
        myRank = 0;
    }

    /**
     *  主角同步本服排行数据到活动服务器中
     */
    private void insertIntoSPO() {
        if (this.activityId <= 0) {
            return;
        }
        // Only players absent from the server map are pushed, and only with a positive total; the
        // push uses overwrite mode (add=false), so the server entry takes the stored total as it
        // is.
        if (!Game.activity.zoneRankConsume.status.zoneRankConsumes.containsKey(master._idHex)) {
            logger.info("准备同步玩家身上的本服排行数据到服务器中,masterIdHex={},value={}", master._idHex, this.value);
            if (this.value > 0L) {
                Game.activity.zoneRankConsume.addToRecords(master, this.value, false);
                logger.info("本服排行数据同步完成,masterIdHex={},value={}", master._idHex, Game.activity.zoneRankConsume.status.zoneRankConsumes.get(master._idHex));
            }
        }
    }

    public void read(MasterPO master, RankRange range) {
        ZoneRankConsumeSPO status = Game.activity.zoneRankConsume.status;
        if (status == null) {
            return;
        }
        // The rank list is rebuilt only when a range is given and an activity is running. myRank
        // is reset to 0 on each rebuild, so it stays 0 if the player is not found. my is
        // refreshed on every call.
        if (range != null && this.activityId > 0) {
            // Keeps entries at or above the row's condition, sorted by value descending and then
            // earlier recordTime, capped at range.limit, before range.getList builds the list that
            // is sent.
            List<ZoneRankConsumePO> tempList = status.filterAndSort(status.getRow().condition, range.limit);
            this.rankList = range.getList(tempList);
            // 计算我的排名
            this.myRank = 0;
            for (int index = 0; index < tempList.size(); index++) {
                if (StringUtils.equals(this.rankList.get(index).owner._idHex, master._idHex)) {
                    this.myRank = index + 1;
                    break;
                }
            }
        }

        // 我的数据
        this.my = status.zoneRankConsumes.get(master._idHex);
    }

    @Override
    public int getFuncId() {
        return GDFunc.ZONE_RANK_CONSUME;
    }

    @Override
    public long getStartTime() {
        return 0;
    }

}
