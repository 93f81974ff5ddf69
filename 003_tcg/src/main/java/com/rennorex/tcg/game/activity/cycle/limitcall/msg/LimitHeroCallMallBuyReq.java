/*
 * Handles a purchase from the limited hero call mall for items with no real-money price. The
 * request's tid is checked by the player's mall state and looked up in the mall item config. It is
 * then delivered through the mall's afterPay under operation 12501.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1017, b = 12, from = 0, to = 2, title = "限定英雄召唤商店购买 の 请求", hasContent = false)
@MsgInputData(type = LimitHeroCallMallBuyReq.Req.class)
public class LimitHeroCallMallBuyReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.activity.cycle.limitHeroCallMall.buyItemCheck(req.tid);
        // On a failed check, the player only gets the error text as a notice and nothing is
        // delivered.
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        LimitHeroCallMallItemRow row = Game.config.limitHeroCall.mallItem.get(req.tid);
        // A positive rmb makes the handler refuse the item with text 80693. For example, rmb 0
        // passes and rmb 6 is refused.
        if (row.rmb > 0) {
            Game.common.notice.message(master, LangUtil.tts(80693, "无法免费购买此商品"));
            return;
        }
        master.cur.op.setOperation(12501);
        master.activity.cycle.limitHeroCallMall.afterPay(req.tid);
        master.cur.op.clearOperation();
    }


    @ApiClass(note = "限定英雄召唤商店购买 の 请求")
    static public class Req {
        @ApiField(note = "商品ID", description = "")
        public int tid;
    }
}
