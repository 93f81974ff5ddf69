/*
 * Keeps one RankTaskCompetitionList per funcId and stores them all in the "rank-task-competition"
 * Mongo collection. initialize loads the stored lists and links each one back to this module,
 * getHandler creates a list on first use of a funcId, and save drops the collection and inserts
 * every list again, at most once every five seconds.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.mongo.MgCollection;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.rank.activity.RankTaskCompetitionList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RankTaskCompetitionAll extends StdModule {
    @Override
    protected StdModule[] getModules() {
        return new StdModule[0];
    }

    private MgCollection mc;

    private MgCollection getMC() {
        if (mc == null) {
            mc = new MgCollection();
            mc.setup(Game.db.getGameMongoDb(), "rank-task-competition");
        }
        return mc;
    }

    private Map<Integer, RankTaskCompetitionList> handlers;

    public RankTaskCompetitionList getHandler(int funcId) {
        // Needs initialize to have created handlers. A new list is linked to this module first,
        // and its funcId is set afterwards.
        RankTaskCompetitionList item = handlers.get(funcId);
        if (item == null) {
            item = new RankTaskCompetitionList();
            item.initialize(this);
            item.funcId = funcId;
            handlers.put(funcId, item);
        }
        return item;
    }

    @Override
    public void initialize() {
        if (handlers == null) {
            handlers = new HashMap<>();
        }
        List<RankTaskCompetitionList> list = getMC().find.many(RankTaskCompetitionList.class);
        for (RankTaskCompetitionList item : list) {
            // Loaded lists are linked to this module again, and each is keyed by its stored
            // funcId.
            item.initialize(this);
            handlers.put(item.funcId, item);
        }
    }

    private static final long SAVE_INTERVAL = 5 * 1000L;
    private long lastSaveTime = 0;

    /**
     * 操作自动触发
     */
    public synchronized void save() {
        long now = System.currentTimeMillis();
        // Within five seconds of the last write nothing is written; a later call carries those
        // changes.
        if (now - lastSaveTime > SAVE_INTERVAL) {
            if (handlers != null) {
                // 每次丢弃重新保存
                getMC().drop();
                getMC().insert
                        .many(handlers.values().stream().collect(Collectors.toList()));
                lastSaveTime = now;
            }
        }
    }
}
