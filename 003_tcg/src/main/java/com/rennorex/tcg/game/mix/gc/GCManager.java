/*
 * Game-server module for the team tournament. On initialization it loads the local status from the
 * key-value store under "group.champion.game", or creates a fresh one, and it initializes the
 * cross holder. The sync is built around that same holder, so the data it receives is what lookups
 * read. Week spans are forwarded to the status, and ticks reach the status only when the interval
 * counter fires.
 */
package com.rennorex.tcg.game.mix.gc;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.mix.gc.spo.GCGamsSPO;
import com.rennorex.tcg.game.mix.gc.sync.GCGameSync;

@ApiClass(note = "组队冠军赛管理")
public class GCManager extends StdModule
{
    @ApiField(note = "组队冠军赛游戏服保存状态")
    public GCGamsSPO status;
    @ApiField(note = "跨服数据持有者")
    public GCCrossHolder holder;
    @ApiField(note = "跨服数同步器")
    public GCGameSync sync;
    private IntervalCounter trigger;

    public GCManager()
    {
        this.holder = new GCCrossHolder();
        this.sync = new GCGameSync(this.holder);
        // Built with an argument of 1; trigger() decides on which ticks status.tick runs.
        this.trigger = new IntervalCounter(1);
    }

    @Override
    protected void initializeSelf()
    {
        this.status = Game.db.kv.find("group.champion.game", GCGamsSPO.class);
        if (this.status == null)
        {
            // When no record is stored, a default status is created and then initialized the same
            // way as a loaded one.
            this.status = new GCGamsSPO();
        }
        this.status.initialize();
        this.holder.initialize();
    }

    @Override
    protected void onShutdownSelf()
    {
        this.save();
    }

    private void save()
    {

    }

    @Override
    protected void onWeekSpanSelf()
    {
        this.status.onWeekSpan();
    }

    @Override
    protected void tickSelf()
    {
        if (this.trigger != null && this.trigger.trigger())
        {
            if (this.status != null)
            {
                this.status.tick();
            }
        }
    }
}
