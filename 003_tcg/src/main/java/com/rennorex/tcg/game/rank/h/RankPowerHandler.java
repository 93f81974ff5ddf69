/*
 * Keeps a power leaderboard of masters, sorted by power from high to low and then by record time
 * from early to late, and pays weekly rewards by mail. record inserts or updates a master's entry
 * under a size cap, re-sorts the list and saves it through the RankHandler base. getTopPower and
 * getTop50Power read from the sorted list. initialize loads the RankPowerSPO status from the
 * key-value store and works out this week's settleTime, and onWeekSpan works it out again. tick
 * pays rewards once, when settleTime has passed and status.settle is still false, and status is
 * saved on settlement, on week span and on shutdown.
 */
package com.rennorex.tcg.game.rank.h;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.config.rank.row.RankBaseRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPO;
import com.rennorex.tcg.game.rank.po.RankPowerPO;
import com.rennorex.tcg.game.rank.spo.RankPowerSPO;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "战力排行榜")
public class RankPowerHandler extends RankHandler<RankPowerPO> {
    private Logger logger = LoggerFactory.getLogger(RankPowerPO.class);

    @Override
    protected String getTag() {
        return "power";
    }

    @Override
    protected Class<RankPowerPO> getElementClass() {
        return RankPowerPO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.POWER_MAX;
    }

    @ApiField(note = "保存状态")
    public RankPowerSPO status;

    @ApiField(note = "奖励结算trigger")
    private IntervalCounter trigger = new IntervalCounter(9);

    @JsonIgnore
    public RankBaseRow getRow() {
        // Reward config row with key 1. handleRwd also passes 1 as the board id to getReward, and
        // a null row turns off both settleTime and settlement.
        return Game.config.rankRwd.base.get(1);
    }

    @ApiField(note = "本周结算时间")
    public long settleTime;

    @Override
    protected void sort() {
        // 战力倒序 + 时间正序
        Collections.sort(list, Comparator.comparing(RankPowerPO::getPower).reversed()
                .thenComparing((Function<RankPowerPO, Long>) RankPO::getRecordTime));
    }

