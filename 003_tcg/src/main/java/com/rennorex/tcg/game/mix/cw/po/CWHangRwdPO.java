/*
 * Tracks how much of its camp's accumulated idle reward a player has already claimed. The camp
 * total lives in the local CWCampPO. A claim grants that total minus the claimed amount, then sets
 * the claimed amount equal to the camp total. The claimed amount is synced to Game.mix.cw.status
 * only once the country-war function is open for the player, and the client is refreshed through
 * MyCWHangRwdResp.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.rwd.MyCWHangRwdResp;
import com.rennorex.tcg.game.mix.cw.spo.CWCampPO;
import com.rennorex.tcg.game.mix.cw.util.CWUtils;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.Calendar;

/**
 * @模块: 国战
 * @机能: 国战挂机奖励
 */
@ApiClass(note = "国战挂机奖励")
public class CWHangRwdPO extends MPO {

    /**
     * Holds the amount already claimed, not the amount still claimable.
     */
    @ApiField(note = "已领取的奖励")
    @MongoMark
    public MixRes reward;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (reward == null)
            reward = new MixRes();
    }

    @Override
    public void update() {
        // Syncs only while the claimed amount is empty, for example after onWeekSpan has cleared
        // it.
        if (reward.isEmpty())
            syncRwd();
    }


    @JsonIgnore
    public EcResult getHangRwd() {
        EcResult r = Game.mix.cw.enable();
        if (!r.ok()) return r;

        //检测是否有可领取的奖励
        //时间检测
        CWCampPO campPO = Game.mix.cw.holder.getLocalCamp();
        // With no local camp there is nothing to compare against, so the claim fails.
        if (campPO == null)
            return r.fail(LangUtil.tts(80048,"活动已结束"));

        // Claims are refused during hour 0 of the day that TimeTools.dayOfWeekCn reports as 1.
        if (TimeTools.dayOfWeekCn() == 1 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0)
            return r.fail(LangUtil.tts(80744,"没有可领取的奖励"));

        // The camp total is copied so that CWUtils.decreaseRes, which takes the claimed amount off
        // it, works on the copy and leaves campPO.reward unchanged.
        MixRes rewardTotal = campPO.reward.copy();
        CWUtils.decreaseRes(rewardTotal, reward);

        if (rewardTotal.isEmpty())
            return r.fail(LangUtil.tts(80744,"没有可领取的奖励"));

        //记录到玩家身上
        rewardTotal.add(master);

        Game.common.notice.dialogReward(master,rewardTotal);


        //更新
        reward = campPO.reward.copy();
        syncRwd();
        noticeUpdate();
        return r.success();
    }

    private void syncRwd() {
        if (master.system.func.enableCodes.contains(GDFunc.COUNTRY_WAR)) {//开启系统之后才同步数据
            Game.mix.cw.status.syncRwd(master._idHex, reward);
        }
    }

    /**
     * Clears the claimed amount and refreshes the client. The status side is not synced here;
     * update() syncs whenever reward is empty.
     */
    public void onWeekSpan() {
        reward.clear();

        noticeUpdate();
    }

    public void noticeUpdate() {
        new MyCWHangRwdResp(master).sendNow(master);
    }

}
