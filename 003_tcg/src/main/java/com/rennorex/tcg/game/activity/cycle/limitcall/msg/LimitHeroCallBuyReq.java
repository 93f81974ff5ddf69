/*
 * Handles a purchase from the limited hero development shop for items with no real-money price.
 * The item id is first checked by the player's activity state and then looked up in config. Only
 * when both pass is the item delivered through afterPay.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallDevelopItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1017, b = 6, from = 0, to = 2, title = "限定英雄培养商店 の 购买", hasContent = false)
@MsgInputData(type = LimitHeroCallBuyReq.Req.class)
public class LimitHeroCallBuyReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // A failed check sends its error text to the player as a notice and stops before the
        // config lookup.
        EcResult r = master.activity.cycle.limitHeroCall.buyItemCheck(req.tid);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        LimitHeroCallDevelopItemRow row = Game.config.limitHeroCall.developItem.get(req.tid);
        // Items whose rmb is above zero are refused with text 80693, so only items with rmb of
        // zero or less are delivered here; for example, rmb 0 passes and rmb 6 is refused.
        if (row.rmb > 0) {
            Game.common.notice.message(master, LangUtil.tts(80693, "无法免费购买此商品"));
            return;
        }
        // afterPay runs with operation 12501 set, and the operation is cleared as soon as it
        // returns.
        master.cur.op.setOperation(12501);
        master.activity.cycle.limitHeroCall.afterPay(req.tid);
        master.cur.op.clearOperation();
    }


    @ApiClass(note = "限定英雄培养商店 の 请求")
    static public class Req {
        @ApiField(note = "商品ID", description = "")
        public int tid;
    }
}
