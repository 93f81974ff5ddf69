/*
 * Keeps one player's cross-server ranked-season state in fields marked with MongoMark, and drives
 * its match-and-fight cycle. match() checks the player, asks the cross-server API for an opponent,
 * and stores the opponent's sides in heroState and a CrossGradeMatchData. challenge() or
 * checkMatchAndStart() then call beginChallenge, which either starts a fight or, when heroState
 * already decides the outcome, settles it through afterChallenge, updating star and bufferScore
 * and storing a record. update() refreshes the fighting flag from the fight service and runs
 * checkOpen and checkSeason, which mails half-season rewards, carries stars into the next season
 * and clears season data. positionCheck removes heroes and artifacts that positions 61000 and
 * 61001 would share.
 */
package com.rennorex.tcg.game.mix.grade.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeLevelRow;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeRewardRow;
import com.rennorex.tcg.game.fight.FightTask;
import com.rennorex.tcg.game.fight.msg.PositionUpdateResp;
import com.rennorex.tcg.game.fight.my.HeroGrid;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.grade.CrossGradeFTC;
import com.rennorex.tcg.game.mix.grade.CrossGradeHelper;
import com.rennorex.tcg.game.mix.grade.CrossGradeStatus;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeChallengeResp;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeDataResp;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeMatchResp;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeCrossRecord;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeOpponent;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeRecordPO;
import com.rennorex.tcg.game.mix.grade.web.CrossGradeFightOverReq;
import com.rennorex.tcg.game.mix.grade.web.CrossGradeFindOpponentReq;
import com.rennorex.tcg.game.mix.grade.web.CrossGradeFindOpponentResp;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.play.part.PlaySideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends MPO and uses its master and logger. initialize must run first, because the collections
 * and heroState it creates are used later without null checks.
 */
@ApiClass(note = "我的跨服段位赛数据")
public class MyCrossGradePO extends MPO {

    /**
     * Daily challenge counter. match() checks available() and calls added() only once an opponent
     * is found, onDaySpan resets it, and addPlayTimes raises its balance directly.
     */
    @ApiField(note = "挑战次数")
    @MongoMark
    public PlayTimesPO playTimes;

    /**
     * Season star count. It selects the level row in afterChallenge and the reward row at
     * settlement, and after each second-half settlement it is replaced by the inherit value from
     * the level config.
     */
    @ApiField(note = "当前的星数")
    @MongoMark
    public int star;

    /**
     * Set to the result of each common-type settlement, but forced to true when a loss is paid for
     * with buffer score. clearData resets it to true.
     */
    @ApiField(note = "上一次战斗是否胜利")
    @MongoMark
    public boolean lastIsWin;

    /**
     * Gains the level's win or lose amount in afterChallenge and is capped at BUFFER_SCORE_MAX.
     * Above KEEP_STAR_MAX it pays BUFFER_SCORE_PREVENT to cancel a star loss.
     */
    @ApiField(note = "缓冲区积分")
    @MongoMark
    public int bufferScore;

    /**
     * Latched by checkOpen. Nothing here resets it, so once true the function-enable and
     * season-start checks are skipped.
     */
    @ApiField(note = "功能是否开启")
    @MongoMark
    public boolean isOpen;

    /**
     * Set by beginChallenge and recomputed by update() from the fight service. While it is true,
     * challengeAvaible and positionCheck refuse.
     */
    @ApiField(note = "正在战斗")
    @MongoMark
    public boolean fighting;

    /**
     * Newest record first. addRecord drops the last entry once MASTER_RECORD_NUM_MAX is reached,
     * and recordExpire removes records older than MASTER_RECORD_KEEP_DAY.
     */
    @ApiField(note = "我的录像", valueClass = CrossGradeRecordPO.class)
    @MongoMark(elementClass = CrossGradeRecordPO.class)
    public List<CrossGradeRecordPO> records;

