/*
 * Keeps one persisted record per arena participant, keyed by master hex id, holding when they last
 * took part. initialize must run first, because the other methods use the map directly; all of
 * them lock this object.
 */
package com.rennorex.tcg.game.pvp.arena.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

/**
 * 参与演武场的人的记录
 */
@ApiClass(note = "参与演武场的人的记录")
public class ArenaParticipantsSPO implements IMongoPO {

    @ApiField(note = "记录", description = "Map<MasterIdHex, Record>", valueClass = Record.class)
    @MongoMark(keyClass = String.class, elementClass = Record.class)
    public Map<String, Record> records;

    public synchronized void initialize() {
        if (records == null) {
            records = new HashMap<>();
        }
    }

    /**
     * A repeat call for the same master keeps one record and only refreshes lastTime.
     */
    public synchronized void doRecord(MasterPO master) {
        long now = System.currentTimeMillis();
        Record record = records.get(master._idHex);
        if (record == null) {
            record = new Record();
            record.masterIdHex = master._idHex;
            records.put(master._idHex, record);
        }
        record.lastTime = now;
    }

    public synchronized void clearWhenSeasonOver() {
        // Swaps in a new empty map, so no further initialize is needed afterwards.
        records = new HashMap<>();
    }

    /**
     * The action runs while this object's lock is held; adding a new master from inside it would
     * make the HashMap iterator throw.
     */
    public synchronized void recordForEach(Consumer<Record> action) {
        Iterator<Record> iterator = records.values().iterator();
        while (iterator.hasNext()) {
            action.accept(iterator.next());
        }
    }

    @ApiClass(note = "记录'")
    public static class Record implements IMongoPO {

        @ApiField(note = "主角唯一ID") @MongoMark
        public String masterIdHex;

        @ApiField(note = "上次参与时间") @MongoMark
        public long lastTime;
    }
}
