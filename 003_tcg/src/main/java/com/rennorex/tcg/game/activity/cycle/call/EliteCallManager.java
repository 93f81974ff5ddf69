/*
 * Server-wide tracker for the elite-call activity. It finds the configured row whose time covers
 * now, keeps its activity id, and builds one pool of hero-call rows per selectable hero, which
 * randomHero draws from. initializeSelf runs parseTime on each configured row, then sets the next
 * check time, the current id and the pools. tickSelf does nothing until checkTime is reached. Once
 * it is reached and the id has changed, tickSelf rebuilds the pools, passes the new id to players'
 * elite-call and mall data, and sets the next check time.
 */
package com.rennorex.tcg.game.activity.cycle.call;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "精英召唤活动管理")
public class EliteCallManager extends StdModule {

    /** 当前正在进行的活动id */
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    /** 下次检测时间 */
    @ApiField(note = "下次检测时间")
    public long checkTime;

    /** 当期活动的召唤分组配置; Map<自选英雄,选择后的召唤分组> */
    @ApiField(note = "当期活动的召唤分组配置", description = "Map<自选英雄,选择后的召唤分组>")
    private Map<Integer, RWList<HeroCallGroupRow>> groupMap;

    @Override
    protected void initializeSelf() {
        parseTime();
        resetCheckTime();

        // groupMap is created only when it is null, because resetGroupMap calls clear on it and
        // needs a non-null map.
        if (groupMap == null) {
            groupMap = new HashMap<>();
        }
        this.activityId = getActivityId();
        resetGroupMap();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no configured row starts or ends after the last reset, so ticks
        // skip all work.
        if (checkTime == 0 || !(checkTime <= System.currentTimeMillis())) {
            return;
        }

        int newActivityId = getActivityId();
        // checkTime is refreshed only inside this branch. If the time is reached but the id is
        // unchanged, the id is read again on later ticks.
        if (this.activityId != newActivityId) {
            this.activityId = newActivityId;
            // Pools are rebuilt before players are updated, so randomHero already uses the new
            // activity's pools while player data switches to the new id.
            resetGroupMap();
            Game.master.holder.activeForOnline(master -> {
                master.activity.cycle.eliteCall.updateActivity(newActivityId, true);
                master.activity.cycle.eliteCallMall.updateActivity(newActivityId, true);
            });
            resetCheckTime();
        }
    }

    private void parseTime() {
        List<EliteCallRow> list = Game.config.cycleActivity.callBase.getList();
        for (EliteCallRow row : list) {
            row.parseTime();
        }
    }

    /**
     * 重新设置检测时间
     */
    public void resetCheckTime() {
        // Worked example with now=100. Row A has start 50 and end 200, so it adds its end, 200.
        // Row B has start 150 and end 300, so it adds its start, 150. checkTime becomes 150, the
        // nearest future start or end. Rows that have already ended add nothing, and if no row
        // qualifies checkTime stays 0.
        this.checkTime = 0;
        List<Long> timeList = new ArrayList<>();
        EliteCallRow row;
        long now = System.currentTimeMillis();
        List<EliteCallRow> list = Game.config.cycleActivity.callBase.getList();
        for (int i = 0, size = list.size(); i < size; i++) {
            row = list.get(i);

            if (row.startTime > now) {
                timeList.add(row.startTime);
            } else if (row.endTime > now) {
                timeList.add(row.endTime);
            }
        }

        if (timeList.size() > 0) {
            this.checkTime = Collections.min(timeList);
        }
    }

    /**
     * 获取活动id
     */
    public int getActivityId() {
        // Returns 0 when getRowByTime finds no row for the current time.
        EliteCallRow row = Game.config.cycleActivity.callBase.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }

        return row.activityId;
    }

    /**
     * 获取商店id
     */
    public int getMallId() {
        // Looks up the row for the current time on its own, with the same 0 result when no row
        // matches.
        EliteCallRow row = Game.config.cycleActivity.callBase.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }

        return row.mallId;
    }

    private void resetGroupMap() {
        // The map is cleared first, so a missing row or a row without pick-hero parameters leaves
        // it empty and randomHero returns null for every hero.
        groupMap.clear();

        EliteCallRow row = Game.config.cycleActivity.callBase.get(activityId);
        if (row == null) {
            return;
        }
        if (row.pickHeroParams == null) {
            return;
        }

        // Each selectable hero gets its own pool. The pool holds copies of every configured row in
        // the activity's normalGroup plus one added row for that hero, which carries the hero's
        // configured weight.
        for (EliteCallRow.PickHeroParam pickHero : row.pickHeroParams) {
            RWList<HeroCallGroupRow> rwlist = new RWList<>();

            // The full group list is scanned again for each pick hero, so the pools share no
            // RWList instance.
            List<HeroCallGroupRow> list = Game.config.heroCall.group.getList();
            for (HeroCallGroupRow heroCallGroupRow : list) {
                if (heroCallGroupRow.groupId == row.normalGroup) {
                    rwlist.add(heroCallGroupRow.copy());
                }
            }

            HeroCallGroupRow pickHeroRow = new HeroCallGroupRow();
            pickHeroRow.groupId = row.normalGroup;
            pickHeroRow.heroTid = pickHero.heroTid;
            pickHeroRow.weight = pickHero.weight;
            // focus is set to true on this added row; rows taken from the normal group keep their
            // own focus value.
            pickHeroRow.focus = true;
            rwlist.add(pickHeroRow);

            // setup runs after all rows are added and before the pool is stored in the map.
            rwlist.setup();
            groupMap.put(pickHero.heroTid, rwlist);
        }
    }

    /**
     * 随机英雄
     */
    public HeroCallGroupRow randomHero(int heroTid) {
        // Returns null when the map is unset or the hero has no pool. That covers a hero not
        // listed in the current activity's pick-hero parameters, and the case where no activity
        // row is found.
        if (groupMap == null) {
            return null;
        }

        RWList<HeroCallGroupRow> rwList = groupMap.get(heroTid);
        if (rwList == null) {
            return null;
        }

        return rwList.get();
    }

}
