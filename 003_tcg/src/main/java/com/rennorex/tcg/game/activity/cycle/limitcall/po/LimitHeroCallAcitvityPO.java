/*
 * Keeps one player's state for the limited hero summoning activity and runs its summons, milestone
 * reward claims and develop-item purchases. update() and updateActivity() follow the activity id
 * held by Game.activity.limitHeroCall. When that id changes, the counters and the claimed map are
 * reset, the commodity list is rebuilt from the develop mall group, and task group 14702 is
 * refilled. callExe checks payment in the order free, ticket, then m1, draws the heroes, and only
 * then pays and moves the counters. getCallReward and checkGotMap pay milestone rewards against
 * callTimeTotal and start a new round once the group's reward count is claimed.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallDataResp;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallExeResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallDevelopItemRow;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallRewardRow;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallTypeRow;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet.LimitHeroCallRewardSheet;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallGroupRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "限定英雄召唤活动数据")
public class LimitHeroCallAcitvityPO extends CycleActivityBase {
    /**
     * 召唤次数（清零后从0开始计数）
     * 召出限定英雄后会清零
     * 每次召唤按召唤数量累加
     */
    @ApiField(note = "上次触发保底后的召唤次数", description = "触发保底次数后清零")
    @MongoMark
    public int callTime;

    /** 召唤次数（十连召唤，此次数继续累计）
     * 领完一轮宝箱奖励后会扣除
     */
    @ApiField(note = "召唤次数", description = "领完一轮宝箱奖励后会扣除")
    @MongoMark
    public int callTimeTotal;

    /** 今日已使用de免费召唤次数 */
    @ApiField(note = "今日已使用de免费召唤次数")
    @MongoMark
    public int free;

    /** 召唤奖励领取状态 Map<奖品tid,是否领取> */
    @ApiField(note = "召唤奖励领取状态",description = "Map<奖品tid,是否领取>",
            keyClass = Integer.class,valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
    public Map<Integer,Boolean> gotMap;

    /** 培养商品列表 */
    @ApiField(note = "培养商品列表",valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    /** 升星活动的Id */
    @ApiField(note = "升星活动的Id")
    @MongoMark
    public int starUpActivityId;

    @Override
    public void initialize(MasterPO master)
    {
        super.initialize(master);
        // Null collections are replaced here so later code can iterate and add without null
        // checks.
        if (gotMap == null)
        {
            gotMap = new HashMap<>();
        }
        if (items == null)
        {
            items = new ArrayList<>();
        }
    }

    @Override
    public void update()
    {
        // With an unchanged id this call returns early, so the lines after it still refresh
        // starUpActivityId, the items, the tasks and the reward round on every update.
        updateActivity(Game.activity.limitHeroCall.getActivityId(),false);
        if (getRow() != null)
        {
            starUpActivityId = getRow().starActivityId;
        }
        checkItem();
        addTask();
        checkGotMap();
    }

    private void checkItem()
    {
        // While the activity is disabled the list is left untouched, so purchase counts survive.
        if (!isEnable().ok())
        {
            return;
        }
        // getRow() is used without a null check, so an enabled activity is expected to have a base
        // row.
        List<Integer> itemIds = Game.config.limitHeroCall.developItem.getItemTid(getRow().developMallGroup);
        for (Integer itemId : itemIds)
        {
            // An existing commodity is kept as is, so its purchaseNum carries across refreshes.
            // Only new ids get a fresh entry.
            CommodityPO item = getItem(itemId);
            if (item == null)
            {
                item = new CommodityPO();
                item.tid = itemId;
                items.add(item);
            }
        }

        // Commodities whose tid is no longer in the configured group are dropped, together with
        // their purchase counts.
        items.removeIf(item -> !itemIds.contains(item.tid));
    }

    private CommodityPO getItem(int tid)
    {
        // This is a linear scan that returns the first entry with a matching tid, or null.
        for (CommodityPO item : items)
        {
            if (item.tid == tid)
            {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getFuncId()
    {
        return 14700;
    }

    @Override
    public long getStartTime()
    {
        // The start time comes from the base row of the current activityId, and is 0 when no row
        // exists.
        LimitHeroCallBaseRow row = Game.config.limitHeroCall.base.get(activityId);
        if (row == null)
        {
            return 0;
        }
        return row.startTime;
    }

    @JsonIgnore
    public LimitHeroCallBaseRow getRow()
    {
        return Game.config.limitHeroCall.base.get(activityId);
    }

    /**
     * 更新活动ID
     * @param newActivityId 最新活动ID
     * @param send 是否通知客户端
     */
    public void updateActivity(int newActivityId,boolean send)
    {
        // If the id is the same, all progress is kept.
        if (this.activityId == newActivityId)
        {
            return;
        }
        this.activityId = newActivityId;
        // A new activity starts from zero pity, zero milestone calls, no free calls used and no
        // claimed rewards.
        this.callTime = 0;
        this.callTimeTotal = 0;
        this.free = 0;
        this.gotMap = new HashMap<>();
        this.starUpActivityId = 0;
        if (getRow() != null)
        {
            starUpActivityId = getRow().starActivityId;
        }
        // The previous activity's tasks are removed before addTask adds the tasks for the new
        // starActivityId.
        this.master.task.removeGroup(14702);

        checkItem();
        addTask();
        if (send)
        {
            noticeUpdate();
        }
    }

    /**
     * 执行召唤
     * @param callType 召唤类型
     */
    public void callExe(int callType)
    {
        EcResult r = isEnable();
        if (!r.ok())
        {
            Game.common.notice.message(this.master,r.getErrormsg());
            return;
        }
        LimitHeroCallBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(this.master, LangUtil.tts(80052, "活动不存在"));
            return;
        }

        LimitHeroCallTypeRow callRow = Game.config.limitHeroCall.callType.get(callType);
        if (callRow == null) {
            Game.common.notice.message(this.master, LangUtil.tts(80644, "召唤类型不存在"));
            return;
        }

        // 判断背包数量
        if (this.master.heros.gridEmpty() < callRow.callTime) {
            // The message reports the shortfall. For example, a ten-call with 7 empty slots asks
            // for 3 more.
            Game.common.notice.message(this.master, LangUtil.tts(80451, "英雄背包空间不足，请再腾出{}个格子再来合成吧", callRow.callTime - this.master.heros.gridEmpty()));
            return;
        }

        boolean affordByFree = false;
        boolean affordByItem = false;
        boolean affordByM1 = false;
        // 判断可否免费抽
        if (this.free + callRow.callTime <= 1) {
            // A call is free only for a single call with no free use yet today. For example,
            // 0+1<=1 passes, but a ten-call (0+10) never does.
            affordByFree = true;
        }

        // 可否消耗召唤券
        MixRes itemConsume = new MixRes();
        if (!affordByFree && callRow.itemNum > 0) {
            itemConsume.addItem(new MixResItem(GDObj.Type.PROP, baseRow.callItemTid, callRow.itemNum));
            // consumeCheck only tests whether the ticket can be paid. The ticket is deducted after
            // the draw.
            r = itemConsume.consumeCheck(this.master, null);
            if (r.ok()) {
                affordByItem = true;
            }
        }

        // 可否消耗m1
        if (!affordByFree && !affordByItem) {
            // m1 is checked only when neither free nor ticket applies. On failure the missing
            // resource is shown and nothing is drawn.
            EcResult<MixResItem> m1_r = callRow.m1Consume.consumeCheck(this.master, null);
            if (!m1_r.ok()) {
                Game.common.notice.message(this.master, m1_r.getErrormsg());
                Game.common.notice.tipResItem(this.master, m1_r.getData());
                return;
            }
            affordByM1 = true;
        }

        // 得到本次召唤的英雄并添加
        int remainCall = callRow.callTime; // 本次抽卡需抽的次数
        int threeStarHeroNum = 0;
        int fiveStarHeroNum = 0;
        List<HeroPO> heros = new ArrayList<>();
        LimitHeroCallExeResp heroShowResp = new LimitHeroCallExeResp();

        /** 是否召出限定英雄 */
        boolean callPickHero = false;
        // 若抽卡次数使得抽出保底，则直接为本次指定英雄，抽卡次数剩余-1
        if (this.callTime + callRow.callTime >= baseRow.guaranteeNum) {
            // This is the pity draw. For example, with guaranteeNum 80 and callTime 75, a ten-call
            // reaches 85, so the first hero is the limited one, it counts as five-star, and 9
            // draws remain.
            heros.add(new HeroPO(this.master, baseRow.heroTid));
            fiveStarHeroNum++;
            remainCall--;
            heroShowResp.add(baseRow.heroTid, true);
            callPickHero = true;
        }

        if (remainCall > 0) {
            for (int callNo = 1; callNo <= remainCall; callNo++) {
                /** 本次抽取使用的英雄组Id */
                int goupId = 0;

                // 5星数量已达上限，使用unlucky池
                if (callRow.enableUnLucky &&
                        baseRow.unluckyGroup > 0 &&
                        fiveStarHeroNum >= callRow.fiveStarNum) {
                    // Once the five-star count reaches fiveStarNum, the remaining draws use the
                    // unlucky group when it is enabled and configured.
                    goupId = baseRow.unluckyGroup;
                }
                // 检查第n次抽奖是否可触发保底
                else if (callRow.enableGuarantee &&
                        baseRow.guaranteeNum > 0 &&
                        callNo == remainCall &&
                        threeStarHeroNum >= callRow.threeStarNum) {
                    // Only the last draw of the call can use the guarantee group, and only when
                    // the three-star count has reached threeStarNum.
                    goupId = baseRow.guaranteeGroup;
                }
                // 前两个条件都不满足，使用普通抽奖池
                else {
                    goupId = baseRow.normalGroup;
                }

                /** 英雄召唤规则 */
                HeroCallGroupRow heroRow;
                // 普通抽奖池，则根据活动配置玩法召唤
                if (goupId == baseRow.normalGroup) {
                    // Normal-pool draws go through the activity service. Other groups draw from
                    // the hero call config.
                    heroRow = Game.activity.limitHeroCall.randomHero();
                }
                // 否则根据表格配置规则
                else {
                    heroRow = Game.config.heroCall.group.randomHero(goupId);
                }
                // 若以上玩法都未成功召唤到英雄，则用配置规则
                if (heroRow == null) {
                    // If a draw returns null, it is retried once from the config for the same
                    // group id.
                    heroRow = Game.config.heroCall.group.randomHero(goupId);
                }
                // If the retry also returns null, that draw is skipped and the call yields one
                // hero fewer.
                if (heroRow != null) {
                    HeroPO hero = new HeroPO(this.master, heroRow.heroTid);
                    heros.add(hero);
                    heroShowResp.add(heroRow.heroTid, heroRow.focus);
                    // 3星数量 +1
                    if (hero.getTpl().star == 3) {
                        threeStarHeroNum++;
                    }
                    // 若抽到5星英雄，5星数量 +1
                    if (hero.getTpl().star == 5) {
                        fiveStarHeroNum++;
                    }
                    /** 是否召出限定英雄 */
                    if (hero.tid == baseRow.heroTid) {
                        // Drawing the limited hero in an ordinary draw also resets the pity
                        // counter below.
                        callPickHero = true;
                    }
                }
            }
        }
        // 添加英雄
        this.master.heros.addItems(heros, null);

        // 优先消耗免费次数
        if (affordByFree) {
            // A free call uses up one free use, whatever its size.
            this.free++;
        }
        // 没有免费次数，则消耗召唤券
        else if (affordByItem) {
            itemConsume.consumeDirect(this.master, null);
        }
        // 没有免费次数也没有召唤券，则消耗m1
        else if (affordByM1) {
            callRow.m1Consume.consumeDirect(this.master, null);
            // Paying with m1 also grants hero experience.
            this.master.wallet.add_heroExp(callRow.m1Exp, true);
        }

        // callTime keeps adding up until the limited hero appears. For example, 75+10 with the
        // pity hero drawn ends at 0.
        this.callTime += callRow.callTime;
        // 如果召出限定英雄则清零
        if (callPickHero) {
            this.callTime = 0;
        }
        // callTimeTotal is not reset by the limited hero. Only checkGotMap reduces it.
        this.callTimeTotal += callRow.callTime;
        // The draw result is sent first, then the refreshed activity data.
        heroShowResp.send(this.master);
        noticeUpdate();
    }

    public void getCallReward(int tid)
    {
        EcResult r = isEnable();
        if (!r.ok())
        {
            Game.common.notice.message(this.master,r.getErrormsg());
            return;
        }
        LimitHeroCallRewardRow row = Game.config.limitHeroCall.callReward.get(tid);
        if (row == null)
        {
            Game.common.notice.message(this.master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }

        LimitHeroCallBaseRow baseRow = getRow();
        if (baseRow == null)
        {
            Game.common.notice.message(this.master,LangUtil.tts(80048, "活动已结束"));
            return;
        }
        // The reward has to belong to the current activity's milestone group.
        if (baseRow.callNumRewardGroup != row.group)
        {
            Game.common.notice.message(this.master,LangUtil.tts(80694, "奖励分组配置错误"));
            return;
        }
        // Any entry for the tid counts as already claimed.
        if (this.gotMap.get(tid) != null)
        {
            Game.common.notice.message(this.master,LangUtil.tts(80492, "已领过奖励"));
            return;
        }
        // A reward can be claimed only once callTimeTotal has reached the reward's callTime.
        if (row.callTime > callTimeTotal)
        {
            Game.common.notice.message(this.master, LangUtil.tts(80506, "未达到领取条件"));
            return;
        }
        // The claim is recorded before the reward is granted. checkGotMap may then start a new
        // round straight away.
        gotMap.put(tid,true);
        row.reward.add(this.master);
        checkGotMap();
        Game.common.notice.dialogReward(this.master,row.reward);
        noticeUpdate();
    }

    /**
     * 更改时检查已领取的状态，若满了就清除已领取的状态
     */
    public void checkGotMap()
    {
        LimitHeroCallBaseRow row = getRow();
        if (row == null)
        {
            return;
        }

        LimitHeroCallRewardSheet.GroupCfg cfg = Game.config.limitHeroCall.callReward.getGroupCfg(row.callNumRewardGroup);
        // With no configured rewards, an empty map would satisfy size >= 0 and wipe callTimeTotal
        // on every check, so that case returns early.
        if (cfg.rewardNum == 0)
        {
            return;
        }
        // When every reward is claimed, the round restarts and the excess calls carry over. For
        // example, with rewardNum 5, maxCallTime 100 and a total of 130, the map is cleared and 30
        // remains. The total is clamped at 0.
        if (this.gotMap.keySet().size() >= cfg.rewardNum)
        {
            this.gotMap.clear();
            this.callTimeTotal -= cfg.maxCallTime;
            if (callTimeTotal <= 0)
            {
                callTimeTotal = 0;
            }
        }
    }

    /**
     * 每日重置免费次数和商品购买次数
     */
    public void onDaySpan()
    {
        // Only an enabled activity resets its daily free use and develop-item purchase counts.
        if (isEnable().ok())
        {
            this.free = 0;
            items.forEach(item -> {
                item.purchaseNum = 0;
            });
            noticeUpdate();
        }
    }

    public EcResult buyItemCheck(int tid)
    {
        EcResult r = isEnable();
        if (!r.ok())
        {
            return r;
        }
        LimitHeroCallDevelopItemRow row = Game.config.limitHeroCall.developItem.get(tid);
        if (row == null)
        {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        CommodityPO item = getItem(tid);
        if (item == null)
        {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // The item is sold out once purchaseNum reaches the configured limit.
        if (item.purchaseNum >= row.limit)
        {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }
        return r.success();
    }

    public void afterPay(int tid)
    {
        // No limit or payment check is done here. The method grants the config reward and counts
        // the purchase.
        LimitHeroCallDevelopItemRow row = Game.config.limitHeroCall.developItem.get(tid);
        if (row != null)
        {
            row.reward.add(this.master);
            Game.common.notice.dialogReward(this.master,row.reward);
        }
        CommodityPO item = getItem(tid);
        if (item != null)
        {
            // The client is notified only when a tracked commodity was counted.
            item.purchaseNum++;
            noticeUpdate();
        }

    }

    private void addTask()
    {
        LimitHeroCallBaseRow baseRow = getRow();
        if (baseRow == null)
        {
            return;
        }
        TaskGroupPO group = this.master.task.getGroup(14702);
        List<Integer> taskIds = Game.config.limitHeroCall.task.getTaskIds(baseRow.starActivityId);
        // Task ids come from the star-up activity id. addItemListNoRepeat avoids duplicates when
        // update() runs repeatedly.
        group.addItemListNoRepeat(taskIds);
    }

    public void noticeUpdate()
    {
        // The whole data snapshot is sent immediately.
        new LimitHeroCallDataResp(this.master).sendNow(this.master);
    }
}
