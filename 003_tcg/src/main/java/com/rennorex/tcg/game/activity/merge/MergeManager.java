/*
 * Owns the server-wide merge activity status. At initialization it loads the status from the
 * key-value store under activity.merge, or creates a new one if none exists. It forwards day
 * changes to the status and saves it on shutdown or when save is called.
 */
package com.rennorex.tcg.game.activity.merge;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.spo.MergeSPO;
import com.rennorex.tcg.game.common.StdModule;

@ApiClass(note = "合服活动管理")
public class MergeManager extends StdModule {

    @ApiField(note = "合服活动状态")
    @MongoMark
    public MergeSPO status;

    @Override protected void initializeSelf() {
        this.status = Game.db.kv.find("activity.merge", MergeSPO.class);
        if (this.status == null) {
            this.status = new MergeSPO();
        }
        // initialize runs for both a loaded status and a newly created one.
        this.status.initialize();
    }

    public void save() {
        Game.db.kv.save(this.status);
    }

    @Override public void onDaySpan() {
        this.status.onDaySpan();
    }

    @Override protected void onShutdownSelf() {
        this.save();
    }
}
