/*
 * Handles a client request to buy a pay item with in-game tokens instead of a real payment. handle
 * reads the JSON body into Req and passes its item id to exe. exe looks up the item config, checks
 * that the item can be bought once, and removes the price from the player's props. It then builds
 * a PayDetail and hands it to PayDeliverExe.exeFunc as if an order had completed. A failure at any
 * step before delivery sends a notice to the player and stops.
 */
package com.rennorex.tcg.game.pay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pay.PayAvailable;
import com.rennorex.tcg.game.pay.PayDeliverExe;
import com.rennorex.tcg.game.pay.PayDetail;
import com.rennorex.tcg.game.pay.po.MyPayItemPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.pay.def.PayOrderType;

/**
 * 代币支付
 */
@MsgDef(title = "使用代币支付 の 请求", codec = 1, a = 75000, b = PayMsg.pay_with_token_money_req,
			from = 0, to = 2, hasContent = true)
@MsgInputData(type = PayWithTokenMoneyReq.Req.class)
public class PayWithTokenMoneyReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
    	Req req = msg.jsonValue(Req.class);
    	exe(master, req.payItemTid);
    }

    public void exe(MasterPO master, int payItemTid) {
        // Sets the operation code on the player's current op state before any check, so it is
        // recorded even when the request is rejected.
        master.cur.op.setOperation(11803);

        PayItemRow itemTpl = Game.config.payItem.item.get(payItemTid);
        if(null == itemTpl) {
        	Game.common.notice.message(master, LangUtil.tts(80204, "找不到{}这个支付项", payItemTid));
        	return;
        }
        // A count of 1 is checked; a failed check returns before any tokens are removed.
        EcResult err = PayAvailable.check(master, itemTpl, 1);
        if(!err.ok()) {
            Game.common.notice.message(master, err);
            return;
        }
        
        // The cast truncates a fractional price, so a price of 6.5 costs 6 tokens and is also
        // reported as rmb 6.
        int rmb = (int)itemTpl.getPrice(null);
        // 直接扣除代币，无需购买，直接视为购买成功
        EcResult ecConsumeRmb = master.props.removeItem(999999, rmb, null);
        // If the removal fails, its result is sent to the player and nothing is delivered.
        if (!ecConsumeRmb.ok()){
        	Game.common.notice.message(master, ecConsumeRmb);
        	return;
        }

        // Fills the detail like a normal order: NORMAL type, the item's function and shop ids, its
        // name, and the token amount as rmb, stamped with the current time.
        PayDetail detail = new PayDetail();
        detail.orderType  = PayOrderType.NORMAL;
        detail.funcId     = itemTpl.funcId;
        detail.shopItemId = itemTpl.shopItemId;
        detail.des        = itemTpl.name;
        detail.rmb        = rmb;
        detail.master     = master;
        detail.createTime = System.currentTimeMillis();
        detail.payItemId  = itemTpl.id;
        // A fresh MyPayItemPO is passed because no platform order exists; its orderId stays null
        // and its payAmount stays 0.
        EcResult ec = PayDeliverExe.exeFunc(itemTpl, detail, master, new MyPayItemPO());
        
        // The delivery result is shown to the player whether or not it succeeded.
        Game.common.notice.message(master, ec);
    }
    
    /**
     * JSON body of the request; payItemTid is the key looked up in the payItem config.
     */
    @ApiClass(note = "")
    public static class Req {
    	@ApiField(note = "支付项TID")
        public int      payItemTid;
    }
    
}
