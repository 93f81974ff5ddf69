/*
 * Accrues idle rewards for the single-server part, keyed by the player's current level. Time since
 * lastHangGotTime becomes whole minutes, capped by the level row's maxMinute. Minutes already
 * converted, measured by how far lastBuildRewardTime is ahead of lastHangGotTime, are subtracted.
 * The new minutes add fixed and drop rewards into rewardTemp. Watching sends the buffer without
 * granting it. Claiming, either directly or before an upgrade, grants the buffer and resets both
 * timestamps to now. chekcOpen, run from update, starts the clock once the function unlocks.
 */
package com.rennorex.tcg.game.mix.dt.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.mix.dt.DtSingleHangRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.DtUtils;
import com.rennorex.tcg.game.mix.dt.msg.DtSingleDataResp;
import com.rennorex.tcg.game.mix.dt.msg.DtSingleHangWatchResp;

/**
 * 洞天福地-服务器专属副本部分的玩家数据，主要是用于管理离线挂机奖励
 *
 */
@ApiClass(note="我的洞天福地单服玩家数据")
public class MyDtSinglePO extends MPO {

    @ApiField(note="当前等级")
    @MongoMark
    public int currentLevel;
    
    @ApiField(note="上一次领取收益的时间", description="")
    @MongoMark
    public long lastHangGotTime;
    
    /**
     * Always between lastHangGotTime and now; the gap is the time already turned into rewardTemp.
     */
    @ApiField(note="上一次生成收益的时间", description="实际用于结算的时间")
    @MongoMark
    public long lastBuildRewardTime;
    
    /**
     * Persisted so rewards computed while only watching are not lost before a claim.
     */
    @ApiField(note="之前观察时累计生成的基础奖励", description="前端可以只看不领取奖励")
    @MongoMark
    public MixRes rewardTemp;
    
    @ApiField(note="活动是否开启", description="需要同时检测主角等级和跨服等级")
    @MongoMark
    public boolean open;
    
