/*
 * Star-ups a hero with the chosen materials and fodder items. It first checks that the hero exists
 * and is not fetter-locked, keeps the old template ID, then runs starUp under operation code 104.
 * Success sends the new base info and a HeroStarUpResp, then refreshes yoke state; failure resends
 * the old hero's info and shows the error.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0x07]英雄升星の请求
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0x07, title = "英雄升星 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroStarUpReq.Req.class)
public class HeroStarUpReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);
		//升星之前的英雄
		final HeroPO heroOld = master.heros.getItem(req._idHex);
		// Both checks give the player a notice and return before any operation code is set.
		if(heroOld == null){
			Game.common.notice.message(master, "所选英雄不存在");
			return;
		}
		if(heroOld.lock.fetter){
			Game.common.notice.message(master, "羁绊英雄无法升星");
			return;
		}
		// This is read before starUp because the reply needs the template from before the change:
		// a hero on template 1001 keeps tidOld at 1001 even when heroNew.tid differs.
		final int tidOld = heroOld.tid;
		
		master.cur.op.setOperation(104);
		final EcResult<HeroPO> r = master.heros.action.starUp(req._idHex, req.cs, req.dogCost);
		master.cur.op.clearOperation();
		
		if(r.ok()){
			//升星成功,取回新英雄信息
			final HeroPO heroNew = r.getData();
			HeroBaseUpdateResp.send(master, heroNew);
			new HeroStarUpResp(heroNew._idHex, heroNew.tid, tidOld).sendNow(master);
			
			master.yoke.updateAndNotify();
		}else{
			//升星失败
			HeroBaseUpdateResp.send(master, heroOld);
			Game.common.notice.message(master, r.getErrormsg());
		}

	}
	
	
	@ApiClass(note = "请求")
	public static class Req {
		
		@ApiField(note = "升星目标英雄的唯一ID", description = "要对哪个英雄升星")
		public String _idHex;
		
		@ApiField(note = "耗材选择")
		public CostSelect cs;
		
		@ApiField(note = "狗粮道具选择")
		public MixRes dogCost;
		
	}


}
