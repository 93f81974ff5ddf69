/*
 * Settles an arena challenge once the fight ends, treating the master as side A. It saves the
 * fight and reads both sides' rank indexes and points before anything changes. On a win it moves
 * points for the master and for side B, which is either a robot rank record or a master from the
 * holder. It then gives one record and video to both sides, and sends the master the result, the
 * reward and, after a win, a fresh opponent list.
 */
package com.rennorex.tcg.game.pvp.arena;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaChallengeResultResp;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaDataResp;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaOpponentListResp;
import com.rennorex.tcg.game.pvp.arena.po.ArenaRecordPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.play.part.PlaySideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArenaFTC extends FightTaskContext {
    private Logger logger = LoggerFactory.getLogger(ArenaFTC.class);
    public ArenaFTC() {
        funcId = 1090;
    }
    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        master.pvp.arena.fighting = false;
        // The operation set here stays until clearOperation, the last step, so it brackets all of
        // the result handling below.
        master.cur.op.setOperation(5000);
        Game.db.play.save(play);
        ArenaRecordPO record = new ArenaRecordPO();
        // Any winner value other than 1 is stored as 2, so side B is credited.
        if(play.winner == 1){
            record.winner = play.winner;
        }else{
            record.winner = 2;
        }
        record.sideA = play.a.copy();
        record.sideB = play.b.copy();
        // 战斗的唯一标识，作为回放Id
        record.replayIdHex = play._idHex;
        // time 是这场战斗的开始时间
        record.recordTime = play.startTime;
        record.simplify();

        RankArenaPO robotRecord = null;
        MasterPO opponent = null;

        // These are read before any points or rank entries change, so the replay shows pre-fight
        // ranks; the log adds one to each.
        int rankIndexBeforeA = Game.rank.arena.getIndex(play.a.ms._idHex);
        int rankIndexBeforeB = Game.rank.arena.getIndex(play.b.ms._idHex);
        logger.debug("A之前的排名是:{}, B之前的排名是{}" , (rankIndexBeforeA + 1) , (rankIndexBeforeB + 1));

        // 双方之前的积分
        int pointsBeforeA = master.pvp.arena.points;
        int pointsBeforeB = pointsBeforeA;
        // Robot opponents keep points in their rank record and real ones on the master; if the
        // lookup finds no entry, B is taken at A's points.
        if (play.b.unreal) {
            robotRecord = Game.pvp.arena.getRobotRecord(play.b.ms._idHex);
            if (robotRecord != null) {
                pointsBeforeB = robotRecord.points;
            }
        } else {
            opponent = Game.master.holder.find(play.b.ms._idHex, false);
            if (opponent != null) {
                pointsBeforeB = opponent.pvp.arena.points;
            }
        }
        if(play.winner == 1){
            int pointsBaseA = 15;
            int pointsBaseB = 10;
            // Integer division already truncates. Example: A at 1200 and B at 1330 give a gap of
            // 130, so delta is 2 and the attach is 4. That makes chA 19 and chB 14, and since A is
            // below 2000, A gains 19 and B loses 14.
            int delta = (int)Math.floor(Math.abs(pointsBeforeA - pointsBeforeB) / 50);
            // 积分差每50为一档，最多5档
            if(delta > 5){
                delta = 5;
            }
            int pointsAttach = delta * 2;
            int chA = pointsBaseA + pointsAttach;
            int chB = pointsBaseB + pointsAttach;
            // 高积分段且积分高于对手时，限制积分变化幅度
            if(pointsBeforeA >= 2000 && pointsBeforeA < 2500 && pointsBeforeA > pointsBeforeB){
                record.pointsChangeA = Math.min(15,chA);
                record.pointsChangeB = -Math.min(5,chB);
            }else if(pointsBeforeA >= 2500 && pointsBeforeA < 3000 && pointsBeforeA > pointsBeforeB){
                record.pointsChangeA = Math.min(10,chA);
                record.pointsChangeB = -Math.min(3,chB);
            }else if(pointsBeforeA >= 3000 && pointsBeforeA > pointsBeforeB){
                record.pointsChangeA = Math.min(6,chA);
                record.pointsChangeB = -Math.min(1,chB);
            }else{
                record.pointsChangeA = chA;
                record.pointsChangeB = -chB;
            }
            // Each side's points go through ArenaTools after the change is added. A robot with no
            // rank record, or an opponent the holder does not return, keeps its points.
            master.pvp.arena.points += record.pointsChangeA;
            ArenaTools.fixPoints(master);
            if (play.b.unreal) {
                if (robotRecord != null) {
                    robotRecord.points += record.pointsChangeB;
                    ArenaTools.fixPoints(robotRecord);
                }
            } else if (opponent != null) {
                opponent.pvp.arena.points += record.pointsChangeB;
                ArenaTools.fixPoints(opponent);
            }
            // On a win the master's rank entry is rewritten from its current state, after the
            // points change above.
            Game.rank.arena.record(master, PlaySideBuilder.createByMaster(master, 1091));
            master.pvp.arena.win(true);
            // 没赢人家就输了哈(╯▔皿▔)╯
            if (opponent != null) {
                opponent.pvp.arena.win(false);
            }
        }else{
            // 当挑战失败的时候，不存在积分增加
            record.pointsChangeA = 0;
            record.pointsChangeB = 0;

            // Win and loss counts go only to the master and to a found real opponent; a robot side
            // never gets one.
            master.pvp.arena.win(false);
            if (opponent != null) {
                opponent.pvp.arena.win(true);
            }
        }
        // Runs after both branches and before the record is stored or its changes are echoed. The
        // response and both histories therefore hold whatever this call leaves.
        ArenaTools.fixPoints(record,pointsBeforeA,pointsBeforeB);
        VideoPO video = new VideoPO();
        // replayProfile 是战报的Profile，是战报页面的显示数据
        ReplayProfile replayProfile = ReplayProfile.buildProfile(play);
        replayProfile.extraA.rank = rankIndexBeforeA;
        replayProfile.extraB.rank = rankIndexBeforeB;
        video.replayProfile = replayProfile;
        // The master's hall and the shared hall get copies, while the opponent later gets the
        // original. The shared hall of type 3 takes the video when either pre-fight rank index is
        // at most 100.
        master.videoHall.addVideo(1, video.copy());
        if(rankIndexBeforeA <= 100 || rankIndexBeforeB <= 100){
            Game.video.addVideo(3, video.copy());
        }

        if (opponent != null) {
            // 记录对手竞技场排名信息
            Game.rank.arena.record(opponent, PlaySideBuilder.createByMaster(opponent, 1091));
            // 记录对手历次挑战记录
            opponent.pvp.arena.addRecord(record);
            // 推送对手数据
            new ArenaDataResp(opponent).sendNow(opponent);
            opponent.videoHall.addVideo(1, video);
        }
        // 记录自己的历次挑战纪录
        master.pvp.arena.addRecord(record);
        // 挑战回应协议
        ArenaChallengeResultResp resultResp = new ArenaChallengeResultResp();
        resultResp.ma = play.a.ms;
        resultResp.mb = play.b.ms;
        resultResp.winner = play.winner;
        // Shown totals are the pre-fight points plus the recorded change, not values read back
        // after each side's own fixPoints.
        resultResp.pointsA = pointsBeforeA + record.pointsChangeA;
        resultResp.pointsB = pointsBeforeB + record.pointsChangeB;
        resultResp.pointsChangeA = record.pointsChangeA;
        resultResp.pointsChangeB = record.pointsChangeB;
        MixRes reward;
        // 前端页面附带的奖励
        if (play.winner == 1) {
            reward = Game.config.arena.challengeReward.getReward(true);
        } else {
            reward = Game.config.arena.challengeReward.getReward(false);
        }
        // The reward is granted to the master before it is attached to the response.
        reward.add(master);
        resultResp.reward = reward;
        resultResp.sendNow(master);
        master.history.action.arenaPointUpdate();
        // 胜利后刷新对手列表
        if(play.winner == 1){
            EcResult<List<RankArenaPO>> r = Game.pvp.arena.getOpponentList(master);
            if(r.ok()){
                new ArenaOpponentListResp(r.getData()).sendNow(master);
            }
        }
        noticeFightOver(master);
        master.cur.op.clearOperation();
    }
}
