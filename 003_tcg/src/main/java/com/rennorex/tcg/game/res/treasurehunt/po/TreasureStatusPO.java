/*
 * Persisted store of treasure draw logs keyed by mall id. initialize creates the map when absent
 * and initializes each stored log. getLog creates, initializes and stores a missing log, and
 * addLog puts a new entry at the front while capping the list length.
 */
package com.rennorex.tcg.game.res.treasurehunt.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.config.d.GDTreasure;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "寻宝状态")
public class TreasureStatusPO extends MongoPO {

    @MongoMark(keyClass = Integer.class, elementClass = TreasureLogPO.class)
    @ApiField(note = "寻宝日志", keyClass = Integer.class, valueClass = TreasureLogPO.class)
    public Map<Integer, TreasureLogPO> logMap;

    public void initialize() {
        if (logMap == null) {
            logMap = new HashMap<>();
        }
        for (TreasureLogPO log : logMap.values()) {
            log.initialize();
        }
    }

    public TreasureLogPO getLog(int mallId) {
        TreasureLogPO logs = logMap.get(mallId);
        if (logs == null) {
            logs = new TreasureLogPO(mallId);
            logs.initialize();
            logMap.put(mallId, logs);
        }
        return logs;
    }

    @JsonIgnore
    public void addLog(int mallId, TreasureLogDetail log) {
        TreasureLogPO logs = getLog(mallId);
        // The newest entry goes to index 0, and when the size then exceeds LOG_NUM_MAX the last,
        // oldest entry is removed. For example, with a cap of 3 and entries [c, b, a], adding d
        // gives [d, c, b]. Only one entry is removed per call.
        logs.list.add(0, log);
        if (logs.list.size() > GDTreasure.LOG_NUM_MAX) {
            logs.list.remove(logs.list.size() - 1);
        }
    }
}
