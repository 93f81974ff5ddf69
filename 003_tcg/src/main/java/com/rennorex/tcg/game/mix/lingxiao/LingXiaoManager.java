/*
 * Module keeping this server's copy of the cross-server Ling Xiao state. It is loaded from the kv
 * store on start and saved on shutdown. challenge checks local limits and asks the cross server
 * for permission. It then runs the fight against a leveled instance and reports the outcome back.
 * Sync messages from the cross server replace positions, records or the whole list; a full list
 * marks the module ready. A cross change clears the state and asks again.
 */
package com.rennorex.tcg.game.mix.lingxiao;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.mix.lingxiao.row.LingXiaoEvolutionRow;
import com.rennorex.tcg.game.config.mix.lingxiao.row.LingXiaoLimitRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoDataResp;
import com.rennorex.tcg.game.mix.lingxiao.po.LingXiaoRecordPO;
import com.rennorex.tcg.game.mix.lingxiao.spo.LingXiaoCrossWatching;
import com.rennorex.tcg.game.mix.lingxiao.spo.LingXiaoPt;
import com.rennorex.tcg.game.mix.lingxiao.spo.LingXiaoPtList;
import com.rennorex.tcg.game.mix.lingxiao.spo.LingXiaoSPO;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoChallengeWebReq;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoChallengeWebResp;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoFightOverWebReq;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoFightOverWebResp;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.sa.SA;

import java.util.concurrent.locks.ReentrantLock;

public class LingXiaoManager extends StdModule {

    /**
     * Becomes true only after a full position list is applied in handleData, and returns to false
     * on a cross change.
     */
    @ApiField(note = "活动数据是否准备好") public boolean isReady;

    @ApiField(note = "凌霄殿跨服数据") public LingXiaoSPO status;

    public LingXiaoCrossWatching watching = new LingXiaoCrossWatching();

    @ApiField(note = "跨服重组的lock")
    public ReentrantLock lock = new ReentrantLock();

    @Override
    protected void initializeSelf() {
        super.initializeSelf();
        // The state is stored under the key "ling.xiao"; with no saved entry, a fresh object is
        // used. init runs in both cases.
        status = Game.db.kv.find("ling.xiao",LingXiaoSPO.class);
        if(status == null){
            status = new LingXiaoSPO();
        }
        status.init();
    }

    /**
     * Returns the first failing check: player availability, position busy, max evolution, cross
     * request, cross answer, or fight start. A fight that starts is reported to the cross server
     * whether or not that report succeeds.
     */
    public EcResult<? extends Object> challenge(MasterPO master,int tid,int times){
        EcResult<Object> r = master.mix.lingXiao.challengeAvaible(tid);
        if(!r.ok()){
            return r;
        }
        LingXiaoLimitRow limit = Game.config.lingXiao.limit.get(tid);
        LingXiaoPt pt = status.getPt(tid);
        // This check is outside the synchronized block, so two calls can both pass it before
        // either one locks.
        if(pt.fighting){
            return r.fail(LangUtil.tts(80114,"该神位正在挑战中"));
        }
        // Serializes challenges on the same position within this server.
        synchronized (pt){
            // The level row is keyed by the evolution count after this challenge; for example,
            // evolutionTimes 3 with times 1 reads row 4, and a missing row means the top level.
            LingXiaoEvolutionRow evolution = Game.config.lingXiao.evolution.get(pt.evolutionTimes + times);
            if(evolution == null){
                return r.fail(LangUtil.tts(80115,"进化次数已达满级，尽请期待后续"));
            }
            LingXiaoChallengeWebReq req = new LingXiaoChallengeWebReq();
            req.setTid(tid);
            req.setPs(PlaySideBuilder.createByMaster(master, GDFunc.LING_XIAO));
            // The cross server must accept the challenge before any local fight; both transport
            // errors and a rejected response are returned as they are.
            EcResult<LingXiaoChallengeWebResp> challengeWeb_r = Game.cross.api.lingXiao.challenge(req);
            if(!challengeWeb_r.ok()){
                return challengeWeb_r;
            }
            LingXiaoChallengeWebResp webResp = challengeWeb_r.getData();
            if(!webResp.ok()){
                return webResp;
            }
            // The opponent is side 2, built from the limit row's instance at the evolution row's
            // level.
            FightSide sideB = FightSideBuilder.createBySideInstanceWithCustomizeLevel((byte)2,limit.instanceId,evolution.level);
            LingXiaoCrossFTC context = new LingXiaoCrossFTC(tid);
            // Set before the fight starts and cleared again if it fails to start.
            // LingXiaoCrossFTC.handleResult clears it.
            master.mix.lingXiao.fighting = true;
            EcResult<PlayPO> fight_r = Game.fight.start(context, master,sideB.copy(), new FightParam());
            if (!fight_r.ok()) {
                master.mix.lingXiao.fighting = false;
                return r.fail(fight_r.getErrormsg());
            }
            // Uses the play returned by the fight start, reading its winner for the report.
            sendResultToCrossServer(fight_r.getData(),master,tid,times);
        }
        return r.success();
    }

