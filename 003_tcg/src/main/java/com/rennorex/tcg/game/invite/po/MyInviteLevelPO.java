/*
 * Keeps, for one player, the invited guests reported at level 30 and at level 60, and lets the
 * player claim one reward for each guest slot. addGuest files a guest under its level, with each
 * list capped at nine and unique by openId. getLevelRwd turns a 1-based slot number into a list
 * index, grants the configured MixRes and marks that guest as claimed. When the player is the
 * guest, onLevelChange tells the first inviter, once per threshold, through an InviteLevelEvent.
 * initialize must run first, because it creates the collections that every other method reads.
 */
package com.rennorex.tcg.game.invite.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.common.invite.InviteGuestInfo;
import com.rennorex.tcg.common.invite.level.InviteLevelEvent;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.invite.msg.InviteLevelDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "邀请玩家等级")
public class MyInviteLevelPO extends MPO {

    /**
     * Guests reported at level 30, in insertion order; a guest's position plus one is the tid that
     * getLevelRwd takes.
     */
    @ApiField(note = "邀请达到30级的玩家", description = "", valueClass = GuestInfo.class) @MongoMark(elementClass = GuestInfo.class)
    public List<GuestInfo> thirty;

    @ApiField(note = "邀请达到60级的玩家", description = "", valueClass = GuestInfo.class) @MongoMark(elementClass = GuestInfo.class)
    public List<GuestInfo> sixty;

    /**
     * Thresholds already reported to this player's inviter; noticeInviter checks only whether the
     * key is present, not its value.
     */
    @ApiField(note = "等级变更通知", keyClass = Integer.class, valueClass = Boolean.class) @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    private Map<Integer, Boolean> levelNotice;

    /**
     * Replaces null collections with empty ones, so that data loaded without these fields can
     * still be read and appended to.
     */
    @Override public void initialize( MasterPO master ) {
        super.initialize( master );
        if ( thirty == null ) {
            thirty = new ArrayList<>();
        }
        if ( sixty == null ) {
            sixty = new ArrayList<>();
        }
        if ( levelNotice == null ) {
            levelNotice = new HashMap<>();
        }
    }

    /**
     * Any level other than 30 or 60 stores nothing, but the client still receives a fresh
     * snapshot.
     */
    public void addGuest( InviteGuestInfo guest, int level ) {
        GuestInfo info = new GuestInfo( guest );
        switch ( level ) {
            case 30:
                addGuestNoRepeat( info, 30 );
                break;
            case 60:
                addGuestNoRepeat( info, 60 );
                break;
        }
        noticeUpdate();
    }

    /**
     * Fails silently when the level is unknown, the list already holds nine guests, or the openId
     * is already present. A copy is stored, and that copy starts with got false.
     */
    private void addGuestNoRepeat( GuestInfo info, int level ) {
        List<GuestInfo> list = getListByLevel( level );
        if ( list == null ) { return; }
        if ( list.size() >= 9 ) { return; }
        GuestInfo exist = getGuest( list, info.openId );
        if ( exist != null ) { return; }
        list.add( info.copy() );
    }

    /**
     * Linear search; StringUtils.equals also matches two null openIds.
     */
    @JsonIgnore
    private GuestInfo getGuest( List<GuestInfo> list, String openId ) {
        if ( list == null ) { return null; }
        for ( GuestInfo info : list ) {
            if ( StringUtils.equals( info.openId, openId ) ) {
                return info;
            }
        }
        return null;
    }

    /**
     * An index out of range gives null instead of throwing, and getLevelRwd reports that as a
     * missing guest.
     */
    @JsonIgnore
    private GuestInfo getGuest( List<GuestInfo> list, int index ) {
        if ( list == null ) { return null; }
        if ( index >= 0 && index < list.size() ) {
            return list.get( index );
        }
        return null;
    }

    @JsonIgnore
    private List<GuestInfo> getListByLevel( int level ) {
        if ( level == 30 ) {
            return thirty;
        }
        if ( level == 60 ) {
            return sixty;
        }
        return null;
    }

    /**
     * The checks run in order: level, guest slot, claimed flag, configured reward. Example: level
     * 60 with two guests and tid 3 gives index 2, which is out of range, so the call fails with no
     * change.
     */
    @JsonIgnore
    public EcResult getLevelRwd( int level, int tid ) {
        EcResult r = new EcResult();
        List<GuestInfo> list = getListByLevel( level );
        if ( list == null ) {
            return r.fail( "未知的等级" );
        }
        GuestInfo guest = getGuest( list, tid - 1 );
        if ( guest == null ) {
            return r.fail( "邀请玩家不存在" );
        }
        if ( guest.got ) {
            return r.fail( "奖励已领取" );
        }
        MixRes reward = getReward( level, tid );
        if ( reward == null ) {
            return r.fail( "奖励不存在" );
        }
        // The reward is granted and shown before got is set and the snapshot is pushed.
        reward.add( master );
        Game.common.notice.dialogReward( master, reward );
        guest.got = true;
        noticeUpdate();
        return r.success();
    }

    /**
     * The reward comes from the config table for that level, looked up by the same tid as the
     * guest slot.
     */
    private MixRes getReward( int level, int tid ) {
        switch ( level ) {
            case 30:
                return Game.config.invite.thirty.getReward( tid );
            case 60:
                return Game.config.invite.sixty.getReward( tid );
        }
        return null;
    }

    /**
     * A level of 60 or more triggers both thresholds. Example: moving from 25 to 62 sends the 30
     * event and then the 60 event, and each is sent at most once.
     */
    public void onLevelChange( int level ) {
        if ( level >= 30 ) {
            noticeInviter( 30 );
        }
        if ( level >= 60 ) {
            noticeInviter( 60 );
        }
    }

    /**
     * The flag is written before the event is built, so later level changes never resend this
     * threshold. The player must have a first inviter recorded.
     */
    private void noticeInviter( int level ) {
        Integer recordIdFirst = master.invite.getRecordIdFirst();
        if ( recordIdFirst == null ) { return; }
        if ( levelNotice.get( level ) != null ) { return; }
        levelNotice.put( level, true );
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
        event.setLevel( level );
        SA.api.world.invite.sendLevelEvent( event );
    }

    /**
     * A snapshot of one guest; openId is stored but left out of JSON.
     */
    @ApiClass(note = "邀请玩家信息")
    public static class GuestInfo {
        @ApiField(note = "openId") @MongoMark @JsonIgnore
        public String openId;
        @ApiField(note = "主角名") @MongoMark
        public String name;
        @ApiField(note = "主角等级") @MongoMark
        public int level;
        @ApiField(note = "头像") @MongoMark
        public int headIcon;
        @ApiField(note = "头像框") @MongoMark
        public int headFrame;
        /**
         * Set only by getLevelRwd.
         */
        @ApiField(note = "是否领取奖励") @MongoMark
        public boolean got;

        public GuestInfo() {
        }

        public GuestInfo( InviteGuestInfo guest ) {
            this.openId = guest.getOpenId();
            this.name = guest.getName();
            this.level = guest.getLevel();
            this.headIcon = guest.getHeadIcon();
            this.headFrame = guest.getHeadFrame();
        }

        public GuestInfo copy() {
            GuestInfo cp = new GuestInfo();
            cp.openId = this.openId;
            cp.name = this.name;
            cp.level = this.level;
            cp.headIcon = this.headIcon;
            cp.headFrame = this.headFrame;
            return cp;
        }
    }

    /**
     * Sends the whole current state to the client at once.
     */
    public void noticeUpdate() {
        new InviteLevelDataResp( master ).sendNow( master );
    }
}
