/*
 * Keeps the battlefield log as a newest-first list of CWLogDetail entries, capped at
 * GDCountryWar.GLOBAL_LOG_MAX. initialize must run before addLog, updatePart or clear, because
 * they use logs without a null check.
 */
package com.rennorex.tcg.game.mix.cw.spo.log;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDCountryWar;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "国战战场日志")
public class CWLogSPO implements IMongoPO {

    @ApiField(valueClass = CWLogDetail.class, note = "战场日志")
    @MongoMark(elementClass = CWLogDetail.class)
    public List<CWLogDetail> logs;

    @Override
    public void initialize() {
        if (this.logs == null) {
            logs = new ArrayList<>();
        }
    }

    public void addLog(CWLogDetail log) {
        // When full, the tail entry, which is the oldest, is removed before the new one goes to
        // the head. For example, with a cap of 3 and [c, b, a], adding d gives [d, c, b].
        if (logs.size() >= GDCountryWar.GLOBAL_LOG_MAX) {
            logs.remove(logs.size() - 1);
        }

        logs.add(0, log);
    }

    public void updatePart(CWLogSPO obj) {
        if (obj == null || obj.logs == null) {
            return;
        }

        // Each source entry is pushed to the head in turn, so the source's first entry ends up
        // below its later ones.
        for (var log : obj.logs) {
            addLog(log);
        }
    }

    public void clear() {
        logs.clear();
    }

}
