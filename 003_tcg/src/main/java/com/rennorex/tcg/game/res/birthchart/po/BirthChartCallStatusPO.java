/*
 * Holds the zone-wide prayer log shared by all players, newest entry first. initialize must run
 * before addLog, or logs is still null.
 */
package com.rennorex.tcg.game.res.birthchart.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.config.d.GDBirthChart;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallLogResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 命格祈祷状态
 */
@ApiClass(note = "命格祈祷状态")
public class BirthChartCallStatusPO extends MongoPO {
    /**
     * 命格祈祷记录
     */
    @MongoMark(elementClass = BirthChartCallLogPO.class)
    @ApiField(note = "命格祈祷记录", valueClass = BirthChartCallLogPO.class)
    public List<BirthChartCallLogPO> logs;

    public void initialize() {
        if (logs == null) {
            logs = new ArrayList<>();
        }
    }

    @JsonIgnore
    public void addLog(int statueId, String name, int rewardId) {
        // Each reward flagged record goes to the front, and the tail is trimmed once the list
        // passes ZONE_LOG_MAX, so at most ZONE_LOG_MAX entries remain.
        logs.add(0, new BirthChartCallLogPO(statueId, name, rewardId));
        if (logs.size() > GDBirthChart.Call.ZONE_LOG_MAX) {
            logs.remove(logs.size() - 1);
        }
    }

    /**
     * Sends the whole log to the one player given, not to every player.
     */
    public void noticeUpdate(MasterPO master) {
        new BirthChartCallLogResp(this).sendNow(master);
    }

}