    /**
     * Errors are logged and returned. On success, the play is saved to the shared store only when
     * side 1 won, so only winning replays stay visible across servers.
     */
    private EcResult sendResultToCrossServer(PlayPO play,MasterPO master ,int tid,int times){
        LingXiaoFightOverWebReq webReq = new LingXiaoFightOverWebReq();
        webReq.setFighterIdHex(master._idHex);
        webReq.setTid(tid);
        webReq.setTimes(times);
        webReq.setReplayIdHex(play._idHex);
        webReq.setWin(play.winner == 1);
        EcResult<LingXiaoFightOverWebResp> r = Game.cross.api.lingXiao.fightOver(webReq);
        if(!r.ok()){
            logger.error("向跨服服务器汇报战斗结果时出错：{}" ,r.getErrormsg());
            return r;
        }
        if(play.winner == 1 ){
            Game.db.cross.sharePlay.save(play);
        }
        return new EcResult();
    }

    public void handleRecord(String json){
        // A decode failure yields null and is logged and dropped, with no error sent back.
        LingXiaoRecordPO data = JsonTool.i().q.decode(json,LingXiaoRecordPO.class,null);
        if(data == null){
            logger.error("凌霄殿，处理来自跨服record同步, 但是json解析之后为null");
            return;
        }
        // Routes the record to the holder for its tid.
        status.getRecord(data.tid).handle(data);
    }

    /**
     * Synchronized on the module, so concurrent single-position syncs apply one at a time.
     */
    public synchronized void handleDtData(String json){
        LingXiaoPt data = JsonTool.i().q.decode(json,LingXiaoPt.class,null);
        if(data == null){
            logger.error("凌霄殿，处理来自跨服pt data同步, 但是json解析之后为null");
            return;
        }
        status.updatePt(data);
        // Only syncs flagged send push a refresh to the players watching.
        if(data.send){
            Game.mix.lingXiao.watching.sendMsg(new LingXiaoDataResp());
        }
    }

    public void handleData(String json){
        LingXiaoPtList data = JsonTool.i().q.decode(json,LingXiaoPtList.class,null);
        if(data == null){
            logger.error("凌霄殿，处理来自跨服神位数据同步, 但是json解析之后为null");
            return;
        }
        // If applying the list throws, the error is logged and isReady keeps its previous value.
        try{
            lock.lock();
            status.updatePtList(data);
            isReady = true;
            // Online masters recheck their titles against the new list.
            Game.master.holder.activeForOnline(masterPO->masterPO.mix.lingXiao.checkTitle());
        }catch (Exception e){
            logger.error("凌霄殿，处理来自跨服神位数据同步时出错", e);
            return;
        } finally {
            lock.unlock();
        }
    }

    public void onMqReady(){
        // Asks the cross server for the full data, with a null body.
        SA.mq.cross.send("server","ling-xiao-data-req",null);
        logger.info("发送了申请消息");
    }

    @Override
    protected void onCrossChangedSelf() {
        // Readiness and state are reset before asking again, so data from the previous cross
        // server is not served meanwhile.
        isReady = false;
        status.init();
        onMqReady();
    }

    public void save(){
        Game.db.kv.save(status);
    }

    public void clearData(){
        Game.cross.api.lingXiao.clear();
    }

    @Override
    public void onDaySpanSelf() {
        // Called on day change to expire records.
        status.recordExpire();
    }

    @Override
    public void onShutdownSelf(){
        // State is persisted once on shutdown, through the same path as save.
        save();
    }
}
