/*
 * One login-related event row, batch-upserted by StatLoginMapper, in which action says which of
 * the three event kinds it records.
 */
package com.rennorex.tcg.stat.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.master.po.AccountPO;

import java.util.Date;

@ApiClass(note = "登录统计")
public class StatLoginEntity {

    public static final int ACTION_ACCOUNT_LOGIN = 1; //帐号登录
    public static final int ACTION_MASTER_INIT = 2; //玩家角色登录
    public static final int ACTION_MASTER_CREATE = 3; //创建角色

    /**
     * Holds one of the ACTION_ constants above; StatLoginMapper.countActionFirst filters by this
     * code.
     */
    public int action;

    public String masterIdHex;

    public String masterName;

    public String srvCode;

    public AccountPO account;

    public String ip;

    public String IMEI;

    public int clientType;

    public Date time;

    public int loginTimesTotal;
}