    /**
     * Maps reward tid to a claimed flag for getReward. A missing key counts as unclaimed, and
     * clearData empties the map each new season.
     */
    @ApiField(note = "段位奖励领取状态", description = "Map<奖励tid,是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @ApiField(note = "英雄状态记录", description = "记录本轮冒险的一些状态")
    @MongoMark
    public HeroStateRecord heroState;

    /**
     * Non-null from a successful match() until beginChallenge starts the fight or
     * checkMatchAndStart discards it. A second match() is refused while it is set.
     */
    @ApiField(note = "匹配数据")
    @MongoMark
    public CrossGradeMatchData match;

    /**
     * Mirrors the global status flag so this half's reward is mailed once. checkSeason sets it
     * after mailing.
     */
    @ApiField(note = "上半赛季是否已经领取过奖励")
    @MongoMark
    public boolean firstHalfSentReward;

    @ApiField(note = "下半赛季是否已经领取过奖励")
    @MongoMark
    public boolean secondHalfSentReward;

    /**
     * Zero until checkSeason first adopts the global season. After that it advances one season per
     * recursion until it equals the global value.
     */
    @ApiField(note = "当前的赛季")
    @MongoMark
    public int mySeason;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Loaded data may lack these fields, so each one is created only when absent and existing
        // data is kept.
        if (playTimes == null) {
            playTimes = new PlayTimesPO();
        }
        // playTimes and heroState are initialized again even when they already existed, and
        // heroState receives the master.
        playTimes.initialize();
        if (records == null) {
            records = new ArrayList<>();
        }
        if (gotMap == null) {
            gotMap = new HashMap<>();
        }
        if (heroState == null) {
            heroState = new HeroStateRecord();
        }
        heroState.initialize(master);

    }

