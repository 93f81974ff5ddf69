/*
 * Handles a client request to use one of two ad-rewarded perks, chosen by `action`. Action 1
 * grants a free call of hero call type 5 and runs it at once; action 2 grants the gold-mall reward
 * for one use. Each branch checks the matching daily counter on `MyMilkPO` against its `GDMilk`
 * cap, increments it, grants the reward, and resends `MilkDataResp`. At the cap a notice is sent
 * instead, and any other action value does nothing.
 */
package com.rennorex.tcg.game.activity.milk.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.milk.MilkMsg;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDMilk;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeReq;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 请求： 使用薅羊毛操作
 *
 */
@MsgDef(
        codec = 1,
        a = 73000,
        b = MilkMsg.USE_REQ,
        from = 0,
        to = 2,
        title = " 使用薅羊毛操作 の 请求",
        hasContent = true
)
@MsgInputData(
        type = MilkUseReq.Req.class
)
public class MilkUseReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {
        final MilkUseReq.Req req = msg.jsonValue(MilkUseReq.Req.class);
        if (1 == req.action) {
            // The check runs before the increment; with `MAX_TIMES_1` = 3, a counter at 2 proceeds
            // and becomes 3, and the next request is refused.
            if (master.activity.milk.usedTimes1 >= GDMilk.MAX_TIMES_1) {
                Game.common.notice.message(master, LangUtil.tts(-99999, "今日次数已用完"));
            } else {
                master.activity.milk.usedTimes1++;
                // A free time is added to call type 5 just before `doCall` runs that same type.
                master.res.heroCall.getCallTypeStatus(5).freeTimes++;
                new HeroCallExeReq().doCall(master, 5);

                new MilkDataResp(master).sendNow(master);
            }
        } else if (2 == req.action) {
            if (master.activity.milk.usedTimes2 >= GDMilk.MAX_TIMES_2) {
                Game.common.notice.message(master, LangUtil.tts(-99999, "今日次数已用完"));
            } else {
                master.activity.milk.usedTimes2++;

                // The same `MixRes` is first credited to the master and then shown in the reward
                // dialog.
                final MixRes reward = master.res.goldMall.calReward(1);
                reward.add(master);
                Game.common.notice.dialogReward(master, reward);

                new MilkDataResp(master).sendNow(master);
            }
        }
    }

    @ApiClass(note = "请求参数")
    public static class Req {
        @ApiField(note = "行为ID",
                description = "目前=> 1：观看广告免费招募，2：观看广告免费获得多1次金币"
        )
        public int action;
    }
}
