/*
 * Handles the client's claim of one day's sign-in reward: the day comes from the JSON body and
 * goes to the player's login data.
 */
package com.rennorex.tcg.game.activity.cycle.nationalday.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 0x411,b=0x03, from = 0,to = 2,title = "国庆狂欢签到奖励领取 の 请求",hasContent = true)
@MsgInputData(type = GetNationalDayRewardReq.Req.class)
public class GetNationalDayRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The national-day reward operation is set only for the duration of getLoginReward and
        // cleared right after it.
        master.cur.op.setOperation(GDOperation.NATIONAL_DAY_REWARD);
        master.activity.cycle.nationalDayLogin.getLoginReward(req.day);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "国庆狂欢签到奖励领取 の 请求参数")
    public static class Req{
        @ApiField(note = "第几天",description = "")
        public int day;
    }
}
