/*
 * Server-wide module for the savage wild activity. On start it parses the configured row times and
 * loads the shared status from the key-value store, creating a fresh status if none is stored. The
 * tick saves the status whenever the interval counter fires, and shutdown saves it once more.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild;

import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.savagewild.po.SavageWildSPO;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildBaseRow;

import java.util.List;

public class SavageWildManager extends StdModule {

    @ApiField(note = "圣域状态")
    @MongoMark
    public SavageWildSPO status;

    @Override
    protected void initializeSelf() {
        parseTime();
        // The status is stored under a single fixed key, so every savage wild round shares one
        // status object.
        status = Game.db.kv.find("activity.cycle.savage.wild", SavageWildSPO.class);
        if (status == null) {
            status = new SavageWildSPO();
        }
        // Runs on both a loaded and a new status.
        status.initialize();
    }

    protected void parseTime() {
        for (SavageWildBaseRow row : Game.config.savageWild.base.getList()) {
            row.parseTime();
        }
    }

    public List<SavageWildBaseRow> getCurrentRows(int openDay, int level) {
        return Game.config.savageWild.base.getRowByRoleDayAndLevel(openDay, level);
    }

    /**
     * Paces saves from tick. The status is written only on ticks where trigger() returns true.
     */
    private IntervalCounter saveTrigger = new IntervalCounter(339);

    @Override
    public void tick() {
        if (saveTrigger.trigger()) {
            save();
        }
    }

    private void save() {
        Game.db.kv.save(status);
    }

    @Override
    protected void onShutdownSelf() {
        // Saves on shutdown so changes made since the last timed save are kept.
        save();
    }
}
