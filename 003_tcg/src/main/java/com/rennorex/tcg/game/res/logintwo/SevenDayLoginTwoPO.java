/*
 * Keeps one player's purchases in the second seven-day login activity, keyed by reward item id
 * rather than by day. buyItemCheck validates a purchase against config, past purchases and the
 * activity's current day taken from the shared server status. afterPay grants the reward, records
 * it and pushes the record to the client after payment.
 */
package com.rennorex.tcg.game.res.logintwo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDPay;
import com.rennorex.tcg.game.config.res.sevendayloginTwo.row.SevenDayLoginTwoRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.logintwo.msg.SevenDayLoginTwoDataResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "狂欢七天乐数据")
public class SevenDayLoginTwoPO extends MPO {
    @ApiField(note = "购买过的奖励", description = "Map<商品ID，是否购买>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> buyMap;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (buyMap == null) {
            buyMap = new HashMap<>();
        }
    }

    /**
     * 检测是否有资格购买礼包
     */
    public EcResult buyItemCheck(int tid) {
        EcResult r = new EcResult();
        SevenDayLoginTwoRewardRow row = Game.config.sevenDayLoginTwo.reward.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        // Any stored value counts as bought.
        if (buyMap.get(tid) != null) {
            return r.fail(LangUtil.tts(80078, "已经购买过奖励"));
        }
        // The current day comes from the server-wide activity status, not from the player's own
        // login days.
        int day = Game.res.sevenDayLoginTwo.status.getCurrentDay();
        // Valid days run from 1 to the configured duration: 0 or less means not started, and above
        // it means ended.
        if (day <= 0 || day > GDPay.SEVEN_DAY_LOGIN_TWO_DURATION_DAY) {
            return r.fail(LangUtil.tts(80504, "活动未开始或者已结束"));
        }
        // An item set for day 3 can be bought from day 3 onward and is refused on day 2.
        if (day < row.day) {
            return r.fail(LangUtil.tts(80079, "无法提前购买奖励"));
        }
        return r.success();
    }

    /**
     * 充值完成后
     *
     * @param tid 商品
     */
    public void afterPay(int tid) {
        // Relies on buyItemCheck having passed before payment. No duplicate or day check is
        // repeated here.
        SevenDayLoginTwoRewardRow row = Game.config.sevenDayLoginTwo.reward.get(tid);
        row.reward.add(master, true, 0);

        buyMap.put(tid, true);
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
    }

    public void noticeUpdate() {
        new SevenDayLoginTwoDataResp(master).sendNow(master);
    }
}
