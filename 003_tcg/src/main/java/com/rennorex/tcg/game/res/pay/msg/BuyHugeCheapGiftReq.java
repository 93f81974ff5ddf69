/*
 * Declares the huge-cheap gift purchase request; @MsgInputData registers the nested Req as its
 * input, and handle decodes the JSON body into that type to read the item tid.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 购买钜惠礼包 の 请求
 * 
 */
@MsgDef(codec = 1, a = 24, b = 121, from = 0, to = 2, title = "购买钜惠礼包 の 请求", hasContent = false)
@MsgInputData(type = BuyHugeCheapGiftReq.Req.class)
public class BuyHugeCheapGiftReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// TODO 购买钜惠礼包
	}

	@ApiClass(note = "购买钜惠礼包 の 请求参数")
	public static class Req {

		/**
		 * Identifies the item within the huge-cheap gift offer.
		 */
		@ApiField(note = "商品tid")
		public int tid;
	}

}
