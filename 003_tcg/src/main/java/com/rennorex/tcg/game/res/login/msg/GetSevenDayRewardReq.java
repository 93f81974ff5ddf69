/*
 * Handles the client request to claim the base seven-day login reward for one day: it reads the
 * day from the JSON content and hands it to the player's seven-day login record.
 */
package com.rennorex.tcg.game.res.login.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 领取普通奖励
 */
@MsgDef(codec = 1, a = 23, b = 2, from = 0, to = 2, title = "领取7日登录基本奖励 の 请求", hasContent = true)
@MsgInputData(type = GetSevenDayRewardReq.Req.class)
public class GetSevenDayRewardReq extends GameMsgInput {

    @ApiClass(note = "领取7日登录基本奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "第几天", description = "")
        public int day;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req input = msg.jsonValue(Req.class);
        // The operation tag stays set only around the getLoginReward call. It is cleared right
        // after whether or not a reward was granted, because getLoginReward reports refusals with
        // a notice and returns normally.
        master.cur.op.setOperation(GDOperation.A_SEVEN_DAY_LOGIN_REWARD);
        master.res.sevenDayLogin.getLoginReward(input.day);
        master.cur.op.clearOperation();
    }
}