    /**
     * Returns the zero-based rank after recording, or -1 when the master has a blank id, has zero
     * power, or does not make a full board. An existing entry is refreshed in place with no
     * capacity check, so a master who is already listed is updated even if their power went down.
     */
    public synchronized int record(MasterPO master) {
        int index = -1;
        if (StringUtils.isBlank(master._idHex)) {
            return index;
        }
        if (master.power.value == 0) {
            return index;
        }
        boolean existBefore = false;
        // 如果存在，直接修改
        RankPowerPO item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master);
            existBefore = true;
        } else {
            // 排行榜已满时，判断当前条件是否满足插入，如果不满足则忽略
            if (list.size() >= this.getMaxSize()) {
                // 拿到最后一个元素的数据
                RankPowerPO last = list.get(list.size() - 1);
                // 当前战力低于排行榜最低战力
                if (last.owner.power > master.power.value) {
                    // For example, on a full board whose last entry has power 1000, a newcomer at
                    // 999 returns here, and one at 1001 goes on to evict that entry.
                    return index;
                }
                // 当前战力等于排行榜最低战力
                else if (last.owner.power == master.power.value) {
                    // On equal power, the newcomer gets in only if the last entry's record time is
                    // later than now; otherwise the earlier record keeps its place.
                    long now = System.currentTimeMillis();
                    if (last.recordTime <= now) { // 迟于排行榜最低记录时间
                        return index;
                    }
                }
            }
            // 否则插入
            item = new RankPowerPO();
            item.read(master);
            // 清空最后一个
            if ((list.size() >= this.getMaxSize())) {
                // The last entry is removed before the new one is appended, so the list stays at
                // getMaxSize; sort then moves the new item to its place.
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        // The list must be sorted before getIndex so that the returned rank reflects the new
        // power.
        this.sort();

        // 以下情况为：本次录入不影响排行榜结果
        // 1.已在排行榜中，并且是排行榜最后一名
        if (existBefore && (this.getMaxSize() == getIndex(master._idHex))) {
            // 清除最后一个
            list.remove(list.size() - 1);
            save();
            return index;
        }

        this.save();
        // The rank is read after the list is sorted and saved.
        index = getIndex(master._idHex);
        return index;
    }

    public synchronized long getTopPower() {
        // A null or empty board gives 0 instead of failing on get(0).
        if (list == null || list.isEmpty()) {
            return 0L;
        }
        RankPowerPO item = list.get(0);
        return item.getPower();
    }

    public synchronized long getTop50Power() {
        if (list == null || list.isEmpty()) {
            return 0L;
        }
        long sum = 0;
        int N = 50;
        int num = Math.min(list.size(), 50);
        for (int i = 0; i < num; i++) {
            RankPowerPO item = list.get(i);
            sum += item.getPower();
        }
        // Sums the first 50 entries, or all of them if there are fewer, and always divides by 50.
        // For example, 10 entries of power 500 give 5000 / 50 = 100.
        long avg = sum / N;
        // A negative average is reported as 0.
        if (avg < 0) {
            return 0L;
        }
        return avg;
    }

    @SuppressWarnings("deprecation")
    public synchronized void debugTest() {
        // 专门用来测试存储耗时
        List<RankPowerPO> saving = new ArrayList<>();
        // Copies the entries into a separate list, then deletes every stored row and inserts the
        // copy again, timing each step with TimeCostCounter.
        for (RankPowerPO e : list) {
            saving.add(e);
        }
        TimeCostCounter tcc = new TimeCostCounter();
        getMC().delete.all();
        tcc.echoCostReset("丢弃耗时");
        getMC().insert.many(saving);
        tcc.echoCostReset("保存耗时");
    }

    @Override
    public synchronized void initialize() {
        super.initialize();
        // Status is stored under key "rank.power". When no record exists, a fresh one is used, and
        // status.initialize runs in both cases.
        status = Game.db.kv.find("rank.power", RankPowerSPO.class);
        if (status == null) {
            status = new RankPowerSPO();
        }
        status.initialize();
        // settleTime is worked out only after status is ready.
        this.parseTime();
    }

    private void parseTime() {
        // Reset to 0 first, so a missing config row leaves settlement turned off instead of
        // keeping last week's time.
        settleTime = 0;
        RankBaseRow row = this.getRow();
        if (row != null) {
            // 本周X 几点几分
            settleTime = TimeTools.getTimeThisWeek(row.settleDay,
                    row.settleTimeStr);
            logger.info("本周战力排行榜结算时间生成：{}", settleTime);
        }
    }

    /**
     * 每周执行一次的周刷新
     */
    @Override
    public void onWeekSpan() {
        // Works out this week's settleTime before status.onWeekSpan runs, then saves the status.
        this.parseTime();
        status.onWeekSpan();
        saveData();
    }

    @Override
    public void tick() {
        if (trigger.trigger()) {
            if (status == null) {
                return;
            }
            // 已经成功结算
            if (status.settle) {
                return;
            }
            // 没有结算时间
            if (settleTime == 0) {
                return;
            }
            // 没有到结算时间
            if (System.currentTimeMillis() < settleTime) {
                return;
            }
            // The flag is set before rewards go out and saved right after, so later ticks return
            // early while it stays true.
            status.settle = true;
            // 发放奖励
            this.handleRwd();
            saveData();
        }
    }

    public synchronized void handleRwd() {
        logger.info("战力排行榜结算start");
        RankBaseRow row = this.getRow();
        if (row == null) {
            return;
        }
        // 逐个发放邮件
        for (RankPowerPO item : list) {
            String masterIdHex = item.owner._idHex;
            // rank is zero-based, so both the reward lookup and the mail text use rank + 1; for
            // example, the head of the list is rank 1.
            int rank = getIndex(masterIdHex);
            MixRes reward = Game.config.rankRwd.rwd.getReward(1, rank + 1);
            // A rank with no configured reward gets no mail.
            if (reward != null) {
                List<Object> params = new ArrayList<>();
                params.add(rank + 1);
                MailPO mail = new MailBuilder() //
                        .setContentId(row.mailId) //
                        .setParamList(params) //
                        .setReward(reward) //
                        .setOperation(5100) //
                        .build();
                Game.mail.send(masterIdHex, mail);
            }
        }
        logger.info("战力排行榜结算end");
    }

    @Override
    public void onShutdown() {
        // Only the status object is written here.
        saveData();
    }

    public void saveData() {
        Game.db.kv.save(status);
        logger.info("战力排行榜状态保存成功");
    }

}