    /**
     * Starts the pending matched fight with position 61000 on both sides. The finally block drops
     * match whether the start happened, was skipped because a fight is running, or threw.
     */
    public void checkMatchAndStart() {
        try {
            if (match == null) return;
            if (fighting) return;
            // beginChallenge reads heroState.oppoPs, which match() filled, so that data must still
            // be present here.
            heroState.clearWithoutOppo();
            beginChallenge(match.type, 61000, 61000, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            match = null;
        }
    }

    @Override
    public void update() {
        // A fight counts as running if a valid task exists under either CROSS_GRADE or
        // CROSS_GRADE_2. This corrects a fighting flag left true after the task ended.
        FightTask task = Game.fight.getTask(master, GDFunc.CROSS_GRADE);
        fighting = task != null && !task.invalid();
        if (!fighting) {
            task = Game.fight.getTask(master, GDFunc.CROSS_GRADE_2);
            fighting = task != null && !task.invalid();
        }
        // checkOpen runs first so isOpen can latch. checkSeason calls it again and does nothing
        // while the function is closed.
        checkOpen();
        checkSeason();
    }

    /**
     * Empties position 61001 and its artifact unless king mode is open and star is at least
     * KING_GRADE_STAR_MIN, then pushes the position to the client. Nothing is sent when the
     * position is missing or already empty, or when the update fails.
     */
    public void uninstallKingTeam() {
        if (Game.mix.crossGrade.status.status == CrossGradeStatus.KING_OPEN.ordinal() && star >= GDCrossGrade.KING_GRADE_STAR_MIN) {
            return;
        }
        PositionPO position = master.fight.getPositionNoDefault(61001);
        if (position == null) {
            return;
        }

        if (!position.grids.isEmpty()) {
            position.grids.clear();
            position.artifactTid = null;
            EcResult<PositionPO> r = master.fight.action.updatePosition(position);
            if (r.ok()) {
                new PositionUpdateResp(r.getData()).sendNow(master);
            }
        }
    }

    /**
     * Mails the reward row matching the current star, with the season, the half label and the
     * grade name as mail parameters. Nothing is sent while the function is closed or when no row
     * matches. It never touches the half-sent flags; callers own them.
     */
    public void sendRewardByStar(boolean firstHalf) {
        logger.info("开始结算段位赛奖励，赛季：S{}{}，玩家姓名：{}，masterIdHex：{}，玩家是否开启段位赛：{}，玩家星级：{}", mySeason, firstHalf ? "上半赛季" : "下半赛季", master.profile.name, master._idHex, isOpen, star);
        if (checkOpen().ok()) {
            CrossGradeRewardRow rewardRow = Game.config.crossGrade.reward.getRowByStar(star);
            if (rewardRow != null) {
                List<Object> params = new ArrayList<>();
                params.add(mySeason);
                params.add(firstHalf ? "上半赛季" : "下半赛季");
                params.add(firstHalf ? "上半赛季" : "下半赛季");
                params.add(rewardRow.gradeName);
                MailPO mail = new MailBuilder().setContentId(GDCrossGrade.SETTLE_REWARD_MAIL_ID).setParamList(params).setReward(rewardRow.gradeReward).setOperation(GDOperation.CROSS_GRADE_SETTLE_REWARD).setOperationSub(star).build();
                Game.mail.send(master._idHex, mail);
            }
        }
    }

    /**
     * Brings mySeason up to the global season one step per call, recursing after each step.
     * Example: mySeason 3, global 5, nothing sent. Season 3's two rewards are mailed, star becomes
     * the inherit value and mySeason becomes 4 with data cleared. The recursion mails season 4's
     * rewards using that inherited star and reaches 5. The equal branch then mails only halves the
     * global status marks as sent.
     */
    public synchronized void checkSeason() {
        if (checkOpen().ok()) {
            // The first run adopts the global season and its sent flags, so halves settled before
            // the player joined are not mailed to them.
            if (mySeason == 0) {
                mySeason = Game.mix.crossGrade.status.season;
                firstHalfSentReward = Game.mix.crossGrade.status.firstHalfSentReward;
                secondHalfSentReward = Game.mix.crossGrade.status.secondHalfSentReward;
                return;
            }
            if (mySeason < Game.mix.crossGrade.status.season) {
                if (!firstHalfSentReward) {
                    sendRewardByStar(true);
                }
                if (!secondHalfSentReward) {
                    sendRewardByStar(false);
                    // Star inheritance is tied to the second-half settlement. The mark's present
                    // star and maxStar follow it, so getReward thresholds use the inherited value.
                    star = Game.config.crossGrade.level.getInheritStarByStar(star);
                    master.mix.crossGradeMark.present.star = star;
                    master.mix.crossGradeMark.present.maxStar = star;
                }
                mySeason += 1;
                // clearData resets both flags to false, so the recursive call treats the next
                // season as unsettled.
                clearData();
                checkSeason();
            } else if (mySeason == Game.mix.crossGrade.status.season) {
                // Within the current season, a half is mailed only after the global status marks
                // it settled. The local flag then stops a second mail.
                if (Game.mix.crossGrade.status.firstHalfSentReward && !firstHalfSentReward) {
                    sendRewardByStar(true);
                    firstHalfSentReward = true;
                }
                if (Game.mix.crossGrade.status.secondHalfSentReward && !secondHalfSentReward) {
                    sendRewardByStar(false);
                    secondHalfSentReward = true;
                    star = Game.config.crossGrade.level.getInheritStarByStar(star);
                    master.mix.crossGradeMark.present.star = star;
                    master.mix.crossGradeMark.present.maxStar = star;
                }
            }
            // Runs after any star change, so a player who is no longer king-eligible loses
            // position 61001.
            uninstallKingTeam();
        }
    }

    public void clearData() {
        // 清理赛事的数据
        match = null;
        firstHalfSentReward = false;
        secondHalfSentReward = false;
        gotMap.clear();
        // Each season starts with lastIsWin true.
        lastIsWin = true;
        records.clear();
        master.mix.crossGradeMark.clearMark();
    }

    /**
     * Checks in order: not fighting, then remaining CROSS_GRADE play times when asked, then the
     * daily open window. It returns the first failure, or else the playTimes result.
     */
    public EcResult challengeAvaible(boolean checkPlayTimes) {
        EcResult r = new EcResult();
        if (fighting) {
            return r.fail(LangUtil.tts(80100, "正在挑战中"));
        }
        if (checkPlayTimes) {
            r = playTimes.available(master, GDFunc.CROSS_GRADE);
            if (!r.ok()) {
                return r;
            }
        }
        if (!CrossGradeHelper.isOpen()) {
            return r.fail(LangUtil.tts(80101, "活动时间为每日0点~23点"));
        }
        return r;
    }

    /**
     * King-type guard. The king window computed from the global start time must be open, and star
     * must reach KING_GRADE_STAR_MIN.
     */
    private EcResult checkKingChallenge() {
        EcResult r = new EcResult();
        if (!CrossGradeHelper.isKingChallengeOpen(Game.mix.crossGrade.status.startTime)) {
            return r.fail(LangUtil.tts(80102, "王者赛未开启"));
        }
        if (star < GDCrossGrade.KING_GRADE_STAR_MIN) {
            return r.fail(LangUtil.tts(80103, "段位达到王者开启"));
        }
        return r;
    }

    /**
     * Finds and stores an opponent; the fight starts later. A skip value of 1 sets match.skip and
     * any other value clears it.
     */
    public EcResult match(int type, int skip) {
        EcResult<Object> r = challengeAvaible(true);
        if (!r.ok()) {
            return r;
        }
        // King matches also refresh power for position 61001. Power for 61000 is refreshed for
        // both types before valueBest is sent.
        if (type == GDCrossGrade.TYPE_KING) {
            r = checkKingChallenge();
            if (!r.ok()) return r;
            // 计算王者赛战力
            master.power.updatePower(61001);
        }
        // 计算段位赛战力
        master.power.updatePower(61000);
        // 检查自己的阵容是否合理
        if (!checkSelfPosition(type)) {
            return r.fail(LangUtil.tts(80104, "阵容不能为空，请重新设置"));
        }
        // 看下是否有限制
        if (match != null) {
            return r.fail(LangUtil.tts(80105, "您已经在匹配中，请稍等"));
        }
        // 发起匹配
        CrossGradeFindOpponentReq req = new CrossGradeFindOpponentReq();
        req.setStar(star);
        req.setType(type);
        req.setMasterIdHex(master._idHex);
        req.setPower(master.power.valueBest);
        // A failed cross-server result is returned unchanged, and no play time is used.
        EcResult<CrossGradeFindOpponentResp> resp = Game.cross.api.grade.findOpponent(req);
        if (!resp.ok()) {
            return resp;
        }
        CrossGradeOpponent oppo = resp.getData().getOpponent();
        if (oppo == null) {
            return r.fail(LangUtil.tts(80106, "暂时无法匹配到对手，请稍后再尝试"));
        }
        playTimes.added();
        // Round state is cleared before the new opponent's sides and star are stored, so the
        // previous opponent's data is not kept.
        heroState.clear();
        // 对手的状态
        heroState.oppoPs = oppo.sides;
        heroState.oppoStar = oppo.star;

        // The client receives the same matchTime in CrossGradeMatchResp. checkOppoPosition rejects
        // the match once isChallengeExpired reports true.
        match = new CrossGradeMatchData();
        match.matchTime = System.currentTimeMillis();
        match.targetIdHex = oppo._idHex;
        match.skip = skip == 1;
        match.type = type;

        CrossGradeMatchResp matchResp = new CrossGradeMatchResp(oppo.sides, oppo.star, match.matchTime);
        matchResp.sendNow(master);
        return r;
    }

    /**
     * Common type needs a non-empty position 61000, and king type needs both 61000 and 61001
     * non-empty. Any other type fails.
     */
    private boolean checkSelfPosition(int type) {
        if (type == GDCrossGrade.TYPE_COMMON) {
            PositionPO position = master.fight.getPositionNoDefault(61000);
            return position != null && !position.grids.isEmpty();
        }
        if (type == GDCrossGrade.TYPE_KING) {
            PositionPO position1 = master.fight.getPositionNoDefault(61000);
            PositionPO position2 = master.fight.getPositionNoDefault(61001);
            return position1 != null && position2 != null && !position1.grids.isEmpty() && !position2.grids.isEmpty();
        }
        return false;
    }

    /**
     * Confirms the stored match is still live and that both stored opponent sides used by the type
     * belong to targetIdHex. This way challenge only proceeds against the player match() returned.
     */
    public boolean checkOppoPosition(int type, String targetIdHex) {
        if (match == null || match.isChallengeExpired()) {
            return false;
        }
        if (heroState.oppoPs == null) {
            return false;
        }
        if (type == GDCrossGrade.TYPE_COMMON) {
            PlaySide ps = heroState.oppoPs.get(61000);
            return ps != null && StringUtils.equals(ps.ms._idHex, targetIdHex);
        }
        if (type == GDCrossGrade.TYPE_KING) {
            PlaySide ps1 = heroState.oppoPs.get(61000);
            PlaySide ps2 = heroState.oppoPs.get(61001);
            return ps1 != null && ps2 != null && StringUtils.equals(ps1.ms._idHex, targetIdHex) && StringUtils.equals(ps2.ms._idHex, targetIdHex);
        }
        return false;
    }

    /**
     * Checks type, king eligibility, fighting state (play times were paid at match), own positions
     * and the matched opponent. For both types it then fights position 61000 against the
     * opponent's 61000.
     */
    public EcResult challenge(int type, String targetIdHex) {
        EcResult r = new EcResult();
        if (type != GDCrossGrade.TYPE_COMMON && type != GDCrossGrade.TYPE_KING) {
            return r.fail(LangUtil.tts(80107, "错误的赛事类型"));
        }
        if (type == GDCrossGrade.TYPE_KING) {
            r = checkKingChallenge();
            if (!r.ok()) {
                return r;
            }
        }

        r = challengeAvaible(false);
        if (!r.ok()) {
            return r;
        }

        if (!checkSelfPosition(type)) {
            return r.fail(LangUtil.tts(80104, "阵容不能为空，请重新设置"));
        }

        if (!checkOppoPosition(type, targetIdHex)) {
            return r.fail(LangUtil.tts(80108, "对手数据异常，请重新匹配"));
        }

        return beginChallenge(type, 61000, 61000, null);
    }

    /**
     * heroState.challengeResult decides the path: 0 starts a real fight, 1 settles as a win, and
     * any other value settles as a loss without fighting. Example: ret 1 with star 10 gives
     * preStar 10, afterChallenge raises a common-type star to 11, and a random prize for a win at
     * 10 is granted.
     */
    public EcResult beginChallenge(int type, int positionApply, int oppoPositionApply, PlayPO play) {
        EcResult r = new EcResult();
        // 0 表示需要开战，否则直接结算胜负
        int ret = heroState.challengeResult(type);
        if (ret == 0) {
            // match is consumed here, so the same pairing cannot be started twice.
            match = null;
            CrossGradeFTC context = new CrossGradeFTC(type);
            context.funcId = GDFunc.CROSS_GRADE;
            context.positionApply = positionApply;
            context.subType = type;
            FightParam fightParam = new FightParam();
            // Each side gets the HP extension heroState builds for its position.
            // addTempChallengeRecord later uses these same objects to drop heroes whose rate is
            // zero or less from the saved play.
            fightParam.sideA.hpExtend = heroState.buildHpExtend(positionApply);
            fightParam.sideB.hpExtend = heroState.buildOppoHpExtend(oppoPositionApply);
            EcResult<PlayPO> fight = Game.fight.start(context, master, FightSideBuilder.createByPS((byte) 2, heroState.oppoPs.get(oppoPositionApply)), fightParam);
            if (!fight.ok()) {
                return fight;
            }
            // fighting is set only after the fight service accepted the start. update() resets it
            // once no valid task remains.
            fighting = true;
            addTempChallengeRecord(fight.getData(), fightParam.sideA.hpExtend, fightParam.sideB.hpExtend);
            return fight;
        } else {
            // No fight runs on this path. When play is given it gets an id before afterChallenge
            // builds a record from it; when play is null, no record, mark update or cross-server
            // notice happens.
            fighting = false;
            if (play != null) {
                play.genId();
            }
            CrossGradeChallengeResp resultResp = new CrossGradeChallengeResp();
            resultResp.type = type;
            // The pre values are read through master.mix.crossGrade, which afterChallenge updates,
            // so the response carries both before and after.
            resultResp.preStar = master.mix.crossGrade.star;
            resultResp.preBufferScore = master.mix.crossGrade.bufferScore;
            resultResp.win = ret == 1;
            afterChallenge(master, type, resultResp.win, play);
            resultResp.star = master.mix.crossGrade.star;
            resultResp.bufferScore = master.mix.crossGrade.bufferScore;
            // The prize is chosen from preStar, not from the updated star.
            resultResp.reward = Game.config.crossGrade.prize.randomRewardByTypeAndResult(type, resultResp.win, resultResp.preStar);
            resultResp.reward.add(master, true, 0);
            resultResp.sendNow(master);
            CrossGradeDataResp dataResp = new CrossGradeDataResp(master);
            dataResp.sendNow(master);
        }
        return r;
    }


    /**
     * Removes from grids every hero whose id has a rate of zero or less in extend; a null extend
     * changes nothing. Example: rates {x: 0.5, y: 0} removes only y's grid.
     */
    public void setHeroGridsWithoutDead(List<HeroGrid> grids, HpExtend extend) {
        if (extend != null) {
            for (String idHex : extend.rates.keySet()) {
                if (extend.rates.get(idHex) <= 0) {
                    // hp比例不大于0的英雄已阵亡，要删除掉
                    grids.removeIf(grid -> grid._idHex.equals(idHex));
                }
            }
        }
    }

    /**
     * 战斗后更新数据
     */
    private void afterChallenge(MasterPO master, int type, boolean win, PlayPO play) {
        // Only the common type changes star, bufferScore and lastIsWin. On a loss at or below
        // KEEP_STAR_MAX the star stays. Above it, a buffer greater than BUFFER_SCORE_PREVENT pays
        // that amount and keeps the star; otherwise one star is lost. Either way loseBufferScore
        // is added.
        int preStar = star;
        // The level comes from the star before this result, so win and lose amounts follow the old
        // grade.
        CrossGradeLevelRow level = Game.config.crossGrade.level.getRowByStar(preStar);
        if (type == GDCrossGrade.TYPE_COMMON) {
            lastIsWin = win;
            int tmpBufferScore = bufferScore;
            int tmpStar = preStar;
            if (win) {
                tmpStar += 1;
                tmpBufferScore += level.winBufferScore;
            } else {
                // 输了的时候，保级
                if (preStar > GDCrossGrade.KEEP_STAR_MAX) {
                    // 判断是否足够扣
                    if (tmpBufferScore > GDCrossGrade.BUFFER_SCORE_PREVENT) {
                        tmpBufferScore -= GDCrossGrade.BUFFER_SCORE_PREVENT;
                        // A loss paid for with buffer score is stored as a win in lastIsWin.
                        lastIsWin = true;
                    } else {
                        tmpStar -= 1;
                    }
                }
                tmpBufferScore += level.loseBufferScore;
            }
            // 安全预防
            tmpStar = Math.max(tmpStar, 0);
            tmpBufferScore = Math.min(tmpBufferScore, GDCrossGrade.BUFFER_SCORE_MAX);
            star = tmpStar;
            bufferScore = tmpBufferScore;
            // 检查是否穿了王者赛的阵型
            uninstallKingTeam();
        }
        if (play != null) {
            // The mark gets the updated star, while the record keeps preStar as the star before
            // the fight.
            master.mix.crossGradeMark.updateMark(win, type, master.mix.crossGrade.star, play);
            CrossGradeRecordPO record = createRecordPO(type, preStar, play);
            handleChallengeResult(win, record);
            noticeCrossFightOver(type, record);
        }
    }

    /**
     * 战斗的开始时记录
     */
    private void addTempChallengeRecord(PlayPO play, HpExtend hpExtendA, HpExtend hpExtendB) {
        // Strips heroes with a rate of zero or less from the saved play's grids, so the stored
        // replay shows only heroes that took part.
        if (hpExtendA != null) {
            // 自己的状态
            setHeroGridsWithoutDead(play.a.grids, hpExtendA);
        }
        if (hpExtendB != null) {
            // 对手的状态
            setHeroGridsWithoutDead(play.b.grids, hpExtendB);
        }
        // The play id joins heroState.replayIdHexList, which createRecordPO copies into the
        // record. The play is saved to the shared cross store, and a copy of its video is added
        // under id 8, the id getDetailRecordList reads.
        heroState.replayIdHexList.add(play._idHex);
        // 储存录像
        Game.db.cross.sharePlay.save(play);
        VideoPO video = new VideoPO();
        video.replayProfile = ReplayProfile.buildProfile(play);
        Game.video.addVideo(8, video.copy());
    }

    /**
     * The star parameter hides the field, and afterChallenge passes the pre-fight star. The replay
     * id list is copied, so later changes to heroState leave the record as it was.
     */
    public CrossGradeRecordPO createRecordPO(int type, int star, PlayPO play) {
        return new CrossGradeRecordPO(
                type,
                play.a.ms,
                play.b.ms,
                play.winner,
                star,
                heroState.oppoStar,
                play.b.unreal,
                new ArrayList<>(heroState.replayIdHexList));
    }

    /**
     * Side A is built fresh from the master's current positions, with 61001 only for the king
     * type. Side B is the opponent sides stored at match time. The result of fightOver is not
     * used.
     */
    private void noticeCrossFightOver(int type, CrossGradeRecordPO record) {
        CrossGradeFightOverReq req = new CrossGradeFightOverReq();
        Map<Integer, PlaySide> a = new HashMap<>();
        a.put(61000, PlaySideBuilder.createByMaster(master, 61000));
        if (type == GDCrossGrade.TYPE_KING) {
            a.put(61001, PlaySideBuilder.createByMaster(master, 61001));
        }
        req.setStar(star);
        req.setA(a);
        req.setB(master.mix.crossGrade.heroState.oppoPs);
        req.setRecord(new CrossGradeCrossRecord(record));
        // 发送战报存储
        Game.cross.api.grade.fightOver(req);
    }

    /**
     * The row must exist, the mark's maxStar must reach the row's star, and the reward must not be
     * claimed yet. Example: maxStar 12 can claim a row with star 10 once, and a second call hits
     * the claimed check.
     */
    public void getReward(int tid) {
        CrossGradeRewardRow rewardRow = Game.config.crossGrade.reward.get(tid);
        if (rewardRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在！"));
            return;
        }
        if (master.mix.crossGradeMark.present.maxStar < rewardRow.star) {
            Game.common.notice.message(master, LangUtil.tts(80109, "无法领取该奖励！"));
            return;
        }
        // A null entry counts as unclaimed.
        if (gotMap.get(tid) != null && gotMap.get(tid)) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取！"));
            return;
        }
        rewardRow.firstReward.add(master, true, 0);
        Game.common.notice.dialogReward(master, rewardRow.firstReward);
        gotMap.put(tid, true);
        noticeUpdate();
    }

