/*
 * Server-wide module holding the shared cross-server grade state, loaded from the key-value store
 * at startup and saved on shutdown. Ticks advance that state only while cross-server play is
 * enabled. JSON pushed from the cross-server side is decoded and merged in as challenge records or
 * six-god data. At each day change, records are expired.
 */
package com.rennorex.tcg.game.mix.grade;

import com.rennorex.api.ApiField;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeResult;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeSPO;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeSixGodData;
import com.rennorex.tcg.sa.SA;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 跨服段位赛
 * 每4周为一个赛季
 */
public class CrossGradeManager extends StdModule {

    @ApiField(note = "跨服数据")
    public CrossGradeSPO status;

    /**
     * The request handlers only call isLocked and refuse to proceed while any thread holds this
     * lock.
     */
    @ApiField(note = "跨服重组的lock")
    public ReentrantLock lock = new ReentrantLock();

    @Override
    protected void initializeSelf() {
        super.initializeSelf();
        // init runs whether the state was loaded or newly created, so a fresh store and a restored
        // one go through the same setup.
        status = Game.db.kv.find("cross.grade", CrossGradeSPO.class);
        if (status == null) {
            status = new CrossGradeSPO();
        }

        status.init();
    }

    @Override
    public void tickSelf() {
        //开启跨服赛的时候, 才进行tick
        if (!SA.basis.cross.enabled()) {
            return;
        }
		//更新当前状态
        status.tick();
    }

    public void handleChallengeResult(String json) {
        // Undecodable input yields null rather than an exception, so such messages are logged and
        // dropped.
        CrossGradeResult data = JsonTool.i().q.decode(json, CrossGradeResult.class, null);
        if (data == null) {
            logger.error("跨服段位赛处理来自跨服段位赛挑战结果同步, 但是json解析之后为null");
            return;
        }
        status.addRecord(data.record);
    }

    public void handleSixGod(String json) {
        CrossGradeSixGodData data = JsonTool.i().q.decode(json, CrossGradeSixGodData.class, null);
        if (data == null) {
            logger.error("跨服段位赛处理六神数据同步, 但是json解析之后为null");
            return;
        }
        // Passes false as the second flag for data that arrives by cross-server sync.
        status.handleSixGod(data, false);
    }

    public void save() {
        Game.db.kv.save(status);
    }

    @Override
    public void onDaySpanSelf() {
        //每日跨天时对record进行过期处理
        status.recordExpire();
    }

    @Override
    public void onShutdownSelf() {
        save();
    }
}
