/*
 * Holds one player's draw activity: draw counts, a pity counter, free draws, claimed milestone
 * rewards and a recent-draw log. updateActivity resets all of this when the global manager's id
 * changes and copies the window times from the base row. call pays for a batch of draws with free
 * draws, props or currency, picks each draw's group by cheat, pity or normal rules, grants the
 * rewards and sends the new state. getReward pays out milestones by callTimes, and onDaySpan
 * restores one free draw.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.msg.BaoQingFangCallResp;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.msg.MyBaoQingFangDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangCheatRow;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangGroupRow;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangRewardRow;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangTypeRow;
import com.rennorex.tcg.game.config.d.GDBirthChart;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "宝青坊数据")
public class BaoQingFangPO extends CycleActivityBase {

    @MongoMark
    @ApiField(note = "累积召唤次数")
    public int callTimes;

    /**
     * Counts draws since the last rare result; a rare draw resets it to 0, and the count carries
     * across calls.
     */
    @MongoMark
    @ApiField(note = "不幸次数", description = "没抽中理想星级的卡，就算作一次不幸次数")
    public @JsonIgnore int unluckyTimes;

    @MongoMark
    @ApiField(note = "免费次数", description = "没抽中理想星级的卡，就算作一次不幸次数")
    public int freeTimes;

    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    @ApiField(note = "已经获取的奖励", description = "Map<奖励ID,是否获得>", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @MongoMark(elementClass = Integer.class)
    @ApiField(note = "召唤记录", description = "存的是宝青坊召唤奖励表里的的id", valueClass = Integer.class)
    public List<Integer> logs;

    @MongoMark
    @ApiField(note = "活动结束时间")
    public long endTime;

    @MongoMark
    @ApiField(note = "活动开启时间")
    public long beginTime;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (gotMap == null) gotMap = new HashMap<>();
        if (logs == null) logs = new ArrayList<>();
    }

    public void addLog(int rewardId) {
        // Newest first. When the list goes over the cap, the oldest (last) entry is removed, so at
        // most MASTER_LOG_MAX ids remain.
        logs.add(0, rewardId);
        if (logs.size() > GDBirthChart.Call.MASTER_LOG_MAX) logs.remove(logs.size() - 1);
    }

    @Override
    public void update() {
        super.update();
        updateActivity(Game.activity.baoQingFang.activityId, false);
    }

    /**
     * Only a change of id resets state. freeTimes starts at 1, and the times stay 0 when the new
     * id has no base row.
     */
    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) return;
        activityId = newActivityId;
        gotMap.clear();
        callTimes = 0;
        unluckyTimes = 0;
        freeTimes = 1;
        endTime = 0;
        beginTime = 0;

        //更新活动开启时间
        addBeginEndTime();
        if (send) noticeUpdate();
    }

    private void addBeginEndTime() {
        BaoQingFangBaseRow base = getBase();
        if (base == null) return;
        endTime = base.endTime;
        beginTime = base.startTime;
    }

    @Override
    public int getFuncId() {
        return GDFunc.BAO_QING_FANG;
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    public @JsonIgnore
    BaoQingFangBaseRow getBase() {
        return Game.config.baoQingFang.base.get(activityId);
    }

    public EcResult call(int tid) {
        EcResult r = new EcResult();

        //数据配置
        BaoQingFangBaseRow base = getBase();
        if (base == null)
            return r.fail(LangUtil.tts(80013, "活动未开启"));

        //召唤通用
        BaoQingFangTypeRow type = Game.config.baoQingFang.type.get(tid);
        if (type == null)
            return r.fail(LangUtil.tts(80013, "活动未开启"));

        // A batch is free only when freeTimes covers all of its draws; with 1 free draw, a 10-draw
        // type is not free. Otherwise props are needed, and if they fall short the currency price
        // is used when it is set and affordable.
        boolean affordByFree = freeTimes >= type.times;
        boolean affordByM1_able = type.m1 > 0 && master.wallet.m1 >= type.m1;

        //判断次数是否足够
        boolean affordByM1 = false;
        if (!affordByFree && type.propNum > 0) {
            int count = master.props.count(base.propId);
            if (count < type.propNum) {
                if (affordByM1_able) affordByM1 = true;
                else return r.fail(LangUtil.tts(80024, "道具不足"));
            }
        }

        //返回数据
        BaoQingFangCallResp resp = new BaoQingFangCallResp();

        //召唤奖励
        MixRes reward = new MixRes();
        int luckyTimes = 0;
        // Each draw's group is chosen in this order: a cheat row for the next draw number; then
        // unluckyGroup once this batch has had luckyTimes rare draws; then luckyGroup once the
        // pity count reaches base.unluckyTimes; otherwise normalGroup. Example: with
        // base.luckyTimes 1, every draw after the first rare one in the batch uses unluckyGroup.
        for (int i = 1; i <= type.times; i++) {
            int groupId;
            BaoQingFangCheatRow cheatRow = Game.config.baoQingFang.cheat.getCheatRow(base.type, callTimes + 1);
            if (cheatRow != null) groupId = cheatRow.group;
            else {
                if (luckyTimes >= base.luckyTimes) groupId = base.unluckyGroup;
                else if (unluckyTimes >= base.unluckyTimes) groupId = base.luckyGroup;
                else groupId = base.normalGroup;
            }

            BaoQingFangGroupRow group = Game.config.baoQingFang.group.randomItem(groupId);
            // A draw with no group picked adds nothing and leaves callTimes unchanged, so the next
            // draw looks up the same cheat step.
            if (group != null) {
                reward.addList(group.reward);

                //返回数据
                resp.add(group.id, group.focus);

                addLog(group.id);
                if (!group.isRare) unluckyTimes++;
                else {
                    luckyTimes++;
                    unluckyTimes = 0;
                    // Rare results also go into the server-wide log under the player's name.
                    Game.activity.baoQingFang.status.addLog(group.id, master.profile.name);
                }
                callTimes++;
            }
        }
        // Rewards are granted before the cost is removed. At most one payment then applies, the
        // one the affordability check chose, and the currency path also grants hero experience.
        reward.add(master, true, 0);

        //扣除次数道具
        if (affordByFree) freeTimes -= type.times;
        else if (affordByM1) {
            master.wallet.add_m1(-type.m1, true);
            master.wallet.add_heroExp(type.m1Exp, true);
        } else if (type.propNum > 0)
            master.props.removeItem(base.propId, type.propNum, null);

        //尝试刷新全服
        if (luckyTimes > 0) {
            // The shared status is pushed only when this batch had a rare draw.
            Game.activity.baoQingFang.status.noticeUpdate(master);
        }

        //返回数据
        new MyBaoQingFangDataResp(master).send(master);
        resp.sendNow(master);

        return r;
    }

    public @JsonIgnore
    EcResult getReward(int tid) {
        // Checks run in order and return at the first failure. A tid absent from gotMap counts as
        // unclaimed, and the claimed mark is set before the copied reward is granted.
        EcResult r = new EcResult();

        //1.判断活动是否开启
        if (!isEnable().ok())
            return r.fail(LangUtil.tts(80013, "活动未开启"));

        //2.获取对应的活动
        BaoQingFangBaseRow base = getBase();
        if (base == null)
            return r.fail(LangUtil.tts(80013, "活动未开启"));

        //3.奖励表中地tid是否存在
        BaoQingFangRewardRow rewardRow = Game.config.baoQingFang.reward.getRowByGroupAndTid(base.rewardGroup, tid);
        if (rewardRow == null)
            return r.fail(LangUtil.tts(80020, "奖励不存在"));

        //4.奖励已领取
        if (gotMap.get(tid) != null && gotMap.get(tid))
            return r.fail(LangUtil.tts(80022, "奖励已领取"));

        //5.未达到领取条件
        if (callTimes < rewardRow.times)
            return r.fail(LangUtil.tts(80023, "未达到奖励领取条件"));

        //6.添加已领取标记
        gotMap.put(tid, true);

        //7.发放奖励
        MixRes reward = rewardRow.reward.copy();
        reward.add(master, true, 0);

        //8.奖励窗口
        Game.common.notice.dialogReward(master, reward);

        return r;
    }

    public void onDaySpan() {
        // Outside the activity no free draw is restored; inside it, the count is set to 1 rather
        // than added to.
        if (!isEnable().ok()) return;
        freeTimes = 1;
        noticeUpdate();
    }

    public void noticeUpdate() {
        new MyBaoQingFangDataResp(master).sendNow(master);
    }

}
