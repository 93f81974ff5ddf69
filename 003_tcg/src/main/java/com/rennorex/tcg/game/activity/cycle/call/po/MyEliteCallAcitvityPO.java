/*
 * Keeps one player's progress in the elite summon activity: a pity counter, a running summon
 * total, today's free uses, claimed milestone rewards and the chosen hero. initialize and
 * updateActivity wipe all progress when the live activity id changes. callExe checks config, bag
 * space and cost before rolling anything, then adds heroes, charges the cost, updates counters and
 * sends results. getCallReward pays milestones against callTimeTotal, and checkGotMap starts a new
 * round once every milestone is claimed. Each action that changes state ends with noticeUpdate
 * pushing a full data response to the client.
 */
package com.rennorex.tcg.game.activity.cycle.call.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallDataResp;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallExeResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallRewardRow;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallRow;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallTypeRow;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.EliteCallRewardSheet;
import com.rennorex.tcg.game.config.d.GDEliteCall;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallGroupRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "精英召唤活动数据")
public class MyEliteCallAcitvityPO extends CycleActivityBase {
    /**
     * Grows by each batch size and drops to zero after any batch that yields the picked hero,
     * whether it came from the guarantee or from a random roll.
     */
    @ApiField(note = "上次触发保底后的召唤次数",description = "触发保底次数后清零")
    @MongoMark
    public int callTime;

    /**
     * Milestone thresholds are compared with this value; checkGotMap subtracts the group's
     * maxCallTime when a round of rewards is finished.
     */
    @ApiField(note = "累计召唤次数",description = "活动期间不清零")
    @MongoMark
    public int callTimeTotal;

    /**
     * Checked against GDEliteCall.FREE in callExe and set back to zero by onDaySpan.
     */
    @ApiField(note = "今日已使用de免费召唤次数")
    @MongoMark
    public int free;

    /**
     * Only the presence of a key marks a reward as claimed; the stored value is never read.
     */
    @ApiField(note = "召唤奖励领取状态",description = "Map<奖品tid,是否领取>",keyClass = Integer.class,valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
    public Map<Integer,Boolean> gotMap;

    @ApiField(note = "当前选择的英雄",description = "")
    @MongoMark
    public int pickHeroTid;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // updateActivity replaces gotMap only when the id changes, so a stored map that loads as
        // null must be created here before checkGotMap reads it.
        if(gotMap==null)
            gotMap=new HashMap<>();

        // Passing false sends nothing during initialization; a changed activity id resets all
        // progress.
        updateActivity(Game.activity.eliteCall.getActivityId(),false);
        // Runs after the possible reset so that a stored pick that is no longer configured is
        // replaced by the first listed hero.
        updatePickHero();

        // Finishes a reward round that was already complete in the loaded data.
        checkGotMap();
    }

    @Override
    public int getFuncId() {
        return GDFunc.ELITE_CALL;
    }

    @Override
    public long getStartTime() {
        EliteCallRow row=getRow();
        // Returns 0 when the current activityId has no config row.
        if(row==null)
            return 0;
        return row.startTime;
    }

    @JsonIgnore
    public EliteCallRow getRow(){
        return Game.config.cycleActivity.callBase.get(activityId);
    }

    /**
     * 更新活动ID
     * @param newActivityId
     * @param send
     */
    public void updateActivity(int newActivityId,boolean send){
        // An unchanged id keeps all progress, so repeated calls do no harm.
        if(activityId==newActivityId)
            return;

        activityId=newActivityId;
        callTime=0;
        callTimeTotal=0;
        free=0;
        gotMap=new HashMap<>();
        pickHeroTid=0;

        // The new activity's first configured hero becomes the default pick; it stays 0 if none
        // are listed.
        EliteCallRow baseRow=Game.config.cycleActivity.callBase.get(activityId);
        if(baseRow!=null&& baseRow.pickHeroParams!=null&& baseRow.pickHeroParams.size()>0){
            // 默认选中第一个
            pickHeroTid= baseRow.pickHeroParams.get(0).heroTid;
        }

        if(send)
            noticeUpdate();
    }

