/*
 * Tracks one player's progress in the server-opening red packet activity and feeds the shared
 * state at Game.activity.openPacket.status. Payments reported through onPay add up in amount. Each
 * full multiple of the row's payNum becomes one paid packet posted to the shared channel, and the
 * player's total is pushed to the shared ranking. Box rewards are claimed against the server's
 * paid-packet count, not the player's own, and onGetBoxRwd posts an extra packet for boxes listed
 * in the row's boxSet. All per-activity fields are wiped when the configured activity id changes,
 * and most changes end with noticeUpdate pushing fresh data to the client.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.MyOpenPacketDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketBoxRwdRow;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "我的开服红包数据")
public class MyOpenPacketPO extends CycleActivityBase {

    @ApiField(note = "今日充值金额", description = "国内统计金额 海外统计vip积分")
    @MongoMark
    public double amount;

    @ApiField(note = "已经发出的付费红包数量", description = "")
    @MongoMark
    public int packetNum;

    @ApiField(note = "奖励领取", description = "Map<宝箱ID，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    @ApiField(note = "聊天发送记录", description = "Map<红包唯一id，是否发过>", keyClass = String.class, valueClass = Boolean.class)
    @MongoMark(keyClass = String.class, elementClass = Boolean.class)
    public Map<String, Boolean> chatMap;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Stored records may lack the maps; creating them here lets updateActivity clear them and
        // getBoxReward read rewardGot without null checks.
        if (rewardGot == null) {
            rewardGot = new HashMap<>();
        }
        if (chatMap == null) {
            chatMap = new HashMap<>();
        }
    }

    @Override
    public void update() {
        // No client push is sent here, and state is reset only when the live activity id differs
        // from the stored one.
        updateActivity(Game.activity.openPacket.getActivityId(), false);
    }

    public void updateActivity(int newActivityId, boolean send) {
        // The same id means the same activity round, so progress is kept; a new id wipes amount,
        // packet count, claimed boxes and chat records.
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        amount = 0;
        packetNum = 0;
        rewardGot.clear();
        chatMap.clear();
        if (send) {
            noticeUpdate();
        }
    }

    @JsonIgnore
    public OpenPacketRow getRow() {
        // Null when the config has no row for activityId; getStartTime turns that case into 0.
        return Game.config.openPacket.base.get(activityId);
    }

    @Override
    public int getFuncId() {
        return 19700;
    }

    @Override
    @JsonIgnore
    public long getStartTime() {
        OpenPacketRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void noticeUpdate() {
        new MyOpenPacketDataResp(master).sendNow(master);
    }

    @JsonIgnore
    public EcResult getBoxReward(int boxId) {
        EcResult r = super.isEnable();
        if (!r.ok()) {
            return r;
        }
        // Any entry, true or false, counts as claimed, and only this method writes one.
        if (rewardGot.get(boxId) != null) {
            return r.fail(LangUtil.tts(80022, "奖励已领取"));
        }
        OpenPacketBoxRwdRow boxRwdRow = Game.config.openPacket.box.get(boxId);
        if (boxRwdRow == null) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        // A box from another group is reported as nonexistent rather than as not yet claimable.
        if (boxRwdRow.group != getRow().boxGroup) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        // Compares against the server-wide paid packet count, so every player on the server
        // unlocks the same boxes at the same time.
        if (Game.activity.openPacket.status.packetNum < boxRwdRow.packetNum) {
            return r.fail(LangUtil.tts(80506, "未达到领取条件"));
        }
        // The box is marked claimed before the grant, so a repeated request fails at the check
        // above. The grant and the reward dialog each get their own reward.copy().
        rewardGot.put(boxId, true);
        new MixResAdder()
                .setOperation(31002)
                .setOperationSub(boxId)
                .setRes(boxRwdRow.reward.copy())
                .exe(master);
        Game.common.notice.dialogReward(master, boxRwdRow.reward.copy());
        noticeUpdate();
        return r;
    }

    public void onPay(double amount) {
        if (!isEnable().ok()) {
            return;
        }
        if (!needSendPacket()) {
            return;
        }
        // Paid packets come from the running total. With payNum 100, a stored amount of 150 and
        // packetNum 1, paying 80 gives 230; 230/100 truncates to 2, so add is 1 and packetNum
        // becomes 2. Remainders carry over to later payments.
        this.amount += amount;
        int add = (int) (this.amount / getRow().payNum) - packetNum;
        if (add > 0) {
            packetNum += add;
            // type 1: paid packet
            Game.activity.openPacket.status.addPacket(master, 1, add);
        }
        // The rank entry is refreshed on every counted payment, even when no new packet is earned.
        Game.activity.openPacket.status.rank.record(new MasterSnapshotPO(master), this.amount, packetNum);
        noticeUpdate();
    }

    public void onGetBoxRwd(int boxId) {
        if (!isEnable().ok()) {
            return;
        }
        if (!needSendPacket()) {
            return;
        }
        // Only boxes listed in the row's boxSet yield a packet, one per call.
        if (getRow().boxSet.contains(boxId)) {
            // type 2: packet granted for a box reward
            Game.activity.openPacket.status.addPacket(master, 2, 1);
        }
    }

    public EcResult chat(String packetIdHex, int contentId) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        // The shared state decides whether the player drew this packet and has not yet commented
        // on it.
        return Game.activity.openPacket.status.addChatInfo(master, packetIdHex, contentId);
    }

    @JsonIgnore
    private boolean needSendPacket() {
        if (!isEnable().ok()) {
            return false;
        }
        // Packets stop after the row's packetEndTime even while the activity is still enabled, so
        // later payments neither raise amount nor reach the ranking.
        if (System.currentTimeMillis() > getRow().packetEndTime) {
            return false;
        }
        return true;
    }

}
