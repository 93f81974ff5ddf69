/*
 * Holds a player's cross-server state: a fighting flag, a play-times counter and a capped list of
 * battle reports. initialize restores defaults, prepares each stored report and drops expired
 * ones. update derives the fighting flag from the fight service, and challengeAvaible reads that
 * flag. addReport appends with oldest-first eviction and pushes the report to the client.
 * onDaySpan resets the counter and pushes the full data.
 */
package com.rennorex.tcg.game.mix.dt.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.config.d.GDDTFD;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.mix.dt.DtCrossRow;
import com.rennorex.tcg.game.fight.FightTask;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.msg.MyDtCrossDataResp;
import com.rennorex.tcg.game.mix.dt.msg.MyDtReportUpdateResp;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="我的洞天福地跨服玩家数据")
public class MyDtCrossPO extends MPO{
    
    @ApiField(note="正在战斗")
    @MongoMark
    public boolean fighting;
    
    @ApiField(note="挑战次数")
    @MongoMark
    public PlayTimesPO playTimes;
    
    @ApiField(note="我的战报", valueClass = DtReportPO.class)
    @MongoMark(elementClass = DtReportPO.class)
    public List<DtReportPO> reports;
    
    
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (this.playTimes == null) {
            this.playTimes = new PlayTimesPO();
        }
        this.playTimes.initialize();
        if (this.reports == null) {
            this.reports = new ArrayList<>();
        }
        // Each stored report gets its nested objects filled before the expiry filter runs.
        this.reports.forEach(r -> r.initialize());
        // In this class, expired reports are dropped only here, so a report that ages out later
        // stays in the list until the next initialize.
        this.reports.removeIf(r -> r.isExpired());
    }
    
    @Override
    public void update() {
        FightTask task = Game.fight.getTask(master, GDFunc.DTFD);
        // True only when a DTFD fight task exists and is not invalid; a finished or invalid task
        // clears the flag on the next update.
        this.fighting = task != null && !task.invalid();
    }

    
    /**
     * Checks run in a fixed order and the first failure is returned: fighting, then config row,
     * power, level, and finally play times. For example, with power 9000 against challengePower
     * 10000, the power message comes back even if the level is also too low.
     */
    public EcResult challengeAvaible(int ptId) {
        EcResult r = new EcResult();
        if (this.fighting) {
            return r.fail(LangUtil.tts(80087, "当前正在战斗中"));
        }
        DtCrossRow row = Game.config.dt.cross.get(ptId);
        if (row == null) {
            return r.fail(LangUtil.tts(80712, "挑战福地不存在"));
        }
        if (this.master.power.value  < row.challengePower) {
            return r.fail(LangUtil.tts(80713, "战力达到{}才可以挑战", row.challengePower));
        }
        if (this.master.grow.level  < row.enterLevel) {
            return r.fail(LangUtil.tts(80714, "等级达到{}才可以挑战", row.enterLevel));
        }
        return this.playTimes.available(this.master, GDFunc.DTFD);
    }

    public void addReport(DtReportPO report) {
        // The list is oldest-first. At RECORD_NUM_MAX, say 20, one entry at index 0 is dropped
        // before the add, so the size stays at 20.
        if (this.reports.size() >= GDDTFD.RECORD_NUM_MAX) {
            this.reports.remove(0); // 删除最老的一个
        }
        this.reports.add(report);
        // The new report is pushed to the client at once instead of waiting for a full data
        // refresh.
        new MyDtReportUpdateResp(report).sendNow(master);
    }
    
    public void onDaySpan() {
        // The counter is reset first so the pushed data already shows the new day's count.
        this.playTimes.reset();
        this.noticeUpdate();
    }

    public void onWeekSpan() {
    }

    
    public void noticeUpdate() {
        new MyDtCrossDataResp(this.master).sendNow(master);
    }
}
