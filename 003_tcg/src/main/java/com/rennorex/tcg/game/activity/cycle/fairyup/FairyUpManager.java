/*
 * Keeps the server-wide state for the current fairy-up period: which base row is active and, for
 * each pickable fairy, a weighted draw list used by player summons. The tick waits until
 * checkTime, the nearest configured start or end time. It then re-reads the active id, and if the
 * id changed it rebuilds the draw lists and pushes the new period to every online player. Player
 * objects read activityId and call randomFairy and appointFairy during a summon.
 */
package com.rennorex.tcg.game.activity.cycle.fairyup;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpGroupRow;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FairyUpManager extends BaseCycleManager {
    /**
     * Keyed by the pickable fairy tid; each value holds copies of the period's normal-group rows
     * plus one rare, focused row for that fairy.
     */
    @ApiField(note = "当期活动的召唤分组配置", description = "Map<自选英雄,选择后的召唤分组>")
    private Map<Integer, RWList<FairyUpGroupRow> > groupMap;

    /**
     * activityId must be set before resetGroupMap runs, because the rebuild looks up the base row
     * by it, and the map must already exist because the rebuild clears it first.
     */
    @Override
    protected void initializeSelf() {
        // 解析时间配置
        this.parseTime();
        // 计算检查时间
        this.resetCheckTime();

        // 初始化分组表
        if (groupMap == null) {
            groupMap = new HashMap<>();
        }

        // 记录活动id
        activityId = getActivityId();
        // 重置选择的概率分组
        resetGroupMap();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no row has a future start or end, so ticking stops until
        // something resets it.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }

        // 检查是否换期了
        int newActivityId = getActivityId();
        if (activityId != newActivityId) {
            activityId = newActivityId;
            // 重置选择的概率分组
            resetGroupMap();
            // 通知所有在线玩家更新活动（不管该系统活动是否开启）
            Game.master.holder.activeForOnline(master -> {
                // Passing true makes each player reset its own counters and push the update at
                // once.
                master.activity.cycle.fairyUp.updateActivity(activityId, true);
            });
        }

        // 重计算下一个检查时间
        resetCheckTime();
    }

    @Override
    protected int getActivityId() {
        // 根据当前时间的活动ID
        FairyUpBaseRow row = Game.config.fairyUp.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.id;
    }

    @Override
    protected void parseTime() {
        // 解析时间配置
        for (FairyUpBaseRow row : Game.config.fairyUp.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected long newCheckTime() {
        // 计算最近的下一个检查时间
        List< Long > list = new ArrayList<>();
        long now = System.currentTimeMillis();
        // For each row, the start time is taken if it is still ahead, otherwise the end time if
        // that is ahead. Example: now=100 with rows (50,200) and (300,400) gives candidates 200
        // and 300, so the next check is 200.
        for (FairyUpBaseRow row : Game.config.fairyUp.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (!list.isEmpty()) {
            return Collections.min(list);
        }
        return 0;
    }

    public FairyUpGroupRow randomFairy(int fairyTid) {
        if (groupMap == null) {
            return null;
        }
        // Returns null when the tid is not pickable in this period, including after a period
        // change removed it.
        RWList< FairyUpGroupRow > rwList = groupMap.get(fairyTid);
        if (rwList == null) {
            return null;
        }
        return rwList.get();
    }

    public FairyUpGroupRow appointFairy(int fairyTid) {
        if (groupMap == null) {
            return null;
        }
        RWList< FairyUpGroupRow > rwList = groupMap.get(fairyTid);
        if (rwList == null) {
            return null;
        }

        int m = rwList.list.size();
        for (int i=0; i<m; i++) {
            // Finds the first entry whose first reward item is a FAIRY with limit equal to the
            // tid, so a later row for the same fairy is never returned.
            if (rwList.list.get(i).reward.items.get(0).limit == fairyTid
                    && rwList.list.get(i).reward.items.get(0).type == GDObj.Type.FAIRY) {
                return rwList.list.get(i);
            }
        }
        return null;
    }

    /**
     * 为当期每个可选仙器生成召唤用的概率分组
     */
    private void resetGroupMap() {
        groupMap.clear();
        FairyUpBaseRow row = Game.config.fairyUp.base.get(activityId);
        if (row == null) {
            return;
        }
        if (row.pickFairyParams == null) {
            return;
        }
        for (FairyUpBaseRow.PickFairyParam pickFairy : row.pickFairyParams) {
            // 根据累积召唤卡池的id和英雄tid创建RWList
            int tmpId = 0;
            RWList< FairyUpGroupRow > rwlist = new RWList<>();
            // The reward string is built as type:tid:num, and the synthetic row's id is taken from
            // the first group row with the same reward string. If none matches, the id stays 0.
            String reward = pickFairy.type + ":" + pickFairy.fairyTid + ":" + pickFairy.num;
            for (FairyUpGroupRow groupRow : Game.config.fairyUp.group.getList()) {
                if (groupRow.group == row.normalGroup) {
                    rwlist.add(groupRow.copy());
                }
                if (tmpId == 0 && groupRow.rewardStr.equals(reward)) {
                    tmpId = groupRow.id;
                }
            }
            FairyUpGroupRow pickFairyRow = new FairyUpGroupRow();
            pickFairyRow.id = tmpId;
            pickFairyRow.group = row.normalGroup;
            pickFairyRow.reward = new MixRes(reward);
            pickFairyRow.weight = pickFairy.weight;
            // Marking the row rare is what lets the player's summon reset its pity counters when
            // this entry is drawn.
            pickFairyRow.isRare = true;
            pickFairyRow.isFocus = true;
            rwlist.add(pickFairyRow);
            rwlist.setup();

            // 记录该仙器对应的概率分组
            groupMap.put(pickFairy.fairyTid, rwlist);
        }
    }
}
