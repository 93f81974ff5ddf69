/*
 * Base for the arena Quartz jobs. resetMasterByInit reinitializes each master passed by
 * activeForOnline and pushes fresh arena data to them at once.
 */
package com.rennorex.tcg.game.pvp.arena.time;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaDataResp;

import org.quartz.Job;

public abstract class ArenaJob implements Job {

    protected void resetMasterByInit() {
        Game.master.holder.activeForOnline(master -> {
            master.pvp.arena.initialize(master);
            new ArenaDataResp(master).sendNow(master);
        });
    }
}