    /**
     * 进行召唤
     * @param callType
     */
    public void callExe(int callType){
        // Every check below runs before anything is granted or charged; each failure sends a
        // message and returns with no state changed.
        EcResult r=this.isEnable();
        if(!r.ok()){
            Game.common.notice.message(master,r.getErrormsg());
            return;
        }

        EliteCallRow baseRow=Game.config.cycleActivity.callBase.get(activityId);
        if(baseRow==null){
            Game.common.notice.message(master, LangUtil.tts(80052,"活动不存在"));
            return;
        }

        EliteCallTypeRow callRow=Game.config.cycleActivity.callType.get(callType);
        if(callRow==null){
            Game.common.notice.message(master, LangUtil.tts(80644,"召唤类型不存在"));
            return;
        }

        // 自选英雄检测
        EliteCallRow.PickHeroParam pickHeroParam= baseRow.getHeroParam(pickHeroTid);
        // The stored pick must still be listed in this activity's config; pickHero and
        // updatePickHero keep it valid.
        if(pickHeroParam==null){
            Game.common.notice.message(master,LangUtil.tts(80646,"自选英雄不存在"));
            return;
        }

        HeroBaseRow heroBaseRow= Game.config.hero.base.get(pickHeroParam.heroTid);
        if(heroBaseRow ==null){
            Game.common.notice.message(master,LangUtil.tts(80647,"自选的英雄配置错误"));
            return;
        }

        // The pity threshold comes from the picked hero's camp and must be positive.
        EliteCallRow.CampParam campParam= baseRow.getCampParam(heroBaseRow.camp);
        if(campParam==null|| campParam.guaranteeNum<=0){
            Game.common.notice.message(master,LangUtil.tts(80647,"阵营保底配置错误"));
            return;
        }

        // 空位检测
        if(master.heros.gridEmpty()<callRow.callTime){
            Game.common.notice.message(master,LangUtil.tts(80451,"英雄背包空间不足，请再腾出{}个格子再来合成吧",callRow.callTime-master.heros.gridEmpty()));
            return;
        }

        // 消耗检测
        boolean affordByFree=false;
        // Cost sources are tried in order: free, then the item, then m1. Here they are only
        // checked; the chosen one is charged after the heroes are added.
        boolean affordByItem=false;
        boolean affordByM1=false;
        // The whole batch must fit inside the remaining free allowance; a batch only partly
        // covered is not free.
        if(free+callRow.callTime<= GDEliteCall.FREE)
            affordByFree=true;

        if(!affordByFree
                &&callRow.itemConsume!=null){
            r=callRow.itemConsume.consumeCheck(master,null);
            if(r.ok())
                affordByItem=true;
        }

        if(!affordByFree&&!affordByItem){
            // If the m1 check fails, the player gets both the error and a tip for the result's
            // data item.
            EcResult<MixResItem> m1_r=callRow.m1Consume.consumeCheck(master,null);
            if(!m1_r.ok()){
                Game.common.notice.message(master,m1_r.getErrormsg());
                Game.common.notice.tipResItem(master,m1_r.getData());
                return;
            }
            affordByM1=true;
        }

        // 进入召唤阶段
        int remainCall=callRow.callTime;
        // These counts steer group selection for later rolls within the same batch.
        int fourStarHeroNum=0;
        int fiveStarHeroNum=0;
        List<HeroPO> heros=new ArrayList<>();
        EliteCallExeResp heroShowResp=new EliteCallExeResp();
        boolean callPickHero=false;

        // 阵营保底
        if(callTime+callRow.callTime>=campParam.guaranteeNum){
            // Pity example: guaranteeNum 10, callTime 8, a 10-call batch gives 18 >= 10, so the
            // first hero is the picked hero, counted as five-star, leaving 9 rolls.
            heros.add(new HeroPO(master,pickHeroTid));
            fiveStarHeroNum++;
            remainCall--;
            heroShowResp.add(pickHeroTid,true);

            callPickHero=true;
        }

        // 以剩下可抽的次数进行抽取
        if(remainCall>0) {
            // Each roll first tries the unlucky group once five-stars reach FIVE_STAR_MAX. Only on
            // the last roll, if four- and five-stars together are at most FOUR_STAR_MIN, it tries
            // the lucky group; otherwise it uses the normal group.
            for (int i = 1; i <= remainCall; i++) {
                int goupId = 0;
                // 倒霉蛋组
                if(callRow.enableUnLucky
                        && baseRow.unluckyGroup>0
                        && fiveStarHeroNum>= GDEliteCall.FIVE_STAR_MAX){
                    goupId=baseRow.unluckyGroup;
                }else
                // 欧酋组
                if(callRow.enableLucky
                        && baseRow.luckyGroup>0
                        && i==remainCall
                        && fiveStarHeroNum+fourStarHeroNum<= GDEliteCall.FOUR_STAR_MIN){
                    goupId=baseRow.luckyGroup;
                }else{
                    // 普通组
                    goupId=baseRow.normalGroup;
                }

                // 普通组按自选英雄抽取，其余组直接从配置组中随机
                HeroCallGroupRow heroRow;
                // Only the normal group draws through eliteCall.randomHero, keyed on the picked
                // hero; the other groups draw straight from the config group.
                if(goupId== baseRow.normalGroup){
                    heroRow= Game.activity.eliteCall.randomHero(pickHeroTid);
                }else{
                    heroRow=Game.config.heroCall.group.randomHero(goupId);
                }

                // The retry draws from the chosen group's config, so a normal-group roll that
                // fails falls back to the plain normalGroup pool.
                if(heroRow==null) {
                    // 未抽到时从配置组中再随机一次
                    heroRow = Game.config.heroCall.group.randomHero(goupId);
                }

                // A roll that still yields nothing adds no hero, so the batch can hold fewer
                // heroes than callRow.callTime.
                if(heroRow!=null){
                    HeroPO hero=new HeroPO(master,heroRow.heroTid);
                    heros.add(hero);

                    heroShowResp.add(heroRow.heroTid,heroRow.focus);
                    // 给运气值
                    if(hero.getTpl().star==4)
                        fourStarHeroNum++;
                    if(hero.getTpl().star==5)
                        fiveStarHeroNum++;
                    // Rolling the picked hero by chance also resets the pity counter below.
                    if(hero.tid==pickHeroTid)
                        callPickHero=true;
                }
            }
        }

        // Bag space was checked earlier against the full batch size.
        master.heros.addItems(heros,null);

        // 扣消耗
        if(affordByFree){
            // The free branch adds one use to the daily counter.
            free++;
        }else if(affordByItem){
            callRow.itemConsume.consumeDirect(master,null);
        }else if(affordByM1){
            // Only the m1 branch also grants the extra hero experience.
            callRow.m1Consume.consumeDirect(master,null);
            // 额外的英雄经验奖励
            master.wallet.add_heroExp(callRow.m1Exp,true);
        }

        // 保底次数
        callTime+=callRow.callTime;
        // Continuing the example, callTime becomes 18 and then 0, because the guarantee delivered
        // the picked hero.
        if(callPickHero)
            callTime=0;
        // 累计次数
        callTimeTotal+=callRow.callTime;

        // 往客户端发送召唤的英雄tid
        heroShowResp.send(master);

        // 刷新界面
        this.noticeUpdate();

        // 召唤计数
        master.history.action.eliteCall(callRow.callTime);
        // Both history counters get the batch size, not the number of heroes actually added.
        master.history.action.allAdvanceCall(callRow.callTime);
    }

