/*
 * Holds the server-wide state of the second seven-day login activity. The state is loaded from the
 * key-value store under a fixed key and created fresh when absent. initialize must run before
 * status is read; save writes it back.
 */
package com.rennorex.tcg.game.res.logintwo;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.res.logintwo.spo.SevenDayLoginTwoSPO;

public class SevenDayLoginTwoManager {

    @ApiField(note = "狂欢七天乐状态")
    public SevenDayLoginTwoSPO status;

    public void initialize() {
        status = Game.db.kv.find("activity.seven.day.login.two", SevenDayLoginTwoSPO.class);
        if (status == null) {
            status = new SevenDayLoginTwoSPO();
        }
        // Runs on both the loaded and the new object, so both paths end with an initialized
        // status.
        status.initialize();
    }

    public void save() {
        Game.db.kv.save(this.status);
    }

    public void onDaySpan() {

    }
}
