/*
 * Holds one player's fairy-up progress and runs the summon, milestone-claim, fairy-choice and
 * daily-reset actions against the period chosen by the global manager. When the player's stored
 * activityId differs from the manager's, every counter is cleared and the pick is defaulted,
 * either on update or when the manager pushes the change. Summons read the draw lists through
 * Game.activity.fairyUp and then push fresh data to the client.
 */
package com.rennorex.tcg.game.activity.cycle.fairyup;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.fairyup.msg.FairyUpCallResp;
import com.rennorex.tcg.game.activity.cycle.fairyup.msg.MyFairyUpDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpGroupRow;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpRewardRow;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpTypeRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "仙器up数据")
public class FairyUpPO extends CycleActivityBase {
    @MongoMark
    @ApiField(note = "累积召唤次数")
    public int callTimes;
    /**
     * Counts non-rare results since the last rare one; once it reaches base.unluckyTimes, the next
     * draw uses the lucky group. It is kept out of JSON output.
     */
    @MongoMark
    @ApiField(note = "不幸次数", description = "没抽中理想星级的卡，就算作一次不幸次数")
    @JsonIgnore
    public int unluckyTimes;

    @MongoMark
    @ApiField(note = "免费次数", description = "没抽中理想星级的卡，就算作一次不幸次数")
    public int freeTimes;

    @ApiField(note = "已经获取的奖励", description = "Map<奖励ID,是否获得>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @ApiField(note = "仙器id")
    @MongoMark
    public int fairyId;

    /**
     * Set to 1 by each rare result and incremented by each non-rare result after that; 0 means no
     * rare result yet in this period.
     */
    @ApiField(note = "仙器间隔次数")
    @MongoMark
    public int gapTimes;

    /**
     * Draws made since the chosen fairy last came out; it stops counting once overCount reaches
     * base.overCount.
     */
    @MongoMark
    @ApiField(note = "仙器up剩余次数")
    public int surplusCount;

    @MongoMark
    @ApiField(note = "仙器up已中次数")
    public int overCount;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // 玩家数据
        if (gotMap == null) {
            gotMap = new HashMap<>();
        }

        // 更新自选仙器
        updatePickFairy();
    }

    /**
     * Only aligns the period without pushing; if the ids already match, nothing is reset.
     */
    @Override
    public void update() {
        super.update();

        // 如果发现全局数据更新了就更新
        updateActivity(Game.activity.fairyUp.activityId, false);
    }

    /**
     * 根据全局活动id更新角色的活动数据
     */
    public void updateActivity(int newActivityId, boolean send) {
        // 一样的话不需要更新
        if (activityId == newActivityId) {
            return;
        }

        // 更新活动id
        activityId = newActivityId;

        // 清理数据
        gotMap.clear();
        // A new period starts from zero counters, with one free draw and no chosen fairy until
        // updatePickFairy picks the default.
        callTimes = 0;
        unluckyTimes = 0;
        surplusCount = 0;
        overCount = 0;
        freeTimes = 1;
        fairyId = 0;
        gapTimes = 0;

        // 更新自选
        updatePickFairy();

        if (send) {
            // 推送更新
            noticeUpdate();
        }
    }

    @Override
    public int getFuncId() {
        return GDFunc.FAIRY_UP;
    }

    @Override
    public long getStartTime() {
        FairyUpBaseRow baseRow = getBase();
        if (baseRow != null) {
            return baseRow.startTime;
        }
        return 0;
    }

    @JsonIgnore
    public FairyUpBaseRow getBase() {
        return Game.config.fairyUp.base.get(activityId);
    }

