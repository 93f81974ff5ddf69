/*
 * Holds one leaderboard per temple type, each kept in a RankTypeHandler with its own list sorted
 * by combat number from high to low. initialize loads all boards from the "rank-rtower" Mongo
 * collection and links each one back to this parent, and getHandler creates a board on first use
 * of a type. Every record call on a board asks the parent to save, and save rewrites the whole
 * collection at most once every five seconds. handlers is created only in initialize, so
 * initialize must run before getHandler.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPO;
import com.rennorex.tcg.game.rank.po.RankRTowerPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class RankRTowerHandler extends StdModule {
    @Override
    protected StdModule[] getModules() {
        return new StdModule[0];
    }

    private MgCollection mc;

    private MgCollection getMC() {
        if (mc == null) {
            mc = new MgCollection();
            mc.setup(Game.db.getGameMongoDb(), "rank-rtower");
        }
        return mc;
    }

    /**
     * Keyed by RankTypeHandler.type; save writes the values of this map as the collection's
     * documents.
     */
    private Map<Integer, RankTypeHandler> handlers;

    public RankTypeHandler getHandler(int type) {
        // A new board gets its parent and an empty list before it is stored; its type is set after
        // initialize.
        RankTypeHandler item = handlers.get(type);
        if (item == null) {
            item = new RankTypeHandler();
            item.initialize(this);
            item.type = type;
            handlers.put(type, item);
        }
        return item;
    }

    @Override
    public void initialize() {
        if (handlers == null) {
            handlers = new HashMap<>();
        }
        // Each loaded board gets its parent back, because parent is not a marked field, and gets a
        // list if none was stored.
        List<RankTypeHandler> list = getMC().find.many(RankTypeHandler.class);
        for (RankTypeHandler item : list) {
            item.initialize(this);
            handlers.put(item.type, item);
        }
    }

    private static final long SAVE_INTERVAL = 5 * 1000L;
    private long lastSaveTime = 0;

    /**
     * 操作自动触发
     */
    public synchronized void save() {
        long now = System.currentTimeMillis();
        // For example, with the last save at 10000 ms, a call at 14000 writes nothing and a call
        // at 15001 writes. Changes from a skipped call reach the collection only with a later
        // call.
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

    public static class RankTypeHandler {


        /**
         * Not stored in Mongo; set by initialize and used by record to call save.
         */
        private RankRTowerHandler parent;

        void initialize(RankRTowerHandler parent) {
            this.parent = parent;
            if (Objects.isNull(list)) {
                list = new ArrayList<>();
            }
        }

        @ApiField(note = "圣殿类型")
        @MongoMark
        public int type;

        @ApiField(note = "最大数量")
        @MongoMark
        public int maxSize = GDRank.RTOWER_MAX_SIZE;

        @ApiField(note = "排行榜列表")
        @MongoMark(elementClass = RankRTowerPO.class)
        public List<RankRTowerPO> list;

        public RankRTowerPO findByMaster(String masterIdHex) {
            for (RankRTowerPO item : list) {
                if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
                    return item;
                }
            }
            return null;
        }

        protected void sort() {
            // 分数倒序
            Collections.sort(list, Comparator.comparing(RankRTowerPO::getCombatNum).reversed());
        }

        /**
         * Returns the zero-based rank, or -1 when the entry is rejected. The capacity check runs
         * before the lookup, so on a full board an existing entry is also held to it. For example,
         * if the last entry is (30, pass time 100), then (30, 90) gets in and (30, 100) does not.
         * An entry that passes is overwritten even if the new score is lower.
         */
        public synchronized int record(MasterPO masterPO, int combatNum, long passTime) {

            if (list.size() >= maxSize) { // 如果达到最大排行榜人数，判断是否可以insert
                // 最后一名的分数
                RankRTowerPO last = list.get(list.size() - 1);
                // 分数小于最后的，直接忽略
                if (last.combatNum > combatNum) {
                    return -1;
                }
                // 积分并列
                else if (last.combatNum == combatNum) {
                    if (last.passTime <= passTime) {
                        return -1;
                    }
                }
            }

            // 插入或者更新
            RankRTowerPO item = this.findByMaster(masterPO._idHex);
            if (item != null) {
                item.read(masterPO, combatNum, passTime);
            }
            else {
                // 拆分出来
                item = new RankRTowerPO();
                item.read(masterPO, combatNum, passTime);
                // 清空最后一个
                if ((list.size() >= this.maxSize)) {
                    // Evicting the last entry before appending keeps the list at maxSize.
                    list.remove(list.size() - 1);
                }
                list.add(item);
            }
            this.sort();
            // The parent may skip the write if it saved within the last five seconds.
            parent.save();
            return getIndex(masterPO._idHex);
        }

        /**
         * A linear scan by owner id; returns -1 when the id is not on the board.
         */
        public int getIndex(String idHex) {
            for (int i = 0; i < list.size(); i++) {
                RankPO item = list.get(i);
                if (StringUtils.equals(item.owner._idHex, idHex)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