    /** 每一分钟的毫秒数*/
    private static final int MIN = 60 * 1000;
    
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        
        // Level rows are looked up from 1, so a fresh or zero level is raised to 1.
        if (this.currentLevel < 1) {
            this.currentLevel = 1;
        }
        if (this.rewardTemp == null) {
            this.rewardTemp = new MixRes();
        }
    }
    
    @Override
    public void update() {
        super.update();
        
        this.chekcOpen();
    }
    
    public void onDaySpan() {
    }

    public void onWeekSpan() {
    }


    public void chekcOpen() {
        // Once open, the flag is never cleared here, so the unlock check and the clock reset run a
        // single time.
        if (this.open) return;
        // 检查是否够开启
        EcResult r = Game.config.common.funcEnable.isEnable(master, GDFunc.DTFD);
        if (r.ok()) {
            this.open = true;
            // Both timestamps start at the same moment, so zero minutes count as already built and
            // accrual begins from opening.
            this.currentLevel = 1;
            this.lastHangGotTime = Game.time.now(false);
            this.lastBuildRewardTime = this.lastHangGotTime;
        }
    }
    
    /**
     * Fails without side effects when not open, at max level (no row for level+1), or when the
     * cost cannot be paid. On success it pays the cost, claims pending rewards and raises the
     * level.
     */
    public EcResult handleUpgrade(MasterPO master) {
        EcResult r = new EcResult();
        if (!this.open) {
            return r.fail(LangUtil.tts(80086, "功能未开启"));
        }
        // 检查是否已经满级
        if (DtUtils.getExcel().singleHang.get(this.currentLevel + 1) == null) {
            return r.fail(LangUtil.tts(80553, "已满级"));
        }
        // 查找当前的
        DtSingleHangRow currentMyRow = DtUtils.getExcel().singleHang.get(this.currentLevel);
        if (currentMyRow == null) {
            return r.fail(LangUtil.tts(80517, "配置错误"));
        }
        // 消耗后 领取上一个等级累计的奖励
        EcResult<MixResItem> mr = currentMyRow.upgradeCoastMR.consume(master, null);
        // On a failed payment the lacking item is shown as a tip, and the level and rewards stay
        // untouched.
        if (!mr.ok()) {
            Game.common.notice.tipResItem(master, mr.getData());
            return r.fail(mr.getErrormsg());
        }
        // Rewards are claimed before the level rises, so minutes already elapsed pay out at the
        // old level's rates.
        MixRes curRwd = this.getHangReward();
        if (curRwd != null) {
            // 弹出奖励
            Game.common.notice.dialogReward(master, curRwd);
        }
        this.currentLevel++;
        this.noticeUpdate();
        return r.success();
    }
    
    
    /**
     * 马上获取离线累计的奖励
     * <pre>
     * 1. 这里会清理之前累计的奖励
     * </pre>
     */
    @JsonIgnore
    public MixRes getHangReward() {
        // Returns null both when closed and when nothing has accrued, so callers cannot tell the
        // two apart by the result.
        if (!this.open) {
            Game.common.notice.message(master, LangUtil.tts(80086, "功能未开启"));
            return null;
        }
        // Brings the buffer up to the current minute before granting it.
        this.calcHangReward(); // 先计算一遍
        if (this.rewardTemp.isEmpty()) {
            return null;
        }
        // The granted copy is returned, while the buffer itself is replaced just below.
        MixRes curRwd = this.rewardTemp.copy();
        // 加奖励
        new MixResAdder().setRes(curRwd).setOperation(GDOperation.DT_SINGLE_HANG_GET).exe(master);
        this.rewardTemp = new MixRes();
        // Resetting both timestamps to now restarts the cap window and the built-minutes count
        // from zero.
        this.lastHangGotTime = Game.time.now(false);
        this.lastBuildRewardTime = this.lastHangGotTime;
        return curRwd;
    }
    
    /**
     * 观察当前累计的待领取奖励
     */
    public void watchHangReward() {
        this.calcHangReward();
        // Sends the buffer without granting it; the buffer persists and is included in the next
        // claim.
        new DtSingleHangWatchResp(rewardTemp).sendNow(master);
    }
    
    /**
     * 分解计算离线时间
     */
    private int parseTime() {
        DtSingleHangRow row = DtUtils.getExcel().singleHang.get(this.currentLevel);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80517, "配置错误"));
            return 0;
        }
        int minutes = 0;
        long now = Game.time.now(false);
        // 计算时间段
        long gotPast = now - this.lastHangGotTime;
        // Long division already floors: 125,000 ms gives 2 minutes.
        minutes = (int) Math.floor(gotPast / MIN);
        boolean topLimit = false;
        if (minutes > row.maxMinute) {
            minutes = row.maxMinute;
            topLimit = true;
        }
        // 之前已经生成过收益的时间
        long buildPast = this.lastBuildRewardTime - this.lastHangGotTime;
        // Example: maxMinute 600, lastBuild 30 min after lastGot, and now 100 min after lastGot.
        // That gives minutes = 100 − 30 = 70, and lastBuild advances 70 min to now. An immediate
        // repeat call gives 100 − 100 = 0.
        int buildMin = (int) Math.floor(buildPast / MIN);
        minutes -= buildMin;
        if (minutes <= 0) {
            return 0; // 没有新生成的
        }
        // When capped, lastBuild jumps to now. Example: now 700 min after lastGot, so minutes =
        // 600 − 30 = 570. From then on buildMin is at least 700, above the 600 cap, so nothing
        // more accrues until a claim resets the timestamps.
        if (topLimit) {
            // 如果封顶 那么本次计算算完后 后面不累计任何新的收益了
            this.lastBuildRewardTime = Game.time.now(false);
        } else {
            // 没到封顶，就累计一下
            this.lastBuildRewardTime += minutes * MIN;
        }
        return minutes;
    }
    
    
    /**
     * 计算累计的基础奖励
     * 这个方法可能被执行很多次 每次都是不断的增量累计
     * 这里也会过滤玩家累计的时间(不能超过配置的最大分钟数)
     */
    public void calcHangReward() {
        // parseTime has already advanced lastBuildRewardTime here, so each returned minute is
        // added to rewardTemp once across repeated calls.
        int times = this.parseTime();
        if (times <= 0) {
            return;
        }
        // 需要累计这么多时间段
        DtSingleHangRow myRow = DtUtils.getExcel().singleHang.get(this.currentLevel);
        if (myRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80517, "配置错误"));
            return;
        }
        // 固定奖励
        this.rewardTemp.addList(myRow.fixReward.copy().multiply(times));
        // 掉落奖励
        this.rewardTemp.addList(DtUtils.buildRewardHang(times, myRow.hangDropGroup).copy());
    }
    
    
    /**
     * Pushes the whole single-server data, such as the level after an upgrade.
     */
    public void noticeUpdate() {
        new DtSingleDataResp(this.master).sendNow(master);
    }
}