    /**
     * Latches isOpen once the function-enable check passes and the current time has reached the
     * season start computed from the global start time. After that it returns success at once.
     */
    public EcResult checkOpen() {
        EcResult r = new EcResult();
        if (isOpen) {
            return r;
        }
        r = Game.config.common.funcEnable.isEnable(master, GDFunc.CROSS_GRADE);
        if (!r.ok()) {
            return r;
        }
        if (System.currentTimeMillis() < CrossGradeHelper.calcCurSeasonStartTime(Game.mix.crossGrade.status.startTime)) {
            return r.fail(LangUtil.tts(80086, "功能未开启"));
        }
        isOpen = true;
        return r;
    }

    /**
     * Inserts at the front and drops the last, oldest entry when full, so a list that starts
     * within MASTER_RECORD_NUM_MAX stays within it.
     */
    private void addRecord(CrossGradeRecordPO record) {
        if (records.size() >= GDCrossGrade.MASTER_RECORD_NUM_MAX) {
            records.remove(records.size() - 1);
        }
        records.add(0, record);
    }

    /**
     * The win flag is not used; every record is added the same way.
     */
    public void handleChallengeResult(boolean win, CrossGradeRecordPO record) {
        addRecord(record);
    }

    /**
     * Returns the replay profiles of the record with this id, skipping videos that can't be found.
     * An unknown id yields an empty list.
     */
    public List<ReplayProfile> getDetailRecordList(String recordIdHex) {
        List<ReplayProfile> retList = new ArrayList<>();
        CrossGradeRecordPO cpo = null;
        for (CrossGradeRecordPO po : records) {
            if (StringUtils.equals(po._idHex, recordIdHex)) {
                cpo = po;
                break;
            }
        }
        if (null == cpo) {
            return retList;
        }
        cpo.replayIdHexList.forEach(idHex -> {
            VideoPO video = Game.video.getVideo(master, 8, idHex);
            if (null != video) {
                retList.add(video.replayProfile);
            }
        });
        return retList;
    }

