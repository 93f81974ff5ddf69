/*
 * Keeps one player's state for a hero praying activity and runs its summons: progress toward a
 * guaranteed pick hero, a daily free summon, the chosen hero, and cumulative-summon milestone
 * rewards. update and updateActivity wipe all counters when the configured activity id changes.
 * callExe draws heroes, pays with the free use or items, and advances both counters. getCallReward
 * grants a milestone, and checkGotMap starts a new round once the group's reward count is claimed.
 * Most state changes end in noticeUpdate, which pushes the whole data snapshot to the client.
 */
package com.rennorex.tcg.game.activity.cycle.praying.pool.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.praying.pool.msg.PrayingPoolCallExeResp;
import com.rennorex.tcg.game.activity.cycle.praying.pool.msg.PrayingPoolDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolCallTypeRow;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolHeroRow;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolRewardRow;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet.PrayingPoolRewardSheet;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallGroupRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "英雄祈愿活动数据")
public class MyPrayingPoolPO extends CycleActivityBase {

    /**
     * callExe zeroes this whenever the pick hero appears, whether through the guarantee or a
     * random draw.
     */
    @ApiField(note = "上次触发保底后的召唤次数",description = "触发保底次数后清零")
    @MongoMark
    public int callTime;

    /**
     * Compared with each reward row's callTime; on round rollover checkGotMap subtracts the
     * group's maxCallTime, so surplus summons carry into the next round, floored at 0.
     */
    @ApiField(note = "总的召唤次数",description = "兑换一轮奖励后清零")
    @MongoMark
    public int callTimeTotal;

    /**
     * Because callExe requires free + callTime <= 1, only a single summon made while this is 0 is
     * free, which allows one free summon until onDaySpan resets it.
     */
    @ApiField(note = "今日已使用de免费召唤次数")
    @MongoMark
    public int free;

    @ApiField(note = "祈愿英雄tid")
    @MongoMark
    public int pickHeroTid;

