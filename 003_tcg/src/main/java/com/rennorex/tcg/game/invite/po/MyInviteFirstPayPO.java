/*
 * Records, for an inviter, the invited players who made a first payment and whether each one's
 * reward was claimed. On the guest's side it also reports a first payment back to the inviter.
 * onFirstPay sends the guest's profile and amount through the world service. addGuest stores one
 * entry per guest masterIdHex, up to GDInvite.PAY_BACK_MAX entries. getReward pays rewards scaled
 * from the stored amount, once per guest.
 */
package com.rennorex.tcg.game.invite.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.common.invite.InviteGuestInfo;
import com.rennorex.tcg.common.invite.pay.InvitePayEvent;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDInvite;
import com.rennorex.tcg.game.invite.msg.InviteFirstPayDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "邀请充值数据")
public class MyInviteFirstPayPO extends MPO {

    // 这里的key是guest的masterIdHex
    @ApiField(note = "首充玩家信息", description = "Map<玩家唯一ID,首充金额>", keyClass = String.class, valueClass = GuestInfo.class)
    @MongoMark(keyClass = String.class, elementClass = GuestInfo.class)
    public Map<String, GuestInfo> map;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (map == null) { map = new HashMap<>(); }
    }

    public void addGuest(InviteGuestInfo guest, double amount) {

        // The cap counts claimed entries too, and this class never removes entries, so once it is
        // reached later first payments are dropped.
        if (map.keySet().size() >= GDInvite.PAY_BACK_MAX) {
            return;
        }

        // Only the first report for each guest is kept; a repeated event with a different amount
        // is ignored.
        GuestInfo exist = map.get(guest.getMasterIdHex());
        if (exist != null) {
            return;
        }

        GuestInfo info = new GuestInfo(guest, amount);
        map.put(guest.getMasterIdHex(), info);

        noticeUpdate();
    }

    public EcResult getReward(String masterIdHex) {

        EcResult r = new EcResult();

        GuestInfo info = map.get(masterIdHex);
        if (info == null) {
            return r.fail("玩家不存在");
        }
        if (info.got) {
            return r.fail("奖励已领取");
        }
        // The entry is marked claimed before the reward is built and added.
        info.got = true;

        MixRes reward = new MixRes();
        // Both items scale with the paid amount and are rounded to the nearest whole number: an
        // amount of 6.0 with a coefficient of 10 gives 60.
        reward.addItem(new MixResItem((byte) 0, 1, Math.round(info.amount * GDInvite.PAY_M1_COEFF)));
        reward.addItem(new MixResItem((byte) 3, 200033, Math.round(info.amount * GDInvite.PAY_POINT_COEFF)));
        reward.add(master);
        Game.common.notice.dialogReward(master, reward);

        noticeUpdate();

        return r.success();
    }

    public void onFirstPay(double amount) {

        // Uses getRecordIdFirst, not the getRecordIdCur used by the daily and be-invited paths; if
        // there is none, nothing is sent.
        Integer recordIdFirst = master.invite.getRecordIdFirst();
        if (recordIdFirst == null) {
            return;
        }

        InvitePayEvent event = new InvitePayEvent();
        {
            event.setRecordId(recordIdFirst);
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
            event.setAmount(amount);
        }
        // 告知邀请者
        SA.api.world.invite.sendFirstPayEvent(event);

    }

    public void noticeUpdate() {
        new InviteFirstPayDataResp(master).sendNow(master);
    }

    /**
     * masterIdHex is stored in Mongo but left out of JSON output, where the map key carries the
     * same value.
     */
    @ApiClass(note = "首充玩家信息")
    public static class GuestInfo {
        @ApiField(note = "主角唯一ID")
        @MongoMark
        @JsonIgnore
        public String masterIdHex;
        @ApiField(note = "主角名")
        @MongoMark
        public String name;
        @ApiField(note = "区服序号")
        @MongoMark
        public int srvIndex;
        @ApiField(note = "首充金额")
        @MongoMark
        public double amount;
        @ApiField(note = "是否领取奖励")
        @MongoMark
        public boolean got;

        public GuestInfo() {}

        /**
         * A new entry starts with got false, so each guest's first payment can be claimed exactly
         * once.
         */
        public GuestInfo(InviteGuestInfo guest, double amount) {

            this.masterIdHex = guest.getMasterIdHex();
            this.name = guest.getName();
            this.srvIndex = guest.getSrvIndex();
            this.amount = amount;
        }
    }
}