    /**
     * Daily reset: restores play times, removes expired records and pushes the new data to the
     * client.
     */
    public void onDaySpan(){
        playTimes.reset();
        recordExpire();
        noticeUpdate();
    }

    public void recordExpire() {
        synchronized (records) {
            records.removeIf(record -> record.isExpired(GDCrossGrade.MASTER_RECORD_KEEP_DAY));
        }
    }

    /**
     * Refuses while the function is closed or a fight runs, and requires king eligibility to edit
     * 61001. It then removes from the other position any equal artifact and any hero grid with the
     * same id, sending each changed position. Example: saving 61000 with hero h and artifact 7
     * while 61001 holds both clears both from 61001.
     */
    public EcResult positionCheck(PositionPO position) {
        EcResult r = checkOpen();
        if (!r.ok()) {
            return r;
        }
        if (fighting) {
            return r.fail(LangUtil.tts(80087, "正在挑战中"));
        }
        if (position.applyTo == 61001) {
            r = checkKingChallenge();
            if (!r.ok()) {
                return r;
            }
        }
        List<PositionPO> checkList = new ArrayList<>();
        if (position.applyTo == 61001) {
            PositionPO checkPosition = master.fight.getPositionNoDefault(61000);
            if (null != checkPosition) {
                checkList.add(checkPosition);
            }
        }
        if (position.applyTo == 61000) {
            PositionPO checkPosition = master.fight.getPositionNoDefault(61001);
            if (null != checkPosition) {
                checkList.add(checkPosition);
            }
        }
        for (PositionPO po : checkList) {
            boolean isChanged = false;
            // Only equal, positive artifact ids conflict; null or non-positive ids never do.
            if (po.artifactTid != null && po.artifactTid > 0 &&
                    position.artifactTid != null && position.artifactTid > 0 &&
                    po.artifactTid.equals(position.artifactTid)) {
                po.artifactTid = null;
                isChanged = true;
            }
            if (isChanged) {
                new PositionUpdateResp(po).sendNow(master);
            }
        }
        for (HeroGrid hg : position.grids) {
            for (PositionPO po : checkList) {
                boolean isChanged = false;
                Iterator<HeroGrid> iterator = po.grids.iterator();
                while (iterator.hasNext()) {
                    HeroGrid checkHg = iterator.next();
                    if (StringUtils.equals(checkHg._idHex, hg._idHex)) {
                        iterator.remove();
                        isChanged = true;
                    }
                }
                if (isChanged) {
                    new PositionUpdateResp(po).sendNow(master);
                }
            }
        }
        return r.success();
    }

    /**
     * Adds times straight to the balance, so a negative value lowers it, and returns a text with
     * the new balance.
     */
    public String addPlayTimes(int times) {
        playTimes.balance += times;
        noticeUpdate();
        return "增加次数成功" + ", 剩余" + this.playTimes.balance + "次";
    }

    /**
     * Sends the client a CrossGradeDataResp built from the master's current data.
     */
    public void noticeUpdate() {
        CrossGradeDataResp dataResp = new CrossGradeDataResp(master);
        dataResp.sendNow(master);
    }
}
