/*
 * Holds one player's cross-server ladder state: current rank, a shared attempt counter, ranks
 * admired today, a bounded battle history and a cache of opponents keyed by rank. Most actions
 * call the cross server through Game.cross.api.ladder and then take rank and opponentMap from its
 * reply. challenge runs the fight locally, saves the play and video, records it and reports the
 * outcome back. Plays where this player was challenged are kept remotely as LadderPlayPO and
 * imported into recordsList by getRecordList. onDaySpan and onWeekSpan reset counters and rank on
 * time boundaries.
 */
package com.rennorex.tcg.game.pvp.ladder.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoConstruct;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDLadder;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.ladder.LadderFTC;
import com.rennorex.tcg.game.pvp.ladder.LadderOpponent;
import com.rennorex.tcg.game.pvp.ladder.LadderOpponentFindReq;
import com.rennorex.tcg.game.pvp.ladder.LadderOpponentFindResp;
import com.rennorex.tcg.game.pvp.ladder.LadderRankData;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 我的跨服天梯赛数据
 *
 */
@ApiClass(note = "我的跨服天梯赛数据")
public class MyLadderPO extends MPO {
    
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Keyed by opponent rank, so a later entry with the same rank replaces the earlier one. Only
     * getOppoListFromCross and updateOppos fill it, and both clear it first.
     */
    @ApiField(note = "自己的对手列表", keyClass = Integer.class, valueClass = LadderOpponent.class)
    private Map<Integer, LadderOpponent> opponentMap;

    @ApiField(note = "跨服天梯赛排名")
    @MongoMark
    private int                     rank               = 1001;

    @ApiField(note = "挑战次数记录")
    @MongoMark
    private PlayTimesPO             playTimes;

    /**
     * Millisecond timestamp read only by checkRefreshTime; the initial 0 lets the first check
     * pass.
     */
    private long                    lastRefreshTime    = 0L;

    /**
     * Millisecond timestamp that throttles the cross fetch in getRecordList; 0 makes the first
     * call fetch.
     */
    private long                    lastPlayListTime   = 0L;

