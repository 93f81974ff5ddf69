/*
 * Tracks which limited hero call activity is running server-wide and builds that activity's
 * weighted summon pool. initializeSelf parses the times of every config row, schedules the next
 * check, records the current activity id and builds the pool. tickSelf does nothing until
 * checkTime has passed. If the id has then changed, it rebuilds the pool, pushes the new id to
 * each online player's call and mall data, and schedules the next check. randomHero draws from the
 * pool.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallBaseRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 限定英雄召唤活动管理类
 */
@ApiClass(note = "限定英雄召唤活动管理")
public class LimitHeroCallManager extends StdModule {

    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    @ApiField(note = "当期活动的召唤配置", description = "")
    private RWList<HeroCallGroupRow> rwList;

    @Override
    protected void initializeSelf() {
        //解析活动的时间
        parseTime();
        resetCheckTime();
        if (rwList == null) {
            rwList = new RWList<>();
        }
        activityId = getActivityId();
        resetRwlist();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no future start or end remains in the config, so ticks stop
        // checking.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }

        int newActivityId = getActivityId();
        if (!(activityId == newActivityId)) {
            activityId = newActivityId;
            resetRwlist();
            Game.master.holder.activeForOnline((master) -> {
                master.activity.cycle.limitHeroCall.updateActivity(newActivityId, true);
                master.activity.cycle.limitHeroCallMall.updateActivity(newActivityId, true);
            });
            resetCheckTime();
        }
    }

    //解析活动时间
    private void parseTime() {
        for (LimitHeroCallBaseRow row : Game.config.limitHeroCall.base.getList()) {
            row.parseTime();
        }
    }

    //重置下次检测时间
    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (LimitHeroCallBaseRow row : Game.config.limitHeroCall.base.getList()) {
            // Each row adds its nearest future boundary: its start if it has not begun, otherwise
            // its end if it is still running; finished rows add nothing. Example: with now=100,
            // rows (150,300) and (50,120) give candidates 150 and 120, so checkTime becomes 120.
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    //获得活动id
    public int getActivityId() {
        LimitHeroCallBaseRow row = Game.config.limitHeroCall.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        } else {
            return row.activityId;
        }
    }

    //获得商店id
    public int getMallId() {
        // Looks up the row for the current time rather than activityId, so it returns 0 between
        // activities.
        LimitHeroCallBaseRow row = Game.config.limitHeroCall.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        } else {
            return row.callMallId;
        }
    }

    //重新设置活动期间召唤池
    private void resetRwlist() {
        // A fresh list replaces the old one first, so if no base row matches activityId the pool
        // is left empty.
        rwList = new RWList<>();
        LimitHeroCallBaseRow row = Game.config.limitHeroCall.base.get(activityId);
        if (row == null) {
            return;
        }
        // Copies of every hero call group row in the activity's normal group are added, so the
        // pool does not hold the config's own row objects.
        for (HeroCallGroupRow heroCallGroupRow : Game.config.heroCall.group.getList()) {
            if (heroCallGroupRow.groupId == row.normalGroup) {
                rwList.add(heroCallGroupRow.copy());
            }
        }
        // The featured hero goes in as one extra row in the same group, weighted by weightUp and
        // flagged focus, alongside the normal entries.
        HeroCallGroupRow pickHeroRow = new HeroCallGroupRow();
        pickHeroRow.groupId = row.normalGroup;
        pickHeroRow.heroTid = row.heroTid;
        pickHeroRow.weight = row.weightUp;
        pickHeroRow.focus = true;
        rwList.add(pickHeroRow);
        rwList.setup();
    }

    /**
     * Draws from the pool built by resetRwlist, which first runs in initializeSelf.
     */
    public HeroCallGroupRow randomHero() {
        return rwList.get();
    }
}
