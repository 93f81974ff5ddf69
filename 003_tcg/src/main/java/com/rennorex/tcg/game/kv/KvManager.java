/*
 * Keeps the server-wide zone purchase-limit state in memory: it is loaded from the kv store under
 * "zoneLimitMall" at initialization, or created fresh when absent, then written back whenever
 * saveTrigger fires during ticks and once more on shutdown.
 */
package com.rennorex.tcg.game.kv;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.res.pay.spo.ZoneLimitSPO;

@ApiClass(note="kv管理", description="GameStatus的扩展，存储一些全局的大容量数据")
public class KvManager extends StdModule {

    @MongoMark @ApiField(note="第一期全服限购状态")
    public ZoneLimitSPO zoneLimit;

    @Override
    protected void initializeSelf() {
        zoneLimit = Game.db.kv.find("zoneLimitMall",ZoneLimitSPO.class);
        if (zoneLimit==null) zoneLimit = new ZoneLimitSPO();
        zoneLimit.initialize();
    };

    /**
     * Built with 1*60*30 = 1800; tickSelf saves only on the calls where trigger() returns true.
     */
    private IntervalCounter saveTrigger = new IntervalCounter(1*60*30);

    @Override
    protected void tickSelf() {
        if (saveTrigger.trigger()) {
            save();
        }
    }

    @Override
    public void onShutdownSelf() {
        save();
    }

    private void save() {
        Game.db.kv.save(zoneLimit);
    }

}