    @ApiField(note = "点赞", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    private List<Integer>                admireRanks;
    
    @ApiField(note = "个人挑战记录", valueClass = LadderRecordPO.class)
    @MongoMark(elementClass = LadderRecordPO.class)
    @MongoConstruct(decodeClass = LinkedList.class)
    private LinkedList<LadderRecordPO>   recordsList;

    @Override
    public void initialize(MasterPO master) {
        // Each member is created only when it is null, so values already loaded into these fields
        // are kept.
        if (playTimes == null) {
            playTimes = new PlayTimesPO();
            playTimes.initialize();
        }
        super.initialize(master);
        if (null == opponentMap) {
            opponentMap = new HashMap<>();
        }
        if (null == admireRanks) {
            admireRanks = new ArrayList<>();
        }
        if (null == recordsList) {
            recordsList = new LinkedList<>();
        }
    }
    
    @Override
    public void update() {
        super.update();
    }

    private void getOppoListFromCross() {
        // The cache is cleared before the request, so on failure it stays empty and
        // getAllOpponents will ask again on its next call.
        opponentMap.clear();
        LadderOpponentFindReq req = new LadderOpponentFindReq();
        req.rank = rank;
        EcResult<LadderOpponentFindResp> rt = Game.cross.api.ladder.findOpponents(req);
        if (rt.ok()) {
            rt.getData().oppoList.forEach(lo ->{
                LadderOpponent opponent = opponentMap.put(lo.rank, lo);
            });
        } else {
            logger.error("get oppolist from cross failed, rank: " + rank);
        }
    }

    public LadderOpponent getOpponent(int ladderLevel) {
        // Returns a copy() of the cached entry; the rank must already be a key in opponentMap.
        return opponentMap.get(ladderLevel).copy();
    }

    /**
     * Builds this player's own entry for others to fight: current rank, not fighting, real, with
     * power recalculated for the context's position before the side is built. If building fails,
     * an empty FightSide is used and the error is logged, so lo.fs is never null afterwards.
     */
    public LadderOpponent genLadderOpponent(byte team, FightTaskContext context, MasterPO master, FightParam param) {
        LadderOpponent lo = new LadderOpponent();
        lo.rank = rank;
        lo.isFighting = false;
        lo.unreal = false;
        lo.set_id(master._id);
        PowerCalc.calc(master, context.getPositionApply());
        EcResult<FightSide> r_side = FightSideBuilder.createByMaster(team, master, context.getPositionApply(), param);
        if (!r_side.ok()) {
            logger.error("gen side error, id: " + master.profile.name + ", erromsg: " + r_side.getErrormsg());
            lo.fs = new FightSide();
        } else {
            lo.fs = r_side.getData();
        }
        lo.fs.ps.ms.read(master);
        return lo;
    }

    /**
     * 挑战
     */
    public EcResult challenge(MasterPO master, int ladderLevel) {
        // 判断次数
        EcResult r_times = playTimes.available(master, getFightFuncId());
        // Attempts are checked here but only counted after the outcome has been sent to the cross
        // server.
        if (!r_times.ok()) {
            return r_times.fail(LangUtil.tts(80212, "挑战次数不足"));
        }
        
        LadderOpponentFindReq req = new LadderOpponentFindReq();
        req.rank = ladderLevel;
        req.idHex = master.get_idHex();
        EcResult<LadderOpponentFindResp> resultCross = Game.cross.api.ladder.challengeOpponent(req);
        if (!resultCross.ok()) {
            return resultCross.fail("request data error");
        }
        // retCode 1 and 2 are refusals from the cross server, each turned into its own localized
        // failure.
        if (1 == resultCross.getData().retCode) {
            return resultCross.fail(LangUtil.tts(80213, "当前天梯层战斗未结束"));
        }
        if (2 == resultCross.getData().retCode) {
            return resultCross.fail(LangUtil.tts(80202, "久远信息请刷新界面"));
        }
        LadderOpponent lo;
        // The opponent in the cross reply is preferred; if the list is empty, the locally cached
        // opponent at that level is used.
        if (!resultCross.getData().oppoList.isEmpty()) {
             lo = resultCross.getData().oppoList.get(0);
        } else {
            lo = master.pvp.ladder.getOpponent(ladderLevel);
        }

        FightSide sideB = lo.fs;
        if (sideB == null) {
            return resultCross.fail("FightSide == null" + LangUtil.tts(80214, "请联系开发人员排查问题"));
        }
        // 阵法
        LadderFTC context = new LadderFTC();
        context.setPositionApply(1001);
        // The fight runs on this server against a copy() of the opponent's side; a failed fight
        // returns before any video, record or attempt is stored.
        EcResult<PlayPO> r_fight = Game.fight.start(context, master, sideB.copy(), null);
        if (!r_fight.ok()) {
            return r_fight;
        }
        PlayPO play = r_fight.getData();
        
        VideoPO video = new VideoPO();
        ReplayProfile replayProfile = ReplayProfile.buildProfile(r_fight.getData());
        // Both ranks are taken before rank is updated from the result, so the replay shows the
        // standings at fight time.
        replayProfile.extraA.rank = rank;
        replayProfile.extraB.rank = lo.rank;
        video.replayProfile = replayProfile;
        // The video goes to the player's own video hall and to the global video store, each as a
        // separate copy().
        master.videoHall.addVideo(1, video.copy());
        // 添加录像
        Game.video.addVideo(6, video.copy());

        Game.db.play.save(play);
        
        LadderRecordPO recordPO = new LadderRecordPO();
        recordPO.msA = play.a.ms;
        recordPO.msB = play.b.ms;
        recordPO.rankA = rank;
        recordPO.rankB = lo.rank;
        recordPO.winner = play.winner;
        recordPO.replayIdHex = play.get_idHex();
        recordPO.recordTime = play.createDate.getTime();
        master.pvp.ladder.addRecord(recordPO);
        
        LadderOpponentFindReq resultReq = new LadderOpponentFindReq();
        resultReq.rank = ladderLevel;
        // The position set for the fight is reset, so the snapshot sent back is built from the
        // context's default position.
        context.resetPositionApply();
        resultReq.challenger = this.genLadderOpponent((byte) 2, context, master, null);
        // The challenger counts as the winner only when play.winner is 1.
        resultReq.isWin = r_fight.getData().winner == 1;
        // Only a real opponent gets the play written to the cross play collection, from which
        // updateBeChallengedRecordList later loads plays by player id.
        if (!lo.unreal) {
            LadderPlayPO p = new LadderPlayPO(recordPO.rankA, recordPO.rankB, play);
            Game.db.cross.crossPlay.update(p);
        }
        EcResult<LadderOpponentFindResp> ladderResp = Game.cross.api.ladder.challengeResult(resultReq);
        // 增加次数
        playTimes.added();
        if (ladderResp.ok()) {
            rank = ladderResp.getData().rank;
            this.updateOppos(ladderResp.getData());
        } else {
            logger.error("ladder challenge result error");
            return ladderResp;
        }
        // 胜负结果
        return ladderResp.success();
    }


    /**
     * Rank and opponent cache are replaced from the refresh reply; on failure both stay unchanged.
     */
    public EcResult refreshLadder(MasterPO master) {
        LadderOpponentFindReq resultReq = new LadderOpponentFindReq();
        resultReq.rank = rank;
        resultReq.idHex = master.get_idHex();
        EcResult<LadderOpponentFindResp> resp = Game.cross.api.ladder.ladderRefresh(resultReq);
        if (!resp.ok()) {
            return resp;
        }
        updateOppos(resp.getData());
        setRank(resp.getData().rank);
        return resp;
    }

    private void updateOppos(LadderOpponentFindResp resp) {
        // The cache is cleared and then refilled keyed by rank; for duplicate ranks the last one
        // in oppoList wins.
        opponentMap.clear();
        resp.oppoList.forEach(op -> {
            LadderOpponent opponent = opponentMap.put(op.rank, op);
        });
    }

    /**
     * 点击挑战按钮 领取奖励
     */
    public EcResult<PlayTimesPO> clickChallenge(MasterPO master) {
        // Shares the attempt counter with challenge: each successful call grants a copy of
        // GDLadder.FIGHT_CLICK_REWARD, uses one attempt and returns the updated counter as data.
        EcResult r = playTimes.available(master, getFightFuncId());
        if (r.ok()) {
            MixRes reward = GDLadder.FIGHT_CLICK_REWARD.copy();
            reward.add(master, true, 22);
            Game.common.notice.dialogReward(master, reward);
            playTimes.added();
            r.setData(playTimes);
        } else {
            r.fail(LangUtil.tts(80212, "挑战次数不足"));
        }
        return r;
    }

    /**
     * 挑战的功能ID
     */
    public int getFightFuncId() {
        // The same function id is used for both attempt checks, so challenge and clickChallenge
        // draw on one allowance.
        return 91000;
    }

    /**
     * get rank
     */
    public int getRank() {
        return rank;
    }
    
    /**
     * set rank
     */
    public void setRank(int rk) {
        this.rank = rk;
    }
    
    /**
     * 重置rank
     */
    public void resetRank() {
        this.setRank(1001);
    }
    
    public PlayTimesPO getPlayTimes() {
        return playTimes;
    }

    public void getAllOpponents(Consumer<LadderOpponent> lo) {
        // The cache is filled lazily; if the fetch fails the map stays empty and the consumer is
        // never called.
        if (opponentMap.isEmpty()) {
            getOppoListFromCross();
        }
        opponentMap.values().forEach(lo);
    }

    public void onWeekSpan() {
        this.resetRank();
        this.opponentMap.clear();
    }

    public void onDaySpan() {
        playTimes.reset();
        admireRanks.clear();
        // Rank is reset weekly by onWeekSpan and also here on days when dayOfWeekCn() returns 2.
        if ( 2 == TimeTools.dayOfWeekCn()) {
            this.resetRank();
        }
    }

    public List<LadderRankData> getRankList(int count) {
        List<LadderRankData> msList = new ArrayList<>();
        List<LadderOpponent> oppoList = Game.pvp.ladder.getRankList();
        for(LadderOpponent oppo : oppoList) {
            LadderRankData rankData = new LadderRankData();
            rankData.myRank = oppo.rank;
            rankData.owner = oppo.fs.ps.ms;
            rankData.admiredTimes = oppo.admireTimes;
            msList.add(rankData);
            // Stops as soon as count entries are collected. For example, count 3 over 10 entries
            // gives 3. A count of 0 or less never matches a size of at least 1, so the whole list
            // is returned.
            if (msList.size() == count) {
                break;
            }
        }
        return msList;
    }
    
    public boolean checkRefreshTime() {
        // For example, a refresh at t=10000 fails the check at 13999 and passes at 14000.
        return System.currentTimeMillis() - lastRefreshTime >= 4000L;
    }
    
    public void setRefreshTime() {
        lastRefreshTime = System.currentTimeMillis();
    }

    public void onPositionChange(MasterPO master) {
        // positionApply is never set on this context, so the defense snapshot uses LadderFTC's
        // default position; a failed update is only logged.
        LadderFTC context = new LadderFTC();
        LadderOpponentFindReq req =new LadderOpponentFindReq();
        req.challenger = this.genLadderOpponent((byte) 2, context, master, null);
        EcResult result = Game.cross.api.ladder.ladderUpdateDefense(req);
        if(!result.ok()){
            logger.error("update defense error, idHex: " + master.get_idHex());
        }
    }

    private boolean isAdmired(int rank) {
        for(int rk : admireRanks){
            if(rank == rk) return true;
        }
        return false;
    }

    private boolean isMaxAdmireTimes() {
        return admireRanks.size() >= GDLadder.ADMIRE_TIMES;
    }
    
    public List<Integer> getAdmireRanks() {
        return admireRanks;
    }

    /**
     * Checks run in this order: daily limit, same rank already admired, cross call, retCode. The
     * rank is recorded only after all of them pass, so a refused admire does not use up a daily
     * admire.
     */
    public EcResult handleLadderAdmire(MasterPO master, int rank) {
        EcResult r = new EcResult();
        if (isMaxAdmireTimes()) {
            r.fail(LangUtil.tts(80215, "今日点赞次数已用完"));
            return r;
        }
        if (isAdmired(rank)) {
            r.fail(LangUtil.tts(80198, "已点赞"));
            return r;
        }
        LadderOpponentFindReq req = new LadderOpponentFindReq();
        req.rank = rank;
        EcResult<LadderOpponentFindResp> resp = Game.cross.api.ladder.ladderAdmire(req);
        if (!resp.ok()) {
            return resp;
        }
        if (1 == resp.getData().retCode) {
            r.fail("rank error");
            return r;
        }
        admireRanks.add(rank);
        MixRes reward = GDLadder.ADMIRE_REWARD.copy();
        reward.add(master, true, 24);
        Game.common.notice.dialogReward(master, reward);
        return r.success();
    }
    
    public void addRecord(LadderRecordPO recordPO) {
        // For example, with a limit of 10 and 10 records held, the oldest is removed before the
        // append, so the size stays at 10.
        if (this.recordsList.size() >= GDLadder.MY_RECORD_MAX) {
            this.recordsList.removeFirst();
        }
        this.recordsList.add(recordPO);
    }

    public LinkedList<LadderRecordPO> getRecordList(MasterPO master) {
        // The cross fetch runs only when more than 15000 ms have passed; 15000 exactly is not
        // enough.
        if (System.currentTimeMillis() - lastPlayListTime > 1000 * 15) {
            updateBeChallengedRecordList(master, master.get_idHex());
            this.lastPlayListTime = System.currentTimeMillis();
        }
        return this.recordsList;
    }
    
    private void updateBeChallengedRecordList(MasterPO master, String idHex) {
        List<LadderPlayPO> playList = Game.db.cross.crossPlay.loadPlayList(idHex);
        // With no remote plays the method returns early, and the delete below is skipped.
        if(playList.isEmpty()){
            return;
        }
        // Each remote play is saved locally and turned into a record with the ranks stored on its
        // LadderPlayPO, not this player's current rank.
        playList.forEach(p ->{
            PlayPO play = p.play;
            Game.db.play.save(play);
            LadderRecordPO recordPO = new LadderRecordPO();
            recordPO.msA = play.a.ms;
            recordPO.msB = play.b.ms;
            recordPO.rankA = p.rankA;
            recordPO.rankB = p.rankB;
            recordPO.winner = play.winner;
            recordPO.replayIdHex = play.get_idHex();
            recordPO.recordTime = play.createDate.getTime();
            master.pvp.ladder.addRecord(recordPO);
        });
        // The remote list for this id is deleted after import, so the next fetch does not add the
        // same plays again.
        Game.db.cross.crossPlay.deletePlayList(idHex);
    }
}
