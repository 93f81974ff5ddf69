/*
 * Holds one player's cross-server 3v3 arena state and runs the challenge flow against the
 * cross-server API. challenge(String) asks the cross server for the opponent, charges the entry
 * cost and starts at position 33001. challenge(int) then fights positions 33001 to 33003 in order,
 * putting each result into funcIdWinMap. Once two of the three positions are won, or two are lost,
 * handleAllChallengeOver computes score changes and reports them to the cross server. It then
 * offers three reward ids, grants the first, stores a record and clears isFighting. Daily
 * counters, admires and box claims reset in onDaySpan, and rank updates go through setRank so
 * maxRank keeps the best rank seen.
 */
package com.rennorex.tcg.game.pvp.crosspvp.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoConstruct;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDCrossPvp;
import com.rennorex.tcg.game.config.pvp.crosspvp.row.CrossPvpChanllengeRewardRow;
import com.rennorex.tcg.game.config.pvp.crosspvp.row.CrossPvpDailyBoxRewardRow;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpCommonReq;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpCommonResp;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpFTC;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpOppoData;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpOpponent;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpRankData;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpChallengeResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpOneWinResultResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpResp;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我的跨服3v3数据")
public class MyCrossPvpPO extends MPO {

    /**
     * Cached opponents, filled lazily by getAllOpponents or replaced by refreshCrossPvp;
     * getOpponent searches it when the challenge response carries no opponent.
     */
    @ApiField(note = "自己的对手列表", valueClass = CrossPvpOpponent.class)
    private List<CrossPvpOpponent> opponentList;

