/*
 * Per-player dream-boss activity record that tracks which activity id the player's data belongs to
 * and owns the boss-dungeon record. On update it takes the current id from the server-wide
 * manager, then refreshes the dungeon. Whenever the id changes, the dungeon is cleared and
 * re-synced to the shared round. Purchases are allowed only while the activity is enabled and the
 * dungeon accepts them.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.MyDreamBossDataResp;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossBaseRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "梦境BOSS")
public class MyDreamBossPO extends CycleActivityBase {

    @ApiField(note = "副本数据")
    @MongoMark
    public DreamBossFbPO fb;

    @JsonIgnore
    public DreamBossBaseRow getRow() {
        return Game.config.dreamBoss.base.get(activityId);
    }


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (fb == null) {
            fb = new DreamBossFbPO();
        }
        fb.initialize(master);
    }

    @Override
    public void update() {
        updateActivity(Game.activity.dreamBoss.getActivityId(), false);

        fb.update();
    }

    /**
     * An unchanged id returns at once, so nothing is cleared or sent. Otherwise clear followed by
     * checkRound empties kills and purchases and copies the shared round.
     */
    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;

        fb.clear();
        fb.checkRound();

        // The manager's tick passes true to push the new data; update passes false.
        if (send) {
            noticeUpdate();
        }
    }

    public EcResult buyItemCheck(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }

        return fb.buyItemCheck(tid);
    }

    @Override
    public int getFuncId() {
        return GDFunc.DREAM_BOSS;
    }

    @Override
    public long getStartTime() {
        DreamBossBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }


    public void noticeUpdate() {
        new MyDreamBossDataResp(master).sendNow(master);
    }
}
