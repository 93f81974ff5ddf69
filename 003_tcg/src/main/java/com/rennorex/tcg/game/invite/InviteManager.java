/*
 * Receives invite feedback events and applies each one to the inviting master's invite state. Each
 * handler looks up the master by the hex id in the event's record. If no master is found, it logs
 * the event at info level and drops it. Daily events add the guest's open id, first-pay events add
 * the guest with the paid amount, and level events are routed by level.
 */
package com.rennorex.tcg.game.invite;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.common.invite.daily.InviteDailyEvent;
import com.rennorex.tcg.common.invite.level.InviteLevelEvent;
import com.rennorex.tcg.common.invite.pay.InvitePayEvent;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "邀请管理")
public class InviteManager extends StdModule {

    private Logger logger = LoggerFactory.getLogger(InviteManager.class);

    public void recvDailyEvent(InviteDailyEvent event){
        MasterPO master = Game.master.holder.find(event.getRecord().getMasterIdHex());
        if(master == null){
            logger.info("收到每日邀请的反馈事件, 但是master找不到, {}", event);
            return;
        }
        master.invite.daily.addGuest(event.getGuest().getOpenId());
    }

    public void recvLevelEvent(InviteLevelEvent event){
        MasterPO master = Game.master.holder.find(event.getRecord().getMasterIdHex());
        if(master == null){
            logger.info("收到邀请等级变化反馈事件, 但是master找不到, {}", event);
            return;
        }

        int level = event.getLevel();
        // Level 1 counts as a registration and records only the guest's open id; every other level
        // goes to the level tracker with the guest and its level.
        switch (level){
            case 1: master.invite.register.addRegister(event.getGuest().getOpenId()); break;
            default: master.invite.level.addGuest(event.getGuest(), event.getLevel());break;
        }
    }

    public void recvFirstPayEvent(InvitePayEvent event){
        MasterPO master = Game.master.holder.find(event.getRecord().getMasterIdHex());
        if(master == null){
            logger.info("收到邀请首充的反馈事件, 但是master找不到, {}", event);
            return;
        }

        master.invite.firstPay.addGuest(event.getGuest(), event.getAmount());
    }
}
