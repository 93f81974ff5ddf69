package com.rennorex.tcg.stat.res;

import com.rennorex.tcg.game.master.po.MasterPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoleKeyNumWriter {
    private static Logger logger = LoggerFactory.getLogger(RoleKeyNumWriter.class);

    public static RoleKeyNumEntity build(MasterPO master){

        RoleKeyNumEntity n = new RoleKeyNumEntity();
        // All copying sits in one try block. If any read fails, the fields after it stay at their
        // defaults, and the partly filled entity is still returned.
        try {
            n.setRoleId(master._idHex);
            n.setRoleName(master.profile.name);
            n.setSrvCode(master.srv.code);
            n.setSrvIndex(master.srv.index);
            n.setSrvName(master.srv.name);

            n.setI0(master.grow.level);//角色等级
            n.setI1(master.vip.level);//VIP等级
            n.setI2(master.props.count(100001));//金币
            // With no friend list, I3 keeps its default value instead of being set to zero
            // explicitly.
            if (master.friend.list != null) {
                n.setI3(master.friend.list.size());
            }
            n.setI4(master.heros.getList().size());
            n.setL0(master.wallet.m0);// 代币0
            n.setL1(master.wallet.m1);// 代币1
            n.setL2(master.wallet.heroExp);// 英雄经验
            n.setL3(master.wallet.friendship);// 友情值
            n.setL4(master.wallet.heroAsh);//英雄培养材料
            n.setL5(master.wallet.crystal);//水晶
            n.setL6(master.wallet.leaf);//橡实
            n.setL7(master.wallet.p0);//货币1
            n.setL8(master.wallet.p1);//货币2
            n.setL9(master.wallet.p2);//货币3
            n.setL10(master.wallet.p3);//货币4
            n.setL11(master.wallet.p4);//货币5
            n.setL12(master.wallet.ladderScore);// 天梯积分
            n.setL13(master.wallet.crossPvpFeats);// 跨服功勋(跨服试炼积分)
            n.setL14(master.wallet.crossGradeScore);// 跨服段位积分
            n.setL15(master.res.rewardTask.silver);//倒金币积分
            n.setL16(master.vip.point);//VIP点数
            n.setL17(master.power.value);// 战力
            n.setD0(master.pay.sum);// 充值金额（元宝）
        } catch (Exception e) {
            // Logged with an empty message, so only the stack trace shows which read failed.
            logger.error("", e);
        }
        return n;
    }
}
