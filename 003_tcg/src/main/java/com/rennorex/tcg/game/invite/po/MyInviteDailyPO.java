/*
 * Keeps the inviter's side of daily invites: the distinct guests, keyed by openId, invited today
 * and which daily reward tiers were claimed. addGuest records a guest, getReward pays a tier once
 * the guest count reaches its threshold, and onDaySpan clears both maps; each of these pushes an
 * InviteDailyDataResp. noticeInviter works on the guest's side instead, sending this player's
 * profile as a daily event to the world service for the record the player joined through.
 */
package com.rennorex.tcg.game.invite.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.common.invite.daily.InviteDailyEvent;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.invite.row.InviteDailyRow;
import com.rennorex.tcg.game.invite.msg.InviteDailyDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "每日邀请")
public class MyInviteDailyPO extends MPO {

    @ApiField(note = "今日邀请记录<受邀人openId，事件次数(前端暂时用不着)>", keyClass = String.class, valueClass = Integer.class)
    @MongoMark(keyClass = String.class, elementClass = Integer.class)
    public Map<String, Integer> guestMap;

    @ApiField(note = "奖励领取记录<档位ID，是否领取过>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (guestMap == null) { guestMap = new HashMap<>(); }
        if (rewardGot == null) { rewardGot = new HashMap<>(); }
    }

    public void addGuest(String openId) {

        // A player's own openId is never counted, so inviting oneself adds nothing.
        if (StringUtils.equals(master.account.openId, openId)) {
            return;
        }

        // key是guest，value是event次数：档位就不用存储了
        if (guestMap.keySet().size() >= Game.config.invite.daily.getList().size()) {
            return;
        }

        // Repeat events from one guest only raise that guest's count; getReward and the view use
        // the number of distinct keys.
        Integer num = guestMap.get(openId);
        if (num == null) {
            num = 1;
        } else {
            num++;
        }
        guestMap.put(openId, num);

        noticeUpdate();
    }

    public void onDaySpan() {

        guestMap.clear();
        rewardGot.clear();

        noticeUpdate();
    }

    public EcResult getReward(int id) {

        EcResult r = new EcResult();

        // The presence of any entry means the tier was claimed.
        Boolean got = rewardGot.get(id);
        if (got != null) {
            return r.fail("你已经领取该奖励");
        }

        InviteDailyRow row = Game.config.invite.daily.getRow(id);
        if (row == null) {
            return r.fail("奖励不存在");
        }

        // A tier with num 3 needs at least three distinct guests today; with two guests the claim
        // fails.
        if (row.num > guestMap.keySet().size()) {
            return r.fail("未达到领取条件");
        }

        // Grants the reward under operation 71001 with the tier ID as sub-operation and shows a
        // dialog; each call gets its own copy() of the configured reward.
        new MixResAdder().setOperation(71001).setOperationSub(id).setRes(row.reward.copy()).exe(master);
        Game.common.notice.dialogReward(master, row.reward.copy());

        rewardGot.put(id, true);
        noticeUpdate();

        return r.success();
    }

    public void noticeInviter() {

        // Without a current record ID the player joined through no invite, so no event is sent.
        Integer recordIdCur = master.invite.getRecordIdCur();
        if (recordIdCur == null) {
            return;
        }

        // The event carries the record ID for the world service together with the guest's profile,
        // level, server details and openId.
        InviteDailyEvent event = new  InviteDailyEvent();
        {
            event.setRecordId(recordIdCur);
            event.getGuest().setMasterIdHex(master._idHex);
            event.getGuest().setName(master.profile.name);
            event.getGuest().setGender(master.profile.gender);
            event.getGuest().setHeadIcon(master.profile.headIcon);
            event.getGuest().setHeadFrame(master.profile.headFrame);
            event.getGuest().setLevel(master.grow.level);
            event.getGuest().setSrvCode(master.srv.code);
            event.getGuest().setSrvName(master.srv.name);
            event.getGuest().setSrvIndex(master.srv.index);
            event.getGuest().setOpenId(master.account.openId);
        }
        SA.api.world.invite.sendDailyEvent(event);
    }

    public void noticeUpdate() {
        // The view is read from this object, so the client receives the current map contents.
        new InviteDailyDataResp().read(this).sendNow(master);
    }

}
