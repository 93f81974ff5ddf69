/*
 * Root of one player's invite data: its own invite ID, the IDs of whoever invited it, and the five
 * sub-records for daily, register, invited, level and first-pay data. initialize creates any
 * missing child and binds every child to the master, and onDaySpan passes the day rollover on.
 * setRecordId checks an incoming invite code. recordIdFirst, which MyInviteLevelPO and
 * MyInviteRegisterPO use to address their events, is set only once, and only while the player is
 * level 5 or lower.
 */
package com.rennorex.tcg.game.invite.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "我的邀请数据")
public class MyInvitePO extends MPO {

    @ApiField(note = "上次请求构建邀请记录的时间") @MongoMark
    public long lastBuildRecordTime;
    @ApiField(note = "我自己的邀请ID", description = "当我作为邀请发起人的时候") @MongoMark
    public Integer myId;
    @ApiField(note = "首次邀请我的人他的邀请ID", description = "玩家5级以后就不能被邀请了") @MongoMark
    private Integer recordIdFirst;
    /**
     * Has no MongoMark, unlike recordIdFirst, so it is not saved with the other fields.
     */
    @ApiField(note = "本次邀请我的人他的邀请ID", description = "不入库")
    private Integer recordIdCur;

    @ApiField(note = "邀请登录") @MongoMark
    public MyInviteDailyPO daily;
    @ApiField(note = "邀请注册") @MongoMark
    public MyInviteRegisterPO register;
    @ApiField(note = "被邀请数据") @MongoMark
    public MyBeInvitedPO beInvited;
    @ApiField(note = "邀请等级数据") @MongoMark
    public MyInviteLevelPO level;
    @ApiField(note = "邀请首充数据") @MongoMark
    public MyInviteFirstPayPO firstPay;

    /**
     * Example: with myId 100, recordId 100 fails. At level 3 with no first inviter, recordId 200
     * sets both IDs to 200. A later 300 changes only recordIdCur. myId is checked for null before
     * it is unboxed for the comparison.
     */
    public EcResult setRecordId(int recordId) {
        EcResult r = new EcResult();
        if ( recordId <= 0 ) {
            return r.fail( "邀请码为空" );
        }
        if ( myId != null && recordId == myId )
            return r.fail( "不能邀请自己" );
        if ( master.grow.level <= 5 && recordIdFirst == null ) {
            recordIdFirst = recordId;
        }
        this.recordIdCur = recordId;
        return r.success();
    }

    public Integer getRecordIdFirst() {
        return recordIdFirst;
    }

    public Integer getRecordIdCur() {
        return recordIdCur;
    }

    /**
     * Children that were loaded are initialized too, so each one gets its master reference on
     * every load.
     */
    @Override public void initialize( MasterPO master ) {
        super.initialize( master );
        if ( daily == null ) {
            daily = new MyInviteDailyPO();
        }
        daily.initialize( master );
        if ( register == null ) {
            register = new MyInviteRegisterPO();
        }
        register.initialize( master );
        if ( beInvited == null ) {
            beInvited = new MyBeInvitedPO();
        }
        beInvited.initialize( master );
        if ( level == null ) {
            level = new MyInviteLevelPO();
        }
        level.initialize( master );
        if ( firstPay == null ) {
            firstPay = new MyInviteFirstPayPO();
        }
        firstPay.initialize( master );
    }

    /**
     * Only daily and beInvited take part in the day rollover.
     */
    public void onDaySpan() {
        daily.onDaySpan();
        beInvited.onDaySpan();
    }

    public String des() {
        return "{ " +
                "我的ID=" + myId +
                ",邀请人ID=" + recordIdFirst +
                '}';
    }
}