    /**
     * Only the presence of a key counts as claimed; the Boolean value is never read.
     */
    @ApiField(note = "召唤奖励领取状态",description = "Map<奖品tid,是否领取>",keyClass = Integer.class,valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
    public Map<Integer,Boolean> gotMap;

    @Override
    public void initialize(MasterPO master){
        super.initialize(master);
        // Must be non-null before update runs, because updateActivity calls clear on it.
        if(gotMap == null){
            gotMap = new HashMap<>();
        }
    }

    @Override
    public void update() {
        // Passing the same id as the stored one keeps all progress, so repeated update calls do
        // nothing.
        updateActivity(Game.activity.paryingPool.getActivityId(),false);
        // Also rolls over a round whose rewards were all claimed, in case the group config
        // changed.
        checkGotMap();
    }

    @Override
    public int getFuncId() {
        return GDFunc.PRAYING_POOL;
    }

    @Override
    public long getStartTime() {
        // A missing config row yields 0 instead of failing.
        PrayingPoolBaseRow row = Game.config.prayingPool.base.get(activityId);
        if(row == null){
            return 0;
        }
        return row.startTime;
    }

    @JsonIgnore
    public PrayingPoolBaseRow getRow(){
        return Game.config.prayingPool.base.get(activityId);
    }

    public void updateActivity(int newActivityId,boolean send){
        if(activityId == newActivityId){
            return;
        }

        activityId = newActivityId;
        callTime = 0;
        callTimeTotal = 0;
        free = 0;
        pickHeroTid = 0;
        gotMap.clear();
        if(send){
            noticeUpdate();
        }
    }

    /**
     * All checks run before anything is spent: activity row, call type, free hero slots for every
     * summon, a pick hero in both the pool and hero config, and a positive guarantee count for
     * that hero's camp.
     */
    public EcResult callExe(int callType){
        EcResult r = new EcResult();

        PrayingPoolBaseRow baseRow = getRow();
        if(baseRow == null){
            return r.fail(LangUtil.tts(80052,"活动不存在"));
        }

        PrayingPoolCallTypeRow callRow = Game.config.prayingPool.callType.get(callType);
        if(callRow == null){
            return r.fail(LangUtil.tts(80644,"召唤类型不存在"));
        }

        // Example: a 10-summon type with 7 empty slots fails and asks for 3 more.
        if(master.heros.gridEmpty() < callRow.callTime){
            return r.fail(LangUtil.tts(80451,"英雄背包空间不足，请再腾出{}个格子再来合成吧",callRow.callTime - master.heros.gridEmpty()));
        }

        PrayingPoolHeroRow pickHeroRow = Game.config.prayingPool.hero.get(pickHeroTid);
        if(pickHeroRow == null){
            return r.fail(LangUtil.tts(80695,"未选择祈愿英雄"));
        }

        HeroBaseRow heroBaseRow = Game.config.hero.base.get(pickHeroTid);
        if(heroBaseRow == null){
            return r.fail(LangUtil.tts(80696,"祈愿英雄不存在"));
        }

        PrayingPoolBaseRow.CampParam campParam = baseRow.getCampParam(heroBaseRow.camp);
        if(campParam == null || campParam.guaranteeNum <= 0){
            return r.fail(LangUtil.tts(80648,"阵营保底配置错误"));
        }

        boolean affordByFree = false;
        boolean affordByItem = false;
        // Example: free=0 with a single summon gives 0+1=1, so it is free; a ten-summon gives 10,
        // which is never free; once free=1, 1+1=2 requires items.
        if(free + callRow.callTime <= 1){
            affordByFree = true;
        }

        MixRes itemConsume = new MixRes();
        if(!affordByFree && callRow.itemNum > 0){
            itemConsume.addItem(new MixResItem(GDObj.Type.PROP,baseRow.callItemTid,callRow.itemNum));
            // Only checks the items here; they are taken by consumeDirect after the heroes are
            // added.
            r = itemConsume.consumeCheck(master,null);
            if(!r.ok()){
                return r;
            }
            affordByItem = true;
        }

        int remainCall = callRow.callTime;
        int threeStarHeroNum = 0;
        int fiveStarHeroNum = 0;

        List<HeroPO> heros = new ArrayList<>();
        PrayingPoolCallExeResp heroShowResp = new PrayingPoolCallExeResp();
        boolean callPickHero = false;

        //保底
        if(callTime + callRow.callTime >= campParam.guaranteeNum){
            heros.add(new HeroPO(master, pickHeroTid));
            fiveStarHeroNum++;
            remainCall--;
            heroShowResp.add(pickHeroTid,true);
            callPickHero = true;
        }
        if(remainCall > 0) {
            for (int i = 1; i <= remainCall; i++) {
                int goupId;
                // Once five-star results reach callRow.fiveStarNum, every later draw uses the
                // unlucky group; otherwise only the final draw may use the guarantee group, and
                // only after three-star results reach threeStarNum; all other draws use the normal
                // group.
                if (callRow.enableUnLucky && baseRow.unluckyGroup > 0 && fiveStarHeroNum >= callRow.fiveStarNum) {
                    goupId = baseRow.unluckyGroup;
                } else if (callRow.enableGuarantee && campParam.guaranteeNum > 0 && i == remainCall && threeStarHeroNum >= callRow.threeStarNum) {
                    goupId = baseRow.guaranteeGroup;
                } else {
                    goupId = baseRow.normalGroup;
                }

                HeroCallGroupRow heroRow;
                // Only normal-group draws go through the activity's own randomHero with the pick
                // hero row; other groups use the generic group random.
                if (goupId == baseRow.normalGroup) {
                    heroRow = Game.activity.paryingPool.randomHero(goupId, pickHeroRow);
                } else {
                    heroRow = Game.config.heroCall.group.randomHero(goupId);
                }
                if (heroRow == null) {
                    heroRow = Game.config.heroCall.group.randomHero(goupId);//没一个的话随机一个
                }

                // A slot with no row after the fallback adds no hero and changes no counters.
                if (heroRow != null) {
                    HeroPO hero = new HeroPO(master, heroRow.heroTid);
                    heros.add(hero);
                    heroShowResp.add(heroRow.heroTid, heroRow.focus);

                    if (hero.getTpl().star == 3) {
                        threeStarHeroNum++;
                    }
                    if (hero.getTpl().star == 5) {
                        fiveStarHeroNum++;
                    }

                    if (hero.tid == pickHeroTid) {
                        callPickHero = true;
                    }
                }
            }
        }

            master.heros.addItems(heros,null);
            if(affordByFree){
                free++;
            }else if(affordByItem){
                itemConsume.consumeDirect(master,null);
            }

            // Adding first and then zeroing means a pull that yields the pick hero carries no
            // progress forward.
            callTime += callRow.callTime;
            if(callPickHero){
                callTime = 0;
            }

            callTimeTotal += callRow.callTime;

            // Records the summon count in the player's action history.
            master.history.action.allAdvanceCall(callRow.callTime);
            heroShowResp.send(master);
            noticeUpdate();

            return r.success();
    }

    /**
     * Changing the pick hero keeps callTime, so guarantee progress is shared across choices.
     */
    public EcResult pickHero(int pickHeroTid){
        EcResult r = isEnable();
        if(!r.ok()){
            return r;
        }

        if(Game.config.prayingPool.hero.get(pickHeroTid) == null){
            return r.fail(LangUtil.tts(80696,"祈愿英雄不存在"));
        }
        this.pickHeroTid = pickHeroTid;
        noticeUpdate();
        return r.success();
    }

    @JsonIgnore
    public EcResult getCallReward(int tid){
        EcResult r = isEnable();
        if(!r.ok()){
            return r;
        }
        PrayingPoolRewardRow row = Game.config.prayingPool.callReward.get(tid);
        if(row == null){
            return r.fail(LangUtil.tts(80020,"奖励不存在"));
        }

        PrayingPoolBaseRow baseRow = Game.config.prayingPool.base.get(activityId);
        if(baseRow == null){
            return r.fail(LangUtil.tts(80048,"活动已结束"));
        }

        // Rejects reward rows from a group other than the current activity's.
        if(baseRow.callRewardGroup != row.group){
            return r.fail(LangUtil.tts(80694,"奖励分组配置错误"));
        }

        if(gotMap.get(tid) != null){
            return r.fail(LangUtil.tts(80492,"已领过奖励"));
        }

        // Example: a row needing 50 summons with callTimeTotal 42 fails.
        if(row.callTime > callTimeTotal){
            return r.fail(LangUtil.tts(80697,"累计召唤次数不足"));
        }

        // Marked before the reward is granted, then checkGotMap may clear the map at once if this
        // completed the round.
        gotMap.put(tid,true);
        row.reward.add(master);
        Game.common.notice.dialogReward(master,row.reward);
        checkGotMap();
        noticeUpdate();
        return r.success();
    }

    public void checkGotMap(){
        PrayingPoolBaseRow row = getRow();
        if(row == null){
            return;
        }

        PrayingPoolRewardSheet.GroupCfg cfg = Game.config.prayingPool.callReward.getGroupCfg(row.callRewardGroup);
        // A group with rewardNum 0 never rolls over.
        if(cfg.rewardNum == 0){
            return;
        }

        // Example: rewardNum 5, maxCallTime 100, callTimeTotal 120; after the fifth claim the map
        // empties and the total becomes 20.
        if(gotMap.keySet().size() >= cfg.rewardNum){
            gotMap.clear();
            callTimeTotal -= cfg.maxCallTime;
            if(callTimeTotal <= 0){
                callTimeTotal = 0;
            }
        }
    }

    public void onDaySpan(){
        // Restores the free summon only while the activity is enabled.
        if(isEnable().ok()){
            free = 0;
            noticeUpdate();
        }
    }

    public void noticeUpdate(){
        // Sends a full snapshot right away rather than a diff.
        new PrayingPoolDataResp(master).sendNow(master);
    }
}
