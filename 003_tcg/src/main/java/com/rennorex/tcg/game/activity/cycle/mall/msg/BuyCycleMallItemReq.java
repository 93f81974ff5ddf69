/*
 * Handles a client request to claim a free cycle mall item by its tid. It runs the player's
 * purchase check, which covers the item existing, its activity being open, the level bounds and
 * the purchase limit. It then refuses items with a price and applies the same afterPay step the
 * payment callback uses.
 */
package com.rennorex.tcg.game.activity.cycle.mall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 购买0元商品的 の 请求
 */
@MsgDef(codec = 1, a = 1025, b = 3, from = 0, to = 2, title = "购买0元商品的 の 请求  ", hasContent = false)
@MsgInputData(type = BuyCycleMallItemReq.Req.class)
public class BuyCycleMallItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        BuyCycleMallItemReq.Req req = msg.jsonValue(BuyCycleMallItemReq.Req.class);

        EcResult r = master.activity.cycle.cycleMall.buyItemCheck(req.tid);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        // Cannot be null here, because buyItemCheck already fails for a tid with no config row.
        CycleMallItemRow row = Game.config.cycleMall.item.get(req.tid);

        // 禁止购买付费商品
        if (row.rmb > 0) {
            Game.common.notice.message(master, LangUtil.tts(80036, "无法购买付费商品"));
            return;
        }

        // afterPay runs between setting and clearing this operation marker, so the reward it
        // grants happens under that operation.
        master.cur.op.setOperation(22500);
        master.activity.cycle.cycleMall.afterPay(req.tid);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "购买0元商品的 の 请求参数")
    public static class Req {
        @ApiField(note = "商品tid")
        public int tid;
    }
}
