/*
 * Reborns a hero on client request under operation code 106. On success it sends two messages in
 * order: first the hero's refreshed base info, then a HeroRebornResp naming the hero. On failure
 * it sends only a notice with the error text.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0xc8]英雄重生 の 请求
 * Description: 交互：客户端->服务器
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0xc8, title = "英雄重生 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroRebornReq.Req.class)
public class HeroRebornReq extends GameMsgInput {
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);
		
		master.cur.op.setOperation(106);
		EcResult<HeroPO> r = master.heros.action.reborn(req._idHex);
		master.cur.op.clearOperation();
		if(r.ok()){
			//重生成功
			HeroBaseUpdateResp.send(master, r.getData());
			//返回重生数据
			new HeroRebornResp(r.getData()._idHex).sendNow(master);
		}else{
			Game.common.notice.message(master, r.getErrormsg());
		}
	}

	public static class Req{
		@ApiField(note = "英雄的唯一ID")
		public String _idHex;
	}
}
