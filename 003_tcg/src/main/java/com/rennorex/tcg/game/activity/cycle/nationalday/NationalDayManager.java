/*
 * Server-wide driver of the national-day activity. It finds the config row whose time window
 * covers now and, once the check time is reached, compares that row's id with the stored one. On a
 * change, every online player's login and mall data are reset to the new id and pushed. Each tick
 * it also broadcasts the reminder mail once per activity, after the row's email time.
 */
package com.rennorex.tcg.game.activity.cycle.nationalday;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class NationalDayManager extends BaseCycleManager {

    protected boolean sendEmail;

    @Override
    public int getActivityId() {
        // Returns 0 when no row covers the current moment; players treat 0 like any other new id
        // and clear their data.
        NationalDayBaseRow row = Game.config.nationalDay.base.getRowByTime(System.currentTimeMillis());
        if(row==null) return 0;
        return row.id;
    }

    @Override
    protected void tickSelf() {
        tickEmail();
        // A check time of 0, or one still in the future, skips the id comparison; tickEmail above
        // still runs every tick.
        if(checkTime==0 || checkTime>System.currentTimeMillis()) return;

        int newActivityId = getActivityId();
        if(activityId!=newActivityId){
            activityId = newActivityId;
            Game.master.holder.activeForOnline(customizeAction());
            resetCheckTime();
            // Clearing the flag lets tickEmail broadcast the reminder again for the new activity.
            sendEmail=false;
        }

    }

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return masterPO -> {
            masterPO.activity.cycle.nationalDayLogin.updateActivity(activityId,true);
            masterPO.activity.cycle.nationalDayMall.updateActivity(activityId,true);
        };
    }

    /**
     * 判断是否需要发email
     */
    protected void tickEmail(){
        if (activityId==0) return;
        if (sendEmail) return;;

        NationalDayBaseRow base = Game.config.nationalDay.base.get(activityId);
        if(base==null) return;

        if(System.currentTimeMillis()>base.emailTime){
            sendEmail=true;
            Game.master.holder.activeForOnline(masterPO -> masterPO.activity.cycle.nationalDayLogin.sendMail());
        }
    }

    @Override
    protected long newCheckTime() {
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Each row gives its start if it has not begun, or its end if it is still running;
        // finished rows add nothing. Example: now=100 with rows (50,200) and (150,300) gives 200
        // and 150, so 150 is returned.
        for(NationalDayBaseRow row:Game.config.nationalDay.base.getList()){
            if(row.startTime>now) list.add(row.startTime);
            else if(row.endTime>now)list.add(row.endTime);
        }
        if(!list.isEmpty()) return Collections.min(list);
        return 0;
    }

    @Override
    protected void parseTime() {
        for(NationalDayBaseRow row:Game.config.nationalDay.base.getList()){
            row.parseTime();
        }
    }
}
