/*
 * Handles a client request to buy a server-wide limited item with ingots. It reads the item tid
 * from the message JSON and runs the player's zone-limit buyItemCheck. On failure it sends the
 * check's error text as a notice and stops; on success it calls afterPay with the same tid.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 用元宝购买循环全服限购商品 の 请求
 */
@MsgDef(codec = 1, a = 1007, b = 4, from = 0, to = 2
        , title = "用元宝购买循环全服限购商品 の 请求 "
        , hasContent = false)
@MsgInputData(type = BuyCycleZoneLimitItemReq.Req.class)
public class BuyCycleZoneLimitItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // 检查元宝购买商品
        EcResult result = master.activity.cycle.zoneLimit.buyItemCheck(req.tid);
        // afterPay is reached only after a passing check; a failed check gets just the notice and
        // no further call here.
        if (!result.ok()) {
            Game.common.notice.message(master, result.getErrormsg());
            return;
        }

        // 执行购买后操作
        master.activity.cycle.zoneLimit.afterPay(req.tid);
    }

    @ApiClass(note = "用元宝购买商品 の 请求参数")
    public static class Req {

        /**
         * Taken from the message JSON and passed as is to both buyItemCheck and afterPay; the
         * handler itself does not validate it.
         */
        @ApiField(note = "商品id")
        public int tid;

    }
}
