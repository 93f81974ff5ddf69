/*
 * Raises a hero's grade on client request, using HeroVO.IdHex as the input body. On success it
 * pushes the hero's refreshed base info through HeroBaseUpdateResp. On failure it shows the error
 * text as a notice.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.vo.HeroVO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0x05]英雄升阶 の 请求
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0x05, title = "英雄升阶の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroVO.IdHex.class)
public class HeroGradeUpReq extends GameMsgInput{
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		final HeroVO.IdHex req = msg.jsonValue(HeroVO.IdHex.class);
		// Operation code 103 is set only around gradeUp and is cleared before any reply or notice
		// is sent.
		master.cur.op.setOperation(103);
		EcResult<HeroPO> r = master.heros.action.gradeUp(req._idHex);
		master.cur.op.clearOperation();
		if(r.ok()){
			//英雄升阶成功
			HeroBaseUpdateResp.send(master, r.getData());
		}else{
			Game.common.notice.message(master, r.getErrormsg());
		}
	}

}