    /**
     * 领取召唤奖励
     * @param tid
     */
    public void getCallReward(int tid){
        EcResult r=this.isEnable();
        if(!r.ok()){
            Game.common.notice.message(master,r.getErrormsg());
            return;
        }

        EliteCallRewardRow row=Game.config.cycleActivity.callReward.get(tid);
        if(row==null){
            Game.common.notice.message(master,LangUtil.tts(80020,"奖励不存在"));
            return;
        }

        EliteCallRow baseRow=Game.config.cycleActivity.callBase.get(activityId);
        if(baseRow==null){
            Game.common.notice.message(master,LangUtil.tts(80048,"活动已结束"));
            return;
        }

        // The reward row must belong to the current activity's reward group, so ids from other
        // groups are rejected as missing.
        if(baseRow.callRewardGroup!=row.group){
            Game.common.notice.message(master,LangUtil.tts(80020,"奖励不存在"));
            return;
        }

        // Any entry for the tid, whatever its value, counts as claimed.
        if(gotMap.get(tid)!=null){
            Game.common.notice.message(master,LangUtil.tts(80492,"已领过奖励"));
            return;
        }

        if(row.callTime>callTimeTotal){
            Game.common.notice.message(master,LangUtil.tts(80506,"未达到领取条件"));
            return;
        }

        // The reward is marked before it is granted.
        gotMap.put(tid,true);

        row.reward.add(master);

        // 通知并刷新界面
        Game.common.notice.dialogReward(master,row.reward);
        // checkGotMap may clear the map and lower the total before the update is sent, so the
        // client sees the new round.
        this.checkGotMap();
        this.noticeUpdate();
    }

