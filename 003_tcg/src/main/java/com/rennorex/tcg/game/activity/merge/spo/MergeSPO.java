/*
 * Holds the server-wide state of the merge-server activity as a key-value Mongo record under a
 * fixed key: whether it is open, accumulated points, and the target id currently unlocked.
 * `initialize` and `onDaySpan` derive the open flag from the merge day reported by `Game.status`.
 * `addPoint` adds to the point total, looks up the matching target id in config, and pushes a
 * `MergeSPOResp` to every online master only when that id changes.
 */
package com.rennorex.tcg.game.activity.merge.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.msg.MergeSPOResp;
import com.rennorex.tcg.game.config.d.GDMerge;

/**
 * 合服活动
 */
@ApiClass(note = "合服活动状态")
public class MergeSPO extends KvMongo {
    @ApiField(note = "是否开启")
    @MongoMark
    public boolean open;

    @ApiField(note = "积分")
    @MongoMark
    public int point;

    @ApiField(note = "当前解锁的目标id")
    @JsonIgnore
    public int rewardTid;

    public MergeSPO() {
        key = "activity.merge";
    }

    public void initialize() {
        boolean open = isOpen();
        this.open = open;
        // At startup a closed activity has its points cleared, but `rewardTid` is left as it is.
        if (!open) {
            point = 0;
        }
    }

    public synchronized void addPoint(int add) {
        this.point += add;
        int currentTid = Game.config.merge.target.getCurrentTid(point);
        // Notification goes out only on a change, so several `addPoint` calls that stay inside one
        // target tier send nothing.
        if (rewardTid != currentTid) {
            rewardTid = currentTid;
            noticeUpdate();
        }
    }

    public synchronized void onDaySpan() {
        boolean open = isOpen();
        // Only a change of open state resets `point` and `rewardTid`, and the reset happens both
        // on opening and on closing.
        if (this.open == open) {
            return;
        }
        this.open = open;
        point = 0;
        rewardTid = 0;
    }

    @JsonIgnore
    public boolean isOpen() {
        int mergeDay = Game.status.getMergeDay();
        // The activity is open on merge days 1 through `GDMerge.DAY` inclusive; day 0 or below
        // counts as closed.
        return mergeDay >= 1 && mergeDay <= GDMerge.DAY;
    }

    public void noticeUpdate() {
        Game.master.holder.activeForOnline(master -> new MergeSPOResp().sendNow(master));
    }
}
