/*
 * Snapshot of one player's profile for per-player stats, filled from a MasterPO and batch-upserted
 * by StatMasterMapper.
 */
package com.rennorex.tcg.stat.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.master.po.AccountPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.Date;

@ApiClass(note = "基于角色的日志统计")
public class StatMasterEntity {

    public String masterIdHex;

    public String masterName;

    public int masterLevel;

    public int masterVip;

    public String srvCode;

    public AccountPO account;

    public double paySum;

    public Date createTime;

    public Date lastActiveTime;

    public int updateTimes;

    /**
     * Copies the player's current fields, taking paySum from the pay record's total and setting
     * lastActiveTime to now. updateTimes is left unchanged. Returning this lets a new instance be
     * created and filled in one expression.
     */
    public StatMasterEntity read(MasterPO master){
        masterIdHex = master._idHex;
        masterName = master.profile.name;
        masterLevel = master.grow.level;
        masterVip = master.vip.level;
        srvCode = master.srv.code;
        account = master.account;
        paySum = master.pay.getSum();
        createTime = master.archive.createTime;
        lastActiveTime = new Date();
        return this;
    }

}
