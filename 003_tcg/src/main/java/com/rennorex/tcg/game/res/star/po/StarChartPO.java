/*
 * Tracks how many times one job's star chart has been lit, and turns that count into fight
 * attributes taken from the star chart level config. light reads the row for the next count and
 * checks it against the lowest count among all of the master's charts. It then takes the row's
 * cost, raises the count, pushes the chart to the client and refreshes power. getAttr rebuilds the
 * total from config on every call instead of storing it.
 */
package com.rennorex.tcg.game.res.star.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.res.star.row.StarChartLevelRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.star.msg.StarChartLightResp;

/**
 * 单个职业的星宿数据
 */
@ApiClass(note = "单个职业的星宿数据")
public class StarChartPO extends MPO {

    @ApiField(note = "星宿图所属职业")
    @MongoMark
    public byte job;

    @ApiField(note = "点亮次数")
    @MongoMark
    public int lightTime;


    /**
     * Row for the next light; for example, lightTime 4 looks up row 5, and null means no further
     * level is configured.
     */
    @JsonIgnore
    public StarChartLevelRow getNextRow() {
        return Game.config.starChart.level.getRowByLightTime(this.lightTime + 1);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    //点亮
    public EcResult light() {
        EcResult r = new EcResult();
        StarChartLevelRow row = this.getNextRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80544, "星宿升级配置不存在"));
        }
        // Compares against the lowest lightTime over every chart of this master, this one
        // included; for example, lightMin 5 fails while another chart is still at 3.
        if (row.lightMin > this.master.res.star.getMinLevel()) {
            // The level shown is the lightMin the other charts must reach.
            int levelRequired = row.lightMin;
            return r.fail(LangUtil.tts(80545, "继续升级需要其他星宿达到{}级", levelRequired));
        }
        EcResult<MixResItem> consume_r = row.consume.consume(this.master, null);
        if (!consume_r.ok()) {
            Game.common.notice.tipResItem(this.master, consume_r.getData());
            return r.fail(consume_r.getErrormsg());
        }
        // The count rises only after the cost has been taken, so a failed consume leaves the chart
        // unchanged.
        this.lightTime++;
        //通知前端数据更新
        new StarChartLightResp(this).sendNow(this.master);
        this.master.power.updatePower(1001);
        return r.success();
    }

    /**
     * 获得当前的属性
     */
    @JsonIgnore
    public FightAttr getAttr() {
        // Sums rows 1 through lightTime, so lightTime 3 adds rows 1, 2 and 3; a missing row is
        // skipped, and lightTime 0 gives an empty FightAttr.
        FightAttr attr = new FightAttr();
        for (int i = 1; i <= this.lightTime; i++) {
            StarChartLevelRow levelRow = Game.config.starChart.level.getRowByLightTime(i);
            if (levelRow != null) {
                FightAttr attr1 = levelRow.getAttrByJob(this.job);
                attr.add(attr1);
            }
        }
        return attr;
    }

}
