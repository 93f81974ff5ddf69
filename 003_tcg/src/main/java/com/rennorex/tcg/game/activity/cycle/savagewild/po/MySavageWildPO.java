/*
 * Holds one player's savage wild activities, keyed by activity id, and keeps them in step with the
 * configured activities. initialize must run first: it creates the map when none was loaded and
 * initializes each stored activity. update, level changes and day rollovers all go through
 * updateActivitys. That method adds newly eligible activities and then ticks those not over.
 * Client requests are routed by id to the matching SavageWildPO.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildBaseRow;
import com.rennorex.tcg.game.master.MasterListener;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.TimeUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 我的莽荒纪
 */
@ApiClass(note = "我的莽荒纪")
public class MySavageWildPO extends MPO implements MasterListener {

    /**
     * The code here only adds entries and never removes them. Finished activities stay in the map
     * with over set.
     */
    @ApiField(note = "具体开启的活动", description = "Map<活动id，活动>", keyClass = Integer.class, valueClass = SavageWildPO.class)
    @MongoMark(elementClass = SavageWildPO.class, keyClass = Integer.class)
    public Map<Integer, SavageWildPO> activitys;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (activitys == null) {
            activitys = new ConcurrentHashMap<>();
        }
        activitys.values().forEach(activity -> {
            activity.initialize(master);
        });
    }

    @Override
    public void update() {
        if (activitys != null) {
            activitys.values().forEach(activity -> {
                if (!activity.over) {
                    activity.update();
                }
            });
        }
        updateActivitys();
    }

    public void updateActivitys() {
        // Activities are searched for only while the count held differs from the number of config
        // rows. Example: with 5 rows and 3 held, the search runs; with all 5 held, it is skipped.
        if (activitys.size() != Game.config.savageWild.base.getList().size()) {
            // Days since server open, plus one, so a distance of 0 becomes 1.
            int distanceDays = TimeUtil.getDistanceDays(System.currentTimeMillis(), Game.status.openTime) + 1;
            List<SavageWildBaseRow> newBases = Game.activity.savageWild.getCurrentRows(distanceDays, master.grow.level);
            for (SavageWildBaseRow base: newBases) {
                SavageWildPO activity = activitys.get(base.activityId);
                // Existing entries stay untouched. Only missing ids are created, initialized,
                // updated and stored.
                if (activity == null) {
                    activity = new SavageWildPO();
                    activity.activityId = base.activityId;
                    activity.initialize(master);
                    activity.update();
                    activitys.put(base.activityId, activity);
                }
            }
        }
        // Runs even when the search above is skipped, so every call advances each unfinished
        // activity.
        tick();
    }


    public void tick() {
        if (!activitys.isEmpty()) {
            activitys.values().forEach(activity -> {
                if (!activity.over) {
                    activity.tick();
                }
            });
        }
    }


    public void payUnlock(int activityId) {
        // All three request routes look up the activity this way and answer an unknown id with a
        // localized notice.
        SavageWildPO activity = activitys.get(activityId);
        if (activity == null) {
            Game.common.notice.message(master, LangUtil.tts(80080, "该活动不可参与"));
            return;
        }
        activity.payUnlock();
    }


    public void chooseBuff(int activityId, int buffIdx) {
        SavageWildPO activity = activitys.get(activityId);
        if (activity == null) {
            Game.common.notice.message(master, LangUtil.tts(80080, "该活动不可参与"));
            return;
        }
        activity.chooseBuff(buffIdx);
    }


    public void challenge(int activityId) {
        SavageWildPO activity = activitys.get(activityId);
        if (activity == null) {
            Game.common.notice.message(master, LangUtil.tts(80080, "该活动不可参与"));
            return;
        }
        activity.challenge();
    }

    public void noticeUpdate() {
        new SavageWildDataResp(master).sendNow(master);
    }

    @Override
    public void onPowerChange(long power) {}

    @Override
    public void onLevelChange(int level) {
        // A new level can make more config rows eligible, so the map is rechecked.
        updateActivitys();
    }

    @Override
    public void onVipChange(int level) {}

    public void onDaySpan() {
        // The day count used by updateActivitys changes here.
        updateActivitys();
    }
}
