/*
 * Client request for a daily login reward: the day number from the JSON body goes to
 * getLoginReward on the player's sumHoliCarnival record.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1028,
        b = 4,
        from = 0,
        to = 2,
        title = "暑期狂欢签到奖励领取 の 请求",
        hasContent = true
)
@MsgInputData(type = GetSumHoliCarnivalRewardReq.Req.class)
public class GetSumHoliCarnivalRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation tag covers only the getLoginReward call and is cleared as soon as it
        // returns.
        master.cur.op.setOperation(GDOperation.SUMMER_HOLIDAY_CARNIVAL_REWARD);
        master.activity.cycle.sumHoliCarnival.getLoginReward(req.day);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "暑期狂欢签到奖励领取 の 请求参数")
    public static class Req {

        /**
         * This handler passes the day through without a range check.
         */
        @ApiField(note = "第几天", description = "")
        public int day;

    }

}
