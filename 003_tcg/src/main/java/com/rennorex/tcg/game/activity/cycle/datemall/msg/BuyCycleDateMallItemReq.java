/*
 * Handles a client request for a zero-price mall item. The request is validated by buyItemCheck,
 * refused if the item has an rmb price, and then completed through afterPay with the requested
 * count. That last step runs inside operation 24500.
 */
package com.rennorex.tcg.game.activity.cycle.datemall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1032,
        b = 3,
        from = 0,
        to = 2,
        title = "购买0元商品的 の 请求  ",
        hasContent = false
)
@MsgInputData(type = BuyCycleDateMallItemReq.Req.class)
public class BuyCycleDateMallItemReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(BuyCycleDateMallItemReq.Req.class);

        // 检查活动
        EcResult r = master.activity.cycle.cycleDateMall.buyItemCheck(req.tid, req.num);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        // 检测商品
        CycleMallDateItemRow row = Game.config.cycleMall.dateItem.get(req.tid);
        // row is non-null here, because buyItemCheck already failed for an unknown tid. Any m1
        // cost is still taken inside afterPay.
        if (row.rmb > 0) {
            Game.common.notice.message(master, LangUtil.tts(80036, "无法购买付费商品"));
            return;
        }

        // The operation marker is set just around the afterPay call and cleared right after it.
        master.cur.op.setOperation(24500);
        master.activity.cycle.cycleDateMall.afterPay(req.tid, req.num);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "购买0元商品的 の 请求参数")
    public static class Req {
        @ApiField(note = "商品tid")
        public int tid;

        /**
         * Values below 1 are rejected by buyItemCheck.
         */
        @ApiField(note = "数量")
        public int num;
    }
}
