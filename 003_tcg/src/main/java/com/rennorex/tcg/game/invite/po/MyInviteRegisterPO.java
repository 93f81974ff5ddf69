/*
 * Counts the distinct openIds that registered through this player's invites and grants the tiered
 * register rewards from config, each tier once. addRegister records a registration and getReward
 * checks a tier's required count. noticeInviter runs on the guest's side and sends a level-1
 * InviteLevelEvent to the first inviter. addRegister and a successful getReward both push a fresh
 * InviteRegisterResp.
 */
package com.rennorex.tcg.game.invite.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.common.invite.level.InviteLevelEvent;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.invite.row.InviteRegisterRow;
import com.rennorex.tcg.game.invite.msg.InviteRegisterResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我的邀请注册数据")
public class MyInviteRegisterPO extends MPO {

    /**
     * Keyed by openId so a repeated registration collapses into one entry; only the number of keys
     * counts toward rewards.
     */
    @ApiField(note = "注册信息", description = "Map<玩家openId,是否注册>", keyClass = String.class, valueClass = Boolean.class) @MongoMark(keyClass = String.class, elementClass = Boolean.class)
    public Map<String, Boolean> registerMap;

    @ApiField(note = "奖励领取状态", keyClass = Integer.class, valueClass = Boolean.class) @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    @Override public void initialize( MasterPO master ) {
        super.initialize( master );
        if ( registerMap == null ) {
            registerMap = new HashMap<>();
        }
        if ( rewardGot == null ) {
            rewardGot = new HashMap<>();
        }
    }

    /**
     * The player's own openId is ignored. The count is capped at the number of config rows: with 5
     * rows and 5 entries, a new openId is dropped and no update is sent.
     */
    public void addRegister( String openId ) {
        if ( StringUtils.equals( master.account.openId, openId ) ) { return; }
        if ( registerMap.keySet().size() >= Game.config.invite.register.getList().size() ) { return; }
        registerMap.put( openId, true );
        noticeUpdate();
    }

    /**
     * Example: a row needing 3 registrations fails while the map holds 2, and succeeds at 3. The
     * claim is recorded before the reward is added.
     */
    @JsonIgnore
    public EcResult getReward( int tid ) {
        EcResult r = new EcResult();
        InviteRegisterRow row = Game.config.invite.register.get( tid );
        if ( row == null ) {
            return r.fail( "奖励不存在" );
        }
        if ( rewardGot.get( tid ) != null ) {
            return r.fail( "奖励已领取" );
        }
        if ( row.num > registerMap.keySet().size() ) {
            return r.fail( "注册人数不足" );
        }
        rewardGot.put( tid, true );
        row.reward.add( master );
        Game.common.notice.dialogReward( master, row.reward );
        noticeUpdate();
        return r.success();
    }

    /**
     * Fires only while the player is level 1, reusing the level event type with level 1. Nothing
     * here records that it was sent, so each call at level 1 sends an event.
     */
    public void noticeInviter() {
        Integer recordIdFirst = master.invite.getRecordIdFirst();
        if ( recordIdFirst == null ) { return; }
        if ( master.grow.level != 1 ) {
            return;
        }
        InviteLevelEvent event = new InviteLevelEvent();
        event.setRecordId( recordIdFirst );
        event.getGuest().setMasterIdHex( master._idHex );
        event.getGuest().setName( master.profile.name );
        event.getGuest().setGender( master.profile.gender );
        event.getGuest().setHeadIcon( master.profile.headIcon );
        event.getGuest().setHeadFrame( master.profile.headFrame );
        event.getGuest().setLevel( master.grow.level );
        event.getGuest().setSrvCode( master.srv.code );
        event.getGuest().setSrvName( master.srv.name );
        event.getGuest().setSrvIndex( master.srv.index );
        event.getGuest().setOpenId( master.account.openId );
        event.setLevel( 1 );
        SA.api.world.invite.sendLevelEvent( event );
    }

    public void noticeUpdate() {
        new InviteRegisterResp( master ).sendNow( master );
    }
}
