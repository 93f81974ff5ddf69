/*
 * Wraps the list of per-saint, per-level records for one activity; initialize returns the object
 * itself so it can be created and set up in one expression.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.po;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SavageWildTotalRecord {
    @ApiField(note = "通关记录", valueClass = SavageWildEachRecord.class)
    @MongoMark(elementClass = SavageWildEachRecord.class)
    public List<SavageWildEachRecord> eachRecords;

    /**
     * 初始化
     */
    public SavageWildTotalRecord initialize() {
        if (eachRecords == null) {
            // A copy-on-write list lets the loop in getRecord iterate a stable snapshot while adds
            // happen; a list that was already loaded is kept.
            eachRecords = new CopyOnWriteArrayList<>();
        }
        return this;
    }

    /**
     * 保存数据
     */
    public void addRecord(SavageWildEachRecord eachRecord) {
        eachRecords.add(eachRecord);
    }
}
