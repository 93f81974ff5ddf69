/*
 * Declares the client request for buying the extra reward of one seven-day login day. Its JSON
 * content holds only the day number, and the message is routed by the a/b codes in its MsgDef.
 */
package com.rennorex.tcg.game.res.login.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 购买追加奖励
 */
@MsgDef(codec = 1, a = 23, b = 3, from = 0, to = 2, title = "购买追加奖励 の 请求", hasContent = true)
@MsgInputData(type = BuySevenDayExtraRewardReq.Req.class)
public class BuySevenDayExtraRewardReq extends GameMsgInput {

    @ApiClass(note = "购买追加奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "第几天", description = "")
        public int day;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
    }
}
