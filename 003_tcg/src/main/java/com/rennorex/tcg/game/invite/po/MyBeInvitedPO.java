/*
 * Tracks, per day, which invite records brought this player in and which daily be-invited reward
 * tiers were claimed. addInviter counts the current record. getReward pays a tier once the number
 * of distinct records reaches that tier's threshold. onDaySpan empties both maps. Each of these
 * changes pushes a fresh BeInvitedDataResp to the client.
 */
package com.rennorex.tcg.game.invite.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.invite.row.BeInvitedDailyRow;
import com.rennorex.tcg.game.invite.msg.BeInvitedDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "每日被邀请")
public class MyBeInvitedPO extends MPO {

    /**
     * Keys are invite record IDs and values count how often each was recorded today; rewards look
     * only at the number of keys.
     */
    @ApiField(note = "今日被邀请记录<邀请ID，事件次数>", keyClass = Integer.class, valueClass = Integer.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    public Map<Integer, Integer> recordMap;

    @ApiField(note = "奖励领取记录<档位ID，是否领取过>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Stored documents may lack these maps, so initialize must run before any other method.
        if (recordMap == null) { recordMap = new HashMap<>(); }
        if (rewardGot == null) { rewardGot = new HashMap<>(); }
    }

    public void addInviter() {

        Integer recordIdCur = master.invite.getRecordIdCur();
        if (recordIdCur == null) {
            return;
        }

        // 记录数已达配置档位数上限时不再记录
        if (recordMap.keySet().size() >= Game.config.invite.beInvited.getList().size()) {
            return;
        }

        // A record seen before has its count raised from 1 to 2, which leaves the key count used
        // by getReward unchanged.
        Integer num = recordMap.get(recordIdCur);
        if (num == null) {
            num = 1;
        } else {
            num++;
        }
        recordMap.put(recordIdCur, num);

        noticeUpdate();
    }

    public void onDaySpan() {

        recordMap.clear();
        rewardGot.clear();

        noticeUpdate();
    }

    public EcResult getReward(int id) {

        EcResult r = new EcResult();

        // Any entry, even false, counts as claimed; this class only ever writes true.
        Boolean got = rewardGot.get(id);
        if (got != null) {
            return r.fail("你已经领取该奖励");
        }

        BeInvitedDailyRow row = Game.config.invite.beInvited.get(id);
        if (row == null) {
            return r.fail("奖励不存在");
        }

        // The tier threshold is compared with distinct records: a tier with num 2 needs two
        // different record IDs today.
        if (row.num > recordMap.keySet().size()) {
            return r.fail("未达到领取条件");
        }

        // Grants the reward under operation 71002 with the tier ID as sub-operation and shows a
        // dialog; each of the two calls gets its own copy() of the configured reward.
        new MixResAdder().setOperation(71002).setOperationSub(id).setRes(row.reward.copy()).exe(master);
        Game.common.notice.dialogReward(master, row.reward.copy());

        rewardGot.put(id, true);
        noticeUpdate();

        return r.success();
    }

    public void noticeUpdate() {
        new BeInvitedDataResp(master).sendNow(master);

    }

}
