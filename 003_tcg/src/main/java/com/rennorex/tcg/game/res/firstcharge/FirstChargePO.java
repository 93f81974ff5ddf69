/*
 * Tracks one first-charge tier for a player. The tier becomes active once the player's total
 * payments reach its rmb threshold. It then counts login days from 1 at each day change and lets
 * each reward be claimed once enough days have passed. It finishes when claims reach the tier's
 * configured reward count. Each state change is pushed to the client through noticeUpdate.
 */
package com.rennorex.tcg.game.res.firstcharge;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.firstCharge.row.FirstChargeBaseRow;
import com.rennorex.tcg.game.config.firstCharge.row.FirstChargeRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.firstcharge.msg.FirstChargeDataResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个首充档位数据
 *
 */
@ApiClass(note = "单个首充档位数据")
public class FirstChargePO extends MPO {

    @ApiField(note = "档位")
    @MongoMark
    public int type;

    @ApiField(note = "是否激活")
    @MongoMark
    public boolean active;

    @ApiField(note = "是否结束")
    @MongoMark
    public boolean over;

    @ApiField(note = "激活后登陆的天数")
    @MongoMark
    public int loginDays;

    @ApiField(note = "奖励领取情况", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.gotMap == null) {
            this.gotMap = new HashMap<>();
        }
    }

    /**
     * 充值事件
     */
    public void onPay() {
        // A tier activates at most once, so an active or finished tier ignores further payments.
        if (active || over) {
            return;
        }

        FirstChargeBaseRow row = Game.config.firstCharge.base.get(type);
        if (row == null) {
            return;
        }

        // The check uses the running pay sum, not a single payment. With a threshold of 30, a sum
        // of 30 activates the tier, while 29 waits for a later payment.
        if (this.master.pay.getSum() >= row.rmb) {
            this.active = true;
            this.loginDays = 1;
            this.noticeUpdate();
        }
    }

    /**
     * 自然日跨天
     */
    public void onDaySpan() {
        // Days count only between activation and finish. The count started at 1 on the day the
        // tier activated.
        if (!active || over) {
            return;
        }  
        this.loginDays ++;
        this.noticeUpdate();
    }

    /**
     * 
     * @param tid 奖励id
     */
    public void getReward(int tid) {
        if (!this.active || this.over) {
            Game.common.notice.message(master, LangUtil.tts(80491, "未激活或者已过期"));
            return;
        }

        FirstChargeRewardRow row = Game.config.firstCharge.reward.get(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }

        Boolean got = this.gotMap.get(tid);
        if (got != null) {
            Game.common.notice.message(master, LangUtil.tts(80492, "已领过奖励"));
            return;
        }

        // A reward that needs 3 days is refused while loginDays is 2. After one more day change it
        // reaches 3 and the claim goes through.
        if (this.loginDays < row.loginDays) {
            Game.common.notice.message(master, LangUtil.tts(80493, "未达到领取天数"));
            return;
        }

        // The claim is recorded before the reward is granted. Because the key is the reward id, a
        // repeat claim stops at the check above.
        this.gotMap.put(tid, true);
        row.reward.add(master, true, 20);
        Game.common.notice.dialogReward(master, row.reward);

        // Once claimed rewards reach this tier's configured count, the tier finishes. After that,
        // day changes and claims have no effect.
        if (this.gotMap.size() >= Game.config.firstCharge.reward.getRewardNum(this.type)) {
            this.over = true;
        }

        this.noticeUpdate();
    }

    public void noticeUpdate() {
        new FirstChargeDataResp(this).sendNow(master);
    }

}