    /**
     * 召唤
     */
    public EcResult call(int tid) {
        EcResult r = new EcResult();

        // 未开启
        if (!isEnable().ok()) {
            return r.fail(LangUtil.tts(80013, "活动未开启"));
        }

        // 是否活动
        FairyUpBaseRow base = getBase();
        if (base == null) {
            return r.fail(LangUtil.tts(80013, "活动未开启"));
        }

        FairyUpTypeRow type = Game.config.fairyUp.type.get(tid);
        if (type == null) {
            return r.fail(LangUtil.tts(80013, "活动未开启"));
        }

        // 道具是否充足
        boolean affordByFree = freeTimes >= type.times;
        if (!affordByFree) {
            if (type.propNum > 0) {
                int count = master.props.count(base.propId);
                if (count < type.propNum) {
                    return r.fail(LangUtil.tts(80024, "道具不足"));
                }
            }
        }

        // 生成返回数据
        FairyUpCallResp resp = new FairyUpCallResp();
        // 奖励集合
        MixRes reward = new MixRes();
        // 计数器
        int luckyTimes = 0;
        for (int i = 1; i <= type.times; i ++) {
            // 何种概率分组（先反转）
            int groupId;
            // 不是触发大保底
            if (!(luckyTimes >= base.luckyTimes || (gapTimes > 0 && gapTimes <= base.gapTimes))) {
                if (base.unluckyTimes > 0) {
                    // 触发小保底
                    if (unluckyTimes >= base.unluckyTimes) {
                        groupId = base.luckyGroup;
                    }
                    else {
                        groupId = base.normalGroup;
                    }
                } else {
                    groupId = base.normalGroup;
                }
            }
            else {
                groupId = base.unluckyGroup;
            }
            // 产出随机仙器
            FairyUpGroupRow group = null;
            // 召唤次数达到要求且必得次数未满时出必得仙器
            if ((surplusCount + 1) >= base.suretoCount && overCount < base.overCount) {
                group = Game.activity.fairyUp.appointFairy(fairyId);
            } else {
                // 普通卡池直接随机常驻池
                if (groupId == base.normalGroup) {
                    // The normal group draws from the manager's list for the chosen fairy, which
                    // includes that fairy's rare entry.
                    group = Game.activity.fairyUp.randomFairy(fairyId);
                } else {
                    group = Game.config.fairyUp.group.randomItem(groupId);
                }
            }

            if (overCount < base.overCount) {
                surplusCount += 1;
            }
            // A null row, such as an unknown fairyId, adds no reward and leaves every counter
            // except surplusCount unchanged, and it does not count toward callTimes.
            if (group != null) {
                // 获取道具
                reward.addList(group.reward);
                // 消息体
                resp.add(group.id, group.isFocus);

                if (!group.isRare) {
                    // 计数器加一
                    unluckyTimes += 1;
                    if (gapTimes > 0) {
                        gapTimes += 1;
                    }
                }
                else {
                    luckyTimes += 1;
                    gapTimes = 1;
                    // 清除计数器
                    unluckyTimes = 0;
                    // Only getting the chosen fairy itself uses up one guarantee and restarts the
                    // surplus count; other rare results do not.
                    if (group.reward.items.get(0).limit == fairyId && group.reward.items.get(0).type == GDObj.Type.FAIRY) {
                        overCount += 1;
                        surplusCount = 0;
                    }
                }
                callTimes += 1;
            }
        }

        // 赋予真实奖励
        reward.add(master, true, 0);
        // 抽卡用具
        if (affordByFree) {
            // The cost is taken after the rewards are granted, and the item count is not checked
            // again at this point.
            freeTimes -= type.times;
        } else if (type.propNum > 0){
            master.props.removeItem(base.propId, type.propNum, null);
        }

        // 推送活动数据
        new MyFairyUpDataResp(master).send(master);
        // 返回抽到的卡
        resp.sendNow(master);

        return r;
    }

    /**
     * 领取奖励
     */
    @JsonIgnore
    public EcResult getReward(int tid) {
        EcResult r = new EcResult();

        // 未开启
        if (!isEnable().ok()) {
            return r.fail(LangUtil.tts(80013, "活动未开启"));
        }

        FairyUpBaseRow base = getBase();
        if (base == null) {
            return r.fail(LangUtil.tts(80013, "活动未开启"));
        }

        // 奖励是否存在
        FairyUpRewardRow rewardRow = Game.config.fairyUp.reward.getRowByGroupAndTid(base.rewardGroup, tid);
        if (null == rewardRow) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }

        // 是否多领
        if (gotMap.get(tid) != null && gotMap.get(tid)) {
            return r.fail(LangUtil.tts(80022, "奖励已领取"));
        }

        // 是否可领
        if (callTimes < rewardRow.times) {
            // callTimes only counts draws that returned a row, and it is compared with the
            // milestone's required times.
            return r.fail(LangUtil.tts(80023, "未达到奖励领取条件"));
        }

        // 完成
        gotMap.put(tid, true);

        // 取出奖励物品耦合体
        MixRes reward = rewardRow.reward.copy();
        // 发放奖励
        reward.add(master, true, 0);
        // The claim was already recorded in gotMap before the grant, so a repeated request is
        // rejected by the check above.
        Game.common.notice.dialogReward(master, reward);

        return r;
    }

    public EcResult choose(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }

        FairyUpBaseRow baseRow = getBase();
        if (baseRow == null) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        // 判断召唤的仙器是否存在
        FairyUpBaseRow.PickFairyParam pickHeroParam = baseRow.getFairyParam(tid);
        // Only tids listed in the period's pick parameters can be chosen. This changes just
        // fairyId, and the next summon uses that fairy's draw list.
        if (pickHeroParam == null) {
            return r.fail(LangUtil.tts(80696, "祈愿仙器不存在"));
        }

        // 将当前选择的仙器修改
        fairyId = tid;
        noticeUpdate();

        return r.success();
    }

    /**
     * 响应跨天
     */
    public void onDaySpan() {
        // 特殊活动结束的话，那么不做处理
        if (!isEnable().ok()) {
            return;
        }

        // 恢复免费次数
        freeTimes = 1;
        // The free count is set back to 1, not added to, so unused free draws do not pile up
        // across days.
        noticeUpdate();
    }

    /**
     * 更新自选仙器
     */
    public void updatePickFairy() {
        // 当前活动数据
        FairyUpBaseRow baseRow = getBase();
        if (baseRow == null) {
            return;
        }

        // 自选仙器不存在时默认选第一个
        FairyUpBaseRow.PickFairyParam pickFairyParam = baseRow.getFairyParam(fairyId);
        // When the stored fairy is not pickable in this period, for example 0 after a reset, the
        // first listed fairy becomes the default.
        if (pickFairyParam == null) {
            if (!baseRow.pickFairyParams.isEmpty()) {
                fairyId = baseRow.pickFairyParams.get(0).fairyTid;
            }
        }
    }

    /**
     * 通知更新
     */
    public void noticeUpdate() {
        // Sends the data at once.
        new MyFairyUpDataResp(master).sendNow(master);
    }
}
