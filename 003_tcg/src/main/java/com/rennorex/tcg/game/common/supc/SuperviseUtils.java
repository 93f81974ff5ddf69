/*
 * Copies one master's server, account, role, wallet, payment, level, VIP and power fields into a
 * report entity and stamps the current time as the report time. The assessment value comes from
 * master.log.calcAssessValue. Both arguments and the master's sub-objects are dereferenced
 * directly, so they must be non-null.
 */
package com.rennorex.tcg.game.common.supc;

import com.rennorex.tcg.console.game.SuperviseReportEntity;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.Date;

public class SuperviseUtils {

    public static void writeTo (MasterPO master, SuperviseReportEntity data) {
        data.setSrvCode(master.srv.code);
        data.setSrvName(master.srv.name);
        data.setSrvIndex(master.srv.index);
        data.setChannelCode(master.account.channelCode);
        data.setOpenId(master.account.openId);
        data.setRoleId(master._idHex);
        data.setRoleName(master.profile.name);
        data.setRoleCreateTime(master.archive.createTime);
        data.setAssessValue(master.log.calcAssessValue());
        data.setM0(master.wallet.m0);
        data.setM1(master.wallet.m1);
        data.setPaySum(master.pay.getSum());
        data.setHeroExp(master.wallet.heroExp);
        data.setRoleLevel(master.grow.level);
        data.setRoleVip(master.vip.level);
        data.setRolePower(master.power.value);
        data.setReportTime(new Date());
    }
}
