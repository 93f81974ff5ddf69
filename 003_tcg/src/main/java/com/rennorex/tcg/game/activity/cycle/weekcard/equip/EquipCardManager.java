/*
 * Tracks, server-wide, which equipment week card activity is running, based on the time windows in
 * the base config rows. Initialization parses each row's times, then stores the next start or end
 * boundary in checkTime, then records the current activity id. Each tick waits until checkTime is
 * reached. If the id covering the current time has changed by then, it passes the new id to online
 * players' MyEquipCardPO through activeForOnline and computes the next boundary.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.equip;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.row.EquipCardBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "装备周卡管理")
public class EquipCardManager extends StdModule{

    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        // Rows are parsed before resetCheckTime and getActivityId read their times.
        parseTime();
        resetCheckTime();
        activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no future start or end remains, which stops every later check.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()){
            return;
        }
        int newActivityId = getActivityId();
        if (activityId != newActivityId){
            activityId = newActivityId;
            Game.master.holder.activeForOnline(master -> master.activity.cycle.equipCard.updateActivity(newActivityId, true));
            resetCheckTime();
        }
    }

    private void parseTime(){
        for (EquipCardBaseRow row : Game.config.equipCard.base.getList()) {
            row.parseTime();
        }
    }

    /**
     * Picks the earliest upcoming boundary. A row that has not started adds its startTime, a
     * running row adds its endTime, and a finished row adds nothing. For example, with now at 100,
     * rows spanning 50 to 200 and 300 to 400 give [200, 300], so checkTime becomes 200.
     */
    public void resetCheckTime(){
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (EquipCardBaseRow row : Game.config.equipCard.base.getList()) {
            if (row.startTime > now){
                list.add(row.startTime);
            }else if(row.endTime > now){
                list.add(row.endTime);
            }
        }
        if (list.size() > 0){
            checkTime = Collections.min(list);
        }
    }

    /**
     * Returns 0 when no base row covers the current time, and MyEquipCardPO.isEnable treats 0 as
     * no running activity.
     */
    public int getActivityId(){
        EquipCardBaseRow row = Game.config.equipCard.base.getRowByTime(System.currentTimeMillis());
        if (row == null){
            return 0;
        }
        return row.activityId;
    }
}
