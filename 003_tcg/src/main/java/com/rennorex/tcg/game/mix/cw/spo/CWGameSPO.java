/*
 * Holds a game server's country-war state: whether this week's sign-up and reward settlement have
 * happened, today's computed sign-up and settle times, and each player's recorded claimed hang-up
 * reward. tick drives two polled jobs, each gated by its own IntervalCounter. signTick sends this
 * server's top players to the cross server. settleTick mails camp-rank and remaining hang-up
 * rewards, then triggers personal rank rewards. onDaySpan resets the flags and recomputes the
 * times. rwdRecord is filled through syncRwd and cleared after any settlement and on week
 * rollover.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.mix.cw.util.CWUtils;
import com.rennorex.tcg.game.mix.cw.web.CwSignWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwSignWebResp;
import com.rennorex.tcg.game.rank.po.RankPowerPO;
import com.rennorex.tcg.game.time.TimeTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "国战game服状态")
public class CWGameSPO extends KvMongo {

    public CWGameSPO() {
        key = "country.war";
    }

    private Logger logger = LoggerFactory.getLogger(CWGameSPO.class);

    /**
     * Set only after the cross server accepts the sign-up. It stops later ticks that day from
     * signing again.
     */
    @ApiField(note = "是否报名成功", description = "跨天清理这个状态")
    @MongoMark
    public boolean sign;

    @ApiField(note = "本期奖励是否结算",description = "跨天清理这个状态")
    @MongoMark
    public boolean settle;

    /**
     * Neither timestamp is marked for storage. buildTime recomputes both on initialize and on day
     * rollover, and 0 means no job today.
     */
    @ApiField(note = "报名时间", description = "每周日23点45报名，初始化时生成具体的时间戳")
    public long signTime;

    @ApiField(note = "结算时间", description = "每周日23点01分结算奖励,初始化时生成具体的时间戳")
    public long settleTime;

    @ApiField(note = "玩家领取挂机奖励的记录", keyClass = String.class, valueClass = MixRes.class)
    @MongoMark(keyClass = String.class, elementClass = MixRes.class)
    public Map<String, MixRes> rwdRecord;

    /**
     * The sign and settle checks run only when trigger() on the matching counter returns true, not
     * on every tick.
     */
    private IntervalCounter signTrigger = new IntervalCounter(30);
    private IntervalCounter settleTrigger = new IntervalCounter(30);

    public void initialize() {
        if (rwdRecord == null) {
            rwdRecord = new HashMap<>();
        }
        buildTime();
    }

    /**
     * 构建报名信息
     */
    public CWSrvSignPO buildSignInfo() {
        // 取战力榜靠前的玩家
        CWSrvSignPO srvInfo = new CWSrvSignPO();
        srvInfo.initialize();
        srvInfo.srvCode = Game.env.srvCode;
        int i = 0;
        for (RankPowerPO rankPO : Game.rank.power.getListCopy()) {
            // The increment comes before the compare, so the loop stops on the 101st entry. A list
            // of 150 players yields 100 pits.
            if (++i > 100) {
                break;
            }
            srvInfo.power += rankPO.owner.power;
            srvInfo.initPts.add(new CWPtPO(rankPO.owner._idHex, rankPO.owner.profile.name, Game.env.srvCode));
        }
        return srvInfo;
    }

    public void tick() {
        signTick();
        settleTick();
    }

    /**
     * All conditions must hold: not yet signed, a time was built, now is past signTime, and it is
     * day 7. With signTime at 23:45, a trigger at 23:50 on day 7 sends the request. On failure
     * sign stays false, so the next trigger sends the request again.
     */
    private void signTick() {
        if (signTrigger.trigger()) {
            if (sign) {
                return;
            }
            if (signTime == 0) {
                return;
            }
            if (System.currentTimeMillis() < signTime) {
                return;
            }
            if (7 != TimeTools.dayOfWeekCn()) {
                return;
            }

            CwSignWebReq req = new CwSignWebReq();
            req.sign = buildSignInfo();
            EcResult<CwSignWebResp> r = Game.cross.api.cw.sign(req);
            if (r.ok()) {
                sign = true;
                logger.info("国战报名成功");
            } else {
                logger.error(r.getErrormsg());
            }
        }
    }

    private void settleTick() {
        if (settleTrigger.trigger()) {
            if (settle) {
                return;
            }
            // A server without an assigned camp has nothing to settle, and settle stays false.
            if (Game.mix.cw.holder.camp == GDCountryWar.Camp.UNSIGNED_CAMP) {
                return;
            }
            if (7 != TimeTools.dayOfWeekCn()) {
                return;
            }
            if (settleTime == 0) {
                return;
            }
            if (System.currentTimeMillis() < settleTime) {
                return;
            }
            try {
                // The flag is set before sending. An exception part-way through is logged and not
                // retried, and mails already sent are not sent again.
                settle = true;
                settleRwd();
            } catch (Exception e) {
                logger.error("国战结算奖励发生异常");
            }
        }
    }

    /**
     * Only players present in rwdRecord receive mails here. Each one gets the camp-rank reward
     * from config row group 1 for the camp's rank, if one exists. Each also gets the camp's
     * accumulated reward minus their recorded amount, if anything is left. The personal ranking
     * rewards run once after the loop. rwdRecord is cleared even when there is no local camp.
     */
    public void settleRwd() {
        // 发送阵营排名奖励
        CWCampPO campPO = Game.mix.cw.holder.getLocalCamp();
        if (campPO != null) {
            for (Map.Entry<String, MixRes> next : rwdRecord.entrySet()) {
                int rankCamp = Game.mix.cw.holder.findCampRank();
                MixRes campRwd = Game.config.countryWar.rank.findRwd(1, rankCamp);
                if (campRwd != null) {
                    List<Object> params = new ArrayList<>();
                    params.add(rankCamp);
                    MailPO mail = new MailBuilder()
                            .setContentId(GDMail.Tid.CW_CAMP_POINT)
                            .setParamList(params)
                            .setReward(campRwd.copy())
                            .setOperation(GDOperation.CW_CAMP_POINT_RANK)
                            .build();
                    Game.mail.send(next.getKey(), mail);
                }

                // 扣除已领取的部分后补发挂机奖励
                MixRes hangRwd = CWUtils.decreaseRes(campPO.reward.copy(), next.getValue());
                if (!hangRwd.isEmpty()) {
                    MailPO mail = new MailBuilder()
                            .setContentId(GDMail.Tid.CW_HANG_RWD)
                            .setReward(hangRwd)
                            .setOperation(GDOperation.CW_HANG_RWD)
                            .build();
                    Game.mail.send(next.getKey(), mail);
                }
            }
            // 发送个人排名奖励
            Game.mix.cw.holder.rank.handleAllRwd();
        }
        rwdRecord.clear();
        logger.info("国战排行榜奖励结算成功");
    }

    /**
     * Same hang-up reward step as settleRwd, with no camp-rank or personal-rank mails.
     */
    public void onMergeSettle() {
        CWCampPO campPO = Game.mix.cw.holder.getLocalCamp();
        if (campPO != null) {
            for (Map.Entry<String, MixRes> next : rwdRecord.entrySet()) {
                MixRes hangRwd = CWUtils.decreaseRes(campPO.reward.copy(), next.getValue());
                if (!hangRwd.isEmpty()) {
                    MailPO mail = new MailBuilder()
                            .setContentId(GDMail.Tid.CW_HANG_RWD)
                            .setReward(hangRwd)
                            .setOperation(GDOperation.CW_HANG_RWD)
                            .build();
                    Game.mail.send(next.getKey(), mail);
                }
            }
        }
        rwdRecord.clear();
        logger.info("国战合服奖励结算成功");
    }

    public void syncRwd(String masterIdHex, MixRes reward) {
        // Storing a copy means later changes to the caller's reward do not change the record. A
        // second call for the same player replaces the earlier entry. Nothing is recorded while
        // country war is disabled.
        if(Game.mix.cw.enable().ok()){
            rwdRecord.put(masterIdHex, reward.copy());
        }
    }

    /**
     * The flags that block repeats on day 7 are cleared on the next day, and times are rebuilt for
     * the new day.
     */
    public void onDaySpan() {
        sign = false;
        settle = false;
        buildTime();
    }

    private void buildTime() {
        // Both times are zeroed first. On any day other than 7, or before the server reaches
        // OPEN_DAY_MIN open days, both stay 0 and both ticks return early.
        settleTime = 0;
        signTime = 0;
        if (7 == TimeTools.dayOfWeekCn()) {
            if(Game.status.getOpenDay() >= GDCountryWar.OPEN_DAY_MIN){
                // 结算时间：当天23:00:00加上延迟
                settleTime = TimeTools.getRealTimestamp("23:00:00") + GDCountryWar.SETTLE_RWD_DELAY_MS;
                logger.info("国战结算奖励时间生成settleTime={}", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(settleTime));
                // 报名时间：当天23:45
                signTime = TimeTools.getRealTimestamp("23:45:00");
                logger.info("国战报名时间生成signTime={}", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(signTime));
            }
        }
    }

    /**
     * Drops all claim records, so a new week starts with no player owed hang-up rewards.
     */
    public void onWeekSpan() {
        rwdRecord.clear();
    }

}
