/*
 * Holds a master's star charts keyed by job, and creates a chart on first access for any job that
 * GDHero.Job.valied accepts. initialize must run before the other methods: it makes sure the map
 * exists and passes the master to every stored chart, and getStarChart then uses this.master when
 * it creates a chart. light and getAttrByJob both go through getStarChart, so calling either for a
 * valid job that has no chart yet stores a new chart with lightTime 0.
 */
package com.rennorex.tcg.game.res.star.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.star.msg.StarChartDataResp;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

@ApiClass(note = "我的星宿图数据")
public class MyStarChartPO extends MPO {

    @ApiField(note = "星宿图数据", keyClass = Byte.class, valueClass = StarChartPO.class)
    @MongoMark(keyClass = Byte.class, elementClass = StarChartPO.class)
    public Map<Byte, StarChartPO> map;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.map == null) {
            this.map = new HashMap<>();
        }
        this.map.values().forEach(e -> e.initialize(master));
    }

    /**
     * Returns null only for an invalid job; otherwise it returns the stored chart, or builds,
     * initializes, tags and stores a new one, so the map grows as new jobs are queried.
     */
    @JsonIgnore
    public StarChartPO getStarChart(byte job) {
        if (!GDHero.Job.valied(job)) {
            return null;
        }
        StarChartPO starChart = this.map.get(job);
        if (starChart == null) {
            starChart = new StarChartPO();
            starChart.initialize(this.master);
            starChart.job = job;
            this.map.put(job, starChart);
        }
        return starChart;
    }

    /**
     * Smallest lightTime across all stored charts; with an empty map, IntSummaryStatistics.getMin
     * returns Integer.MAX_VALUE. When called from StarChartPO.light the map already holds the
     * chart being lit, so that case does not arise there.
     */
    @JsonIgnore
    public int getMinLevel() {
        return this.map.values().stream().collect(Collectors.summarizingInt(e -> e.lightTime)).getMin();
    }

    //点亮
    public EcResult light(byte job) {
        EcResult r = new EcResult();
        StarChartPO starChart = this.getStarChart(job);
        if (starChart == null) {
            return r.fail(LangUtil.tts(80543, "星宿图不存在"));
        }
        return starChart.light();
    }

    /**
     * Falls back to an empty FightAttr only when the job is invalid.
     */
    @JsonIgnore
    public FightAttr getAttrByJob(byte job) {
        StarChartPO starChart = this.getStarChart(job);
        if (starChart != null) {
            return starChart.getAttr();
        } else {
            return new FightAttr();
        }
    }


    public void noticeUpdate() {
        new StarChartDataResp(this.master).sendNow(this.master);
    }
}