    /* ============= fight ============= */
    @ApiField(note = "一场战斗输赢", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    private Map<Integer, Boolean> funcIdWinMap;

    /**
     * Replay ids for the challenge in progress, one per real fight. They are cleared by
     * onChallengeReset and copied into the record at the end.
     */
    @ApiField(note = "一场挑战的所有战斗idHex", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    private List<String> replayIdHexList;

    /* ============= ladder admire ============= */
    @ApiField(note = "点赞", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    private List<Integer> admireRanks;

    /* ============= refresh lock ============= */
    private long lastRefreshTime = 0;

    /* ============= others ============= */
    @ApiField(note = "跨服竞技场排名")
    @MongoMark
    private int rank = -1;

    /**
     * Best rank reached, where a lower number is better and -1 means none yet; only setRank moves
     * it.
     */
    @ApiField(note = "跨服竞技场历史最高排名")
    @MongoMark
    private int maxRank = -1;
    /**
     * Starts at 1000, the same value the weekly reset in onDaySpan restores.
     */
    @ApiField(note = "跨服竞技场得分")
    @MongoMark
    private int score = 1000;
    @ApiField(note = "每日挑战次数")
    @MongoMark
    private int challengeTimes = 0;
    @ApiField(note = "总挑战次数")
    @MongoMark
    private int totalChallengeTimes = 0;
    /**
     * Any key present, whatever its value, counts as claimed in getDailyReward; the map is cleared
     * each day.
     */
    @ApiField(note = "每日宝箱领取记录", description = "<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    private Map<Integer, Boolean> dailyRewardGot;
    /**
     * Counts paid picks from offeredRewardIds. getChallengeReward uses it both as the cap and as
     * the index into REWARD_COST_LIST.
     */
    @ApiField(note = "单次战斗选择奖励的次数")
    private int challengeChooseTimes = 0;

    /**
     * Reward ids offered after the last challenge; getChallengeReward only accepts ids from this
     * list.
     */
    private List<Integer> offeredRewardIds;

    @ApiField(note = "当前对手")
    @MongoMark
    private CrossPvpOpponent curOppo;

    /**
     * Bounded by addRecord to GDCrossPvp.MY_RECORD_MAX entries, oldest first, so removeFirst drops
     * the oldest.
     */
    @ApiField(note = "个人挑战记录", valueClass = CrossPvpRecordPO.class)
    @MongoMark(elementClass = CrossPvpRecordPO.class)
    @MongoConstruct(decodeClass = LinkedList.class)
    private LinkedList<CrossPvpRecordPO> recordsList;
    /**
     * Set once the entry cost is paid. It is cleared when a fight fails to start, when the cross
     * result request fails, or at the end of handleAllChallengeOver.
     */
    @ApiField(note = "是否战斗中")
    @MongoMark
    private boolean isFighting = false;

    @Override
    public void initialize(MasterPO master) {
        // Base initialization runs first; the null checks below then give every collection a
        // value, so later methods can use them without null guards.
        super.initialize(master);

        if (null == opponentList) {
            opponentList = new ArrayList<>();
        }

        if (null == admireRanks) {
            admireRanks = new ArrayList<>();
        }
        if (null == funcIdWinMap) {
            funcIdWinMap = new HashMap<>();
        }

        if (null == dailyRewardGot) {
            dailyRewardGot = new HashMap<>();
        }
        if (null == replayIdHexList) {
            replayIdHexList = new ArrayList<>();
        }

        if (null == recordsList) {
            recordsList = new LinkedList<>();
        }

        if (null == offeredRewardIds) {
            offeredRewardIds = new ArrayList<>();
        }
    }

    //////////////// start ladder admire ////////////////
    private boolean isAdmired(int rank) {
        for (int admiredRank : admireRanks) {
            if (rank == admiredRank) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reaching ADMIRE_TIMES entries blocks further admires until onDaySpan clears the list.
     */
    private boolean isMaxAdmireTimes() {

        return admireRanks.size() >= GDCrossPvp.ADMIRE_TIMES;
    }

    public List<Integer> getAdmireRanks() {
        return admireRanks;
    }

    public Map<Integer, Boolean> getWinMap() {
        return funcIdWinMap;
    }

    /**
     * Admires are tracked by rank rather than by idHex, so the same rank can be admired only once
     * a day, whoever holds it. The local checks run before the cross call so that a refused admire
     * costs no remote request.
     */
    public EcResult handleLadderAdmire(MasterPO master, int rank, String idHex) {
        EcResult r = new EcResult();

        if (isMaxAdmireTimes()) {
            r.fail(LangUtil.tts(80116, "今日点赞次数已用完"));
            return r;
        }

        if (isAdmired(rank)) {
            r.fail(LangUtil.tts(80198, "已点赞"));
            return r;
        }

        CrossPvpCommonReq req = new CrossPvpCommonReq();
        req.idHex = idHex;
        EcResult<CrossPvpCommonResp> resp = Game.cross.api.crossPvp.crossPvpAdmire(req);
        if (!resp.ok()) {
            return resp;
        }

        // A cross retCode of 1 rejects the admire; nothing is recorded or granted in that case.
        if (1 == resp.getData().retCode) {
            r.fail("rank error");
            return r;
        }

        // op.
        admireRanks.add(rank);

        // reward.
        MixRes reward = GDCrossPvp.ADMIRE_REWARD.copy();
        reward.add(master, true, 25);

        // show.
        Game.common.notice.dialogReward(master, reward);

        return r.success();
    }
    //////////////// end ladder admire ////////////////

    //////////////// start personal challenge record ////////////////
    public void addRecord(CrossPvpRecordPO recordPO) {
        // Keeps the list at MY_RECORD_MAX by evicting the oldest entry before appending; for
        // example, with a max of 20 and 20 stored, the 21st record replaces the first.
        if (recordsList.size() >= GDCrossPvp.MY_RECORD_MAX) {
            recordsList.removeFirst();
        }

        recordsList.add(recordPO);
    }

    /**
     * Linear search by record id; an unknown id yields an empty list. Replays are looked up under
     * category 7, the same number challenge(int) uses with Game.video.addVideo. Replays that are
     * no longer found are skipped silently.
     */
    public List<ReplayProfile> getDetailRecordList(String recordIdHex) {
        List<ReplayProfile> retList = new ArrayList<>();

        CrossPvpRecordPO cpo = null;
        for (CrossPvpRecordPO po : recordsList) {
            if (StringUtils.equals(po._idHex, recordIdHex)) {
                cpo = po;
                break;
            }
        }

        if (null == cpo) {
            return retList;
        }

        cpo.replayIdHexList.forEach(idHex -> {
            VideoPO video = Game.video.getVideo(master, 7, idHex);
            if (null != video) {
                retList.add(video.replayProfile);
            }
        });

        return retList;
    }

    public LinkedList<CrossPvpRecordPO> getRecordList() {
        return recordsList;
    }
    //////////////// end personal challenge record ////////////////

    //////////////// start new day ////////////////
    public void onDaySpan() {
        // Daily state resets every day; rank, score and total challenge count reset only when
        // TimeTools.dayOfWeekCn() returns 2.
        challengeTimes = 0;
        dailyRewardGot.clear();
        admireRanks.clear();

        if (2 == TimeTools.dayOfWeekCn()) {
            // setRank(-1) also sets maxRank to -1, because -1 is below any stored best rank, so
            // the weekly reset clears the best rank as well.
            this.setRank(-1);
            this.setScore(1000);
            this.setTotalChallengeTimes(0);
        }
        // Pushes the refreshed state to the client right away.
        new CrossPvpResp(master).sendNow(master);
    }

    public int getChallengeTimes() {
        return challengeTimes;
    }

    public int getTotalChallengeTimes() {
        return totalChallengeTimes;
    }

    public void setTotalChallengeTimes(int c) {
        totalChallengeTimes = c;
    }

    public boolean checkFighting() {
        return isFighting;
    }
    //////////////// end new day ////////////////


    //////////////// start position ////////////////
    public EcResult handleExchangeSide(MasterPO master, int funcId1, int funcId2) {
        EcResult r = new EcResult();

        PositionPO position1 = master.fight.getPosition(funcId1);
        PositionPO position2 = master.fight.getPosition(funcId2);

        if (null != position1) {
            position1.applyTo = funcId2;
        }

        if (null != position2) {
            position2.applyTo = funcId1;
        }

        return r.success();
    }
    //////////////// end position ////////////////

    //////////////// start opponent ////////////////
    private CrossPvpOpponent getOpponent(String idHex) {
        for (CrossPvpOpponent co : opponentList) {
            if (StringUtils.equals(idHex, co.get_idHex())) {
                return co;
            }
        }

        return null;
    }

    /**
     * Fetches from the cross server only when the cache is empty; if that fetch fails the list
     * stays empty and the consumer is never called.
     */
    public void getAllOpponents(Consumer<CrossPvpOpponent> co) {
        if (opponentList.isEmpty()) {
            getOppoListFromCross();
        }

        opponentList.forEach(co);
    }

    private void getOppoListFromCross() {
        opponentList.clear();
        CrossPvpCommonReq req = new CrossPvpCommonReq();
        req.idHex = master.get_idHex();
        // The daily challenge count is sent along with the player id when asking for opponents.
        req.count = getChallengeTimes();
        EcResult<CrossPvpCommonResp> rt = Game.cross.api.crossPvp.findOpponents(req);
        if (rt.ok()) {
            opponentList.addAll(rt.getData().oppoList);
        } else {
            logger.error("get oppolist from cross failed, score: " + getScore());
        }
    }

    /**
     * Builds this player's defense snapshot from positions 33001 to 33003; it is sent as the
     * challenger in results and defense updates.
     */
    public CrossPvpOpponent genCrossPvpOpponent() {
        CrossPvpOpponent co = new CrossPvpOpponent();
        co.set_id(master._id);
        co.score = getScore();

        co.sides = new HashMap<>();

        int index = 0;

        // positions 33001..33003
        do {
            index += 1;
            int funcId = 33000 + index;
            // The NoDefault lookup means only positions the player actually set up are included.
            PositionPO checkPosition = master.fight.getPositionNoDefault(funcId);

            if (null == checkPosition || checkPosition.grids.isEmpty()) {
                // In a do-while loop, continue jumps to the condition, and index was already
                // incremented above, so an empty position is skipped without looping forever.
                continue;
            }

            // Power is recalculated and isRobot cleared on the master profile before the side is
            // built, so the snapshot carries fresh values.
            PowerCalc.calc(master, funcId);
            master.profile.isRobot = false;
            // A failed side build is logged and that position is left out of sides, which a
            // challenger later treats as a free win.
            EcResult<FightSide> r_side = FightSideBuilder.createByMaster((byte) 2, master, funcId, null);
            if (!r_side.ok()) {
                logger.error("gen side error, id: " + master.profile.name + ", errormsg: " + r_side.getErrormsg());
                continue;
            }

            // read side
            r_side.getData().ps.ms.read(master);

            co.sides.put(funcId, r_side.getData().ps);
        } while (index < 3);

        return co;
    }
    //////////////// end opponent ////////////////

    //////////////// start challenge ////////////////
    private void onChallengeReset() {
        challengeChooseTimes = 0;
        funcIdWinMap.clear();
        replayIdHexList.clear();
        if (null != offeredRewardIds) {
            offeredRewardIds.clear();
        }
    }

    /**
     * At most two paid picks per challenge, no matter how many ids were offered.
     */
    private boolean isMaxChooseTimes() {
        return challengeChooseTimes >= 2;
    }

    public EcResult getChallengeReward(int rewardId) {
        EcResult r = new EcResult();

        // The second check also stops picks beyond the cost table; with a two-entry
        // REWARD_COST_LIST both checks allow exactly indexes 0 and 1.
        if (isMaxChooseTimes()) {
            return r.fail(LangUtil.tts(80199, "奖励已领完"));
        } else if (challengeChooseTimes >= GDCrossPvp.REWARD_COST_LIST.length) {
            return r.fail(LangUtil.tts(80199, "奖励已领完"));
        }

        if (null == offeredRewardIds || !offeredRewardIds.contains(rewardId)) {
            return r.fail("reward error");
        }

        // The cost grows with each pick, because it is read from REWARD_COST_LIST at index
        // challengeChooseTimes. The cost is consumed before the reward is granted.
        MixRes cost = new MixRes(GDCrossPvp.REWARD_COST_LIST[challengeChooseTimes]);
        r = cost.consume(master, null);
        if (!r.ok()) {
            return r;
        }

        r = sendReward(rewardId);
        if (!r.ok()) {
            return r;
        }

        // The counter moves only after both the charge and the grant succeeded.
        challengeChooseTimes += 1;

        return r.success();
    }

    public EcResult challenge(String idHex) {

        CrossPvpCommonReq req = new CrossPvpCommonReq();
        req.idHex = master.get_idHex();
        req.otherIdHex = idHex;

        EcResult<CrossPvpCommonResp> challengeCross = Game.cross.api.crossPvp.challengeOpponent(req);
        if (!challengeCross.ok()) {
            return challengeCross.fail("request data error");
        }

        // Cross retCodes 1 and 3 both mean a fight is still running, 2 means the client's data is
        // stale; any other code continues.
        if (1 == challengeCross.getData().retCode) {
            return challengeCross.fail(LangUtil.tts(80201, "当前战斗未结束"));
        }

        if (2 == challengeCross.getData().retCode) {
            return challengeCross.fail(LangUtil.tts(80202, "久远信息请刷新界面"));
        }

        if (3 == challengeCross.getData().retCode) {
            return challengeCross.fail(LangUtil.tts(80201, "当前战斗未结束"));
        }

        // prefer the opponent returned by cross, else the cached one
        CrossPvpOpponent co;
        // The opponent returned by the cross server is preferred as the fresher copy; the cached
        // list is only a fallback.
        if (null != challengeCross.getData()
            && null != challengeCross.getData().oppoList
            && !challengeCross.getData().oppoList.isEmpty()) {
            co = challengeCross.getData().oppoList.get(0);
        } else {
            co = master.pvp.crossPvp.getOpponent(idHex);
        }

        if (null == co) {

            return challengeCross.fail(LangUtil.tts(80203, "对手信息为空"));
        }

        // challenge

        curOppo = co;
        onChallengeReset();

        // cost.
        MixRes cost = new MixRes(GDCrossPvp.CHALLENGE_COST_STR);
        EcResult costResult = cost.consume(master, null);
        if (!costResult.ok()) {
            return costResult;
        }

        isFighting = true;

        // Fights start at the first position; challenge(int) walks on by itself only past
        // positions where no fight took place.
        challenge(33001);


        return challengeCross.success();
    }

    /**
     * Runs one position. When a fight is not needed, because a side is empty, the result is
     * decided at once and the method recurses to the next funcId. After a real fight it returns
     * without advancing. For example, with the own 33001 empty and the opponent's 33002 empty,
     * 33001 is recorded as a loss, 33002 as a win, then 33003 is fought.
     */
    public void challenge(int funcId) {

        // Ends the challenge once past 33003 or once two wins or two losses make a third result
        // irrelevant.
        if (funcId > 33003
            || isWin()
            || isLose()) {
            handleAllChallengeOver();
            return;
        }
        boolean isWin;

        boolean isNotExistFight = false;

        PositionPO positionPO = master.fight.getPosition(funcId);
        // An empty own position is an automatic loss.
        if (null == positionPO || positionPO.grids.isEmpty()) {
            isWin = false;
            isNotExistFight = true;
        } else {
            PlaySide psB = curOppo.sides.get(funcId);
            // An empty or missing opponent side is an automatic win for the challenger.
            if (null == psB || psB.grids.isEmpty()) {
                isWin = true;
                isNotExistFight = true;
            } else {

                // fight context
                CrossPvpFTC context = new CrossPvpFTC(funcId);

                FightSide sideB = FightSideBuilder.createByPS((byte) 2, psB);
                // The fight runs against a copy of the opponent's side.
                EcResult<PlayPO> rFight = Game.fight.start(context, master, sideB.copy(), null);
                // A fight that fails to start records no result and clears isFighting;
                // handleAllChallengeOver is not reached, so no score change or record is produced.
                if (!rFight.ok()) {
                    logger.error("fight error, funcId: " + funcId);
                    isFighting = false;
                    return;
                }

                // The challenger is the side whose win shows as winner 1.
                isWin = rFight.getData().winner == 1;
                replayIdHexList.add(rFight.getData()._idHex);
                Game.db.cross.sharePlay.save(rFight.getData());

                // video
                VideoPO video = new VideoPO();
                ReplayProfile replayProfile = ReplayProfile.buildProfile(rFight.getData());
                video.replayProfile = replayProfile;

                // add video
                master.videoHall.addVideo(1, video.copy());
                Game.video.addVideo(7, video.copy());
                // The video is also sent to the opponent's server unless the opponent side is
                // marked unreal.
                if (!psB.unreal) {
                    CrossPvpCommonReq req = new CrossPvpCommonReq();
                    req.srvCode = curOppo.getMs().srv.code;
                    req.video = video;

                    Game.cross.api.crossPvp.crossPvpVideo(req);
                }
            }
        }
        // The result is stored before it is sent, so isWin and isLose in the next call already see
        // it.
        funcIdWinMap.put(funcId, isWin);

        // send result to client.
        new CrossPvpOneWinResultResp(funcId, isWin).sendNow(master);

        // next
        if (isNotExistFight) {
            funcId += 1;
            challenge(funcId);
        }

    } // challenge end.

    /**
     * Counters are incremented before the cross request, so they count the challenge even when the
     * request below fails.
     */
    public void handleAllChallengeOver() {
        challengeTimes += 1;
        totalChallengeTimes += 1;

        boolean isChallengeWin = isWin();

        int scoreChangeA = 0;
        int scoreChangeB = 0;

        // A loss leaves both changes at 0. On a win, each full 50 points the challenger trails
        // adds 2 to both bases, capped at +10. Example: 1200 vs 1400 gives delta 4, so +23 for the
        // challenger and -18 for the opponent.
        if (isChallengeWin) {
            int pointsBaseA = 15;
            int pointsBaseB = 10;
            int pointsBeforeA = getScore();
            int pointsBeforeB = curOppo.getScore();
            int delta = 0;
            if (pointsBeforeA < pointsBeforeB) {
                delta = (int) Math.floor(Math.abs(pointsBeforeA - pointsBeforeB) / 50);
            }
            if (delta > 5) {
                delta = 5;
            }
            int pointsAttach = delta * 2;
            int chA = pointsBaseA + pointsAttach;
            int chB = pointsBaseB + pointsAttach;

            // Caps apply only when the challenger is above the opponent. Example: 1800 beats 1700,
            // delta 0, chA 15 and chB 10, capped to +15 and -5; 3200 beats 3000 gives +6 and -1.
            // Equal scores or a lower challenger fall to the uncapped else branch.
            if ((pointsBeforeA >= 1500 && pointsBeforeA < 2000) && pointsBeforeA > pointsBeforeB) {
                scoreChangeA = Math.min(15, chA);
                scoreChangeB = -Math.min(5, chB);
            } else if ((pointsBeforeA >= 2000 && pointsBeforeA < 3000) && pointsBeforeA > pointsBeforeB) {
                scoreChangeA = Math.min(10, chA);
                scoreChangeB = -Math.min(3, chB);
            } else if ((pointsBeforeA >= 3000) && pointsBeforeA > pointsBeforeB) {
                scoreChangeA = Math.min(6, chA);
                scoreChangeB = -Math.min(1, chB);
            } else {
                scoreChangeA = chA;
                scoreChangeB = -chB;
            }

        }

        CrossPvpCommonReq req = new CrossPvpCommonReq();
        req.idHex = master.get_idHex();
        req.otherIdHex = curOppo.get_idHex();
        req.score = scoreChangeA;
        req.otherScore = scoreChangeB;
        // The challenger snapshot lets the cross server store the current defense along with the
        // result.
        req.challenger = genCrossPvpOpponent();

        EcResult<CrossPvpCommonResp> resultCross = Game.cross.api.crossPvp.challengeResult(req);
        if (!resultCross.ok()) {
            logger.error("request result data error");
            isFighting = false;
            return;
        }
        CrossPvpChallengeResp resp = new CrossPvpChallengeResp();
        resp.win = isChallengeWin;
        resp.myRank = resultCross.getData().rank;
        resp.myScore = resultCross.getData().score;
        resp.myScoreChange = scoreChangeA;
        resp.otherScore = resultCross.getData().otherScore;
        resp.otherScoreChange = scoreChangeB;
        resp.otherMs = curOppo.getMs();
        resp.challengeTimes = challengeTimes;
        resp.totalChallengeTimes = getTotalChallengeTimes();

        // oppolist
        resp.opponentList = new ArrayList<>();
        for (CrossPvpOpponent cp : resultCross.getData().oppoList) {
            resp.opponentList.add(new CrossPvpOppoData(cp));
        }

        // Mirrors the setRank rule on the new rank before setRank runs below: a lower number wins
        // and -1 means no best yet.
        resp.maxRank = getMaxRank();
        if (resp.maxRank <= -1) {
            resp.maxRank = resp.myRank;
        } else {
            if (resp.myRank < maxRank) {
                resp.maxRank = resp.myRank;
            }
        }

        // reward.
        resp.rewardList = new ArrayList<>();
        // Draws three reward rows by win or loss; a null row is logged and skipped, so fewer than
        // three ids can be offered.
        int num = 3;
        while (num > 0) {
            num--;
            CrossPvpChanllengeRewardRow row = Game.config.crossPvp.challengeReward.getReward(isChallengeWin);

            if (null == row) {
                logger.error("reward error, iswin: " + isChallengeWin);
                continue;
            }
            resp.rewardList.add(row.id);
        }

        if (null == offeredRewardIds) {
            offeredRewardIds = new ArrayList<>();
        }
        offeredRewardIds.clear();
        // All offered ids, the first included, stay eligible for paid picks in getChallengeReward.
        offeredRewardIds.addAll(resp.rewardList);

        // send resp.
        resp.sendNow(master);

        // first reward is basic reward.
        sendReward(resp.rewardList.get(0));

        // record.
        CrossPvpRecordPO recordPO = new CrossPvpRecordPO();
        recordPO.genId();
        recordPO.msA = req.challenger.getMs();
        recordPO.msB = curOppo.getMs();
        recordPO.scoreA = resp.myScore;
        recordPO.scoreAChange = resp.myScoreChange;
        recordPO.scoreB = resp.otherScore;
        recordPO.scoreBChange = resp.otherScoreChange;
        // Winner 1 is the challenger, 2 the opponent.
        recordPO.winner = isChallengeWin ? (byte) 1 : (byte) 2;
        recordPO.replayIdHexList = new ArrayList<>();
        // The ids are copied because replayIdHexList is cleared at the start of the next
        // challenge.
        recordPO.replayIdHexList.addAll(replayIdHexList);
        recordPO.recordTime = System.currentTimeMillis();

        addRecord(recordPO);

        // send cross record
        if (!curOppo.getMs().profile.isRobot) {
            CrossPvpCommonReq reqRecord = new CrossPvpCommonReq();
            reqRecord.srvCode = curOppo.getMs().srv.code;
            reqRecord.idHex = curOppo.get_idHex();
            reqRecord.record = recordPO;
            Game.cross.api.crossPvp.crossPvpRecord(reqRecord);
        }

        // Local rank and score come from the cross server's answer rather than from the computed
        // changes; setRank also updates maxRank.
        setRank(resultCross.getData().rank);
        setScore(resultCross.getData().score);

        isFighting = false;
    } // challenge all over end.

    private EcResult sendReward(int rewardId) {
        EcResult r = new EcResult();

        MixRes reward = Game.config.crossPvp.challengeReward.get(rewardId).reward;
        if (null == reward) {
            logger.error("reward error, rewardId: " + rewardId);
            return r.fail("reward error");
        }

        // op.
        master.cur.op.setOperation(21312);
        reward.add(master, true, 26);
        master.cur.op.clearOperation();

        return r.success();
    }

    /**
     * Counts wins over the stored positions; two of three decides the match. isLose mirrors it
     * with losses, so at most one of them is true.
     */
    public boolean isWin() {

        int winNum = 0;
        for (Boolean bWin : funcIdWinMap.values()) {
            if (bWin) {
                winNum += 1;
            }
        }

        if (winNum >= 2) {
            return true;
        }
        return false;
    }

    public boolean isLose() {
        int loseNum = 0;
        for (Boolean bWin : funcIdWinMap.values()) {
            if (!bWin) {
                loseNum += 1;
            }
        }

        if (loseNum >= 2) {
            return true;
        }
        return false;
    }
    //////////////// end challenge ////////////////

    //////////////// start rank list ////////////////
    public List<CrossPvpRankData> getRankList(int count) {

        // Returns the first count entries; a count of 0 or below never equals the size, so the
        // whole list comes back.
        List<CrossPvpRankData> msList = new ArrayList<>();


        List<CrossPvpOpponent> oppoList = Game.pvp.crossPvp.getRankList();
        for (CrossPvpOpponent oppo : oppoList) {
            CrossPvpRankData rankData = new CrossPvpRankData(oppo);
            msList.add(rankData);
            if (msList.size() == count) {
                break;
            }
        }

        return msList;
    }

    //////////////// end rank list ////////////////

    //////////////// start refresh ////////////////
    public boolean checkRefreshTime() {
        // Allows one refresh per 3000 ms; lastRefreshTime starts at 0, so the first check passes.
        // refreshCrossPvp does not stamp the time itself, so callers pair it with setRefreshTime.
        return System.currentTimeMillis() - lastRefreshTime >= 3000;
    }

    public void setRefreshTime() {
        lastRefreshTime = System.currentTimeMillis();
    }

    public EcResult refreshCrossPvp() {
        CrossPvpCommonReq resultReq = new CrossPvpCommonReq();
        resultReq.idHex = master.get_idHex();
        // The daily challenge count is sent with the refresh request, as in getOppoListFromCross.
        resultReq.count = getChallengeTimes();

        EcResult<CrossPvpCommonResp> resp = Game.cross.api.crossPvp.crossPvpRefresh(resultReq);
        if (!resp.ok()) {
            return resp;
        }

        // The opponent cache is replaced wholesale with the refreshed list.
        updateOppos(resp.getData());

        setRank(resp.getData().rank);
        setScore(resp.getData().score);

        return resp;
    }

    private void updateOppos(CrossPvpCommonResp resp) {
        opponentList.clear();
        opponentList.addAll(resp.oppoList);
    }

    //////////////// end refresh ////////////////

    //////////////// start rank ////////////////
    public int getRank() {
        return rank;
    }

    public void setRank(int r) {
        this.rank = r;

        // Lower rank numbers are better. Example: maxRank 12 and a new rank 8 makes maxRank 8; a
        // new rank 15 leaves it at 12. When maxRank is -1 any rank is taken as is.
        if (maxRank <= -1) {
            maxRank = rank;
        } else {
            if (rank < maxRank) {
                maxRank = rank;
            }
        }
    }

    public int getMaxRank() {
        return maxRank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int s) {
        score = s;
    }
    //////////////// end rank ////////////////

    //////////////// start box reward ////////////////
    public EcResult getDailyReward(int rewardTid) {
        EcResult r = new EcResult();
        // Any stored entry blocks a second claim until onDaySpan clears the map.
        Boolean got = dailyRewardGot.get(rewardTid);
        if (null != got) {
            return r.fail(LangUtil.tts(80206, "奖励已领取"));
        }

        CrossPvpDailyBoxRewardRow row = Game.config.crossPvp.boxReward.get(rewardTid);
        if (null == row) {
            return r.fail("reward error");
        }

        // The box needs at least row.times challenges today; challengeTimes is the daily counter.
        if (challengeTimes < row.times) {
            return r.fail(LangUtil.tts(80208, "挑战次数不足,不能领取"));
        }

        EcResult rAdd = row.reward.add(master);
        if (!rAdd.ok()) {
            return rAdd;
        }
        // A box counts as claimed only once the grant succeeded, so a failed grant can be retried.
        dailyRewardGot.put(rewardTid, true);

        // show
        Game.common.notice.dialogReward(master, row.reward);

        return r.success();
    }

    public Map<Integer, Boolean> getDailyRewardGot() {
        return dailyRewardGot;
    }
    //////////////// end box reward ////////////////

    public void onPositionChange() {

        // Sends the current three-position snapshot as the new defense; a failure is only logged
        // and not retried.
        CrossPvpCommonReq req = new CrossPvpCommonReq();
        req.challenger = genCrossPvpOpponent();

        EcResult result = Game.cross.api.crossPvp.crossPvpUpdateDefense(req);

        if (!result.ok()) {
            logger.error("crosspvp update defense error, idHex: " + master.get_idHex());
        }
    }

}