    /**
     * 选择自选英雄
     * @param heroTid
     */
    public void pickHero(int heroTid){
        EcResult r=this.isEnable();
        if(!r.ok()){
            Game.common.notice.message(master,r.getErrormsg());
            return;
        }

        EliteCallRow baseRow=Game.config.cycleActivity.callBase.get(activityId);
        if(baseRow==null){
            Game.common.notice.message(master,LangUtil.tts(80048,"活动已结束"));
            return;
        }

        EliteCallRow.PickHeroParam pickHeroParam= baseRow.getHeroParam(heroTid);
        if(pickHeroParam==null){
            Game.common.notice.message(master,LangUtil.tts(80646,"自选英雄不存在"));
            return;
        }

        pickHeroTid=heroTid;

        this.noticeUpdate();
    }

    /**
     * 更新自选英雄，当前选择不在配置中时改为第一个
     */
    public void updatePickHero(){
        EliteCallRow baseRow=Game.config.cycleActivity.callBase.get(activityId);
        if(baseRow==null){
            return;
        }

        EliteCallRow.PickHeroParam pickHeroParam= baseRow.getHeroParam(pickHeroTid);
        // A valid pick is kept; if the config lists no heroes, the pick is left unchanged.
        if(pickHeroParam==null&& baseRow.pickHeroParams.size()>0){
            pickHeroTid= baseRow.pickHeroParams.get(0).heroTid;
        }
    }

    /**
     * 检测是否已经领完首轮奖励了，若是，则清空已领列表，重置召唤次数
     */
    public void checkGotMap(){
        EliteCallRow row=getRow();
        if(row==null)
            return;

        EliteCallRewardSheet.GroupCfg cfg=Game.config.cycleActivity.callReward.getGroupCfg(row.callRewardGroup);
        // A group with rewardNum 0 never rolls over.
        if(cfg.rewardNum==0){
            return;
        }

        // Example: rewardNum 5, maxCallTime 100, callTimeTotal 130; the fifth claim clears the map
        // and leaves 30 toward the next round.
        if(gotMap.keySet().size()>=cfg.rewardNum){
            gotMap.clear();

            // 首刷奖励完成，把总的抽卡次数累计给减少掉
            callTimeTotal-=cfg.maxCallTime;
            // Keeps the total at zero or above if it was below maxCallTime.
            if(callTimeTotal<=0)
                callTimeTotal=0;
        }
    }

    public void onDaySpan(){
        // The free count resets only while the activity is enabled.
        if(isEnable().ok()){
            free=0;

            this.noticeUpdate();
        }
    }

    /**
     * 刷新界面，直接发
     */
    public void noticeUpdate(){
        new EliteCallDataResp(master).sendNow(master);
    }
}
