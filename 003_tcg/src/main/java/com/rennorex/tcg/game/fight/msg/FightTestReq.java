/*
 * Test handler that builds two fight sides from fight test config rows. It runs an automatic fight
 * capped at 30 rounds and returns the resulting script to the client.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.fight.FightTestRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayCtx;

/**
 * 251 战斗测试 の 请求
 */
@MsgDef(codec = 1, a = 0x04, b = 0xFB,
		from = 0, to = 2, title = "战斗测试 の 请求", hasContent = true)
@MsgInputData(type = FightTestReq.Req.class)
public class FightTestReq extends GameMsgInput {
	@Override
	public void handle(final Msg msg, final MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		FightTestResp resp = new FightTestResp();

		// Side A fails first: a missing row gives a notice inside getSide and then a second notice
		// here, and the handler stops.
		FightSide sideA = getSide(master, (byte) 1, req.idA);
		if (sideA == null) {
			Game.common.notice.message(master, LangUtil.tts(
					80258,
					"A方找不到 idA={}", req.idA));
			return;
		}

		FightSide sideB = getSide(master, (byte) 2, req.idB);
		if (sideB == null) {
			Game.common.notice.message(master, "B方找不到 idB=" + req.idB);
			return;
		}

		//B方英雄id加后缀，避免与A方重复
		String idSuffix = "_cp";
		// Appends a suffix to every hero idHex on side B, so both sides keep distinct ids even
		// when both are built from the same master.
		sideB.ft.heros.forEach(f -> f.idHex += idSuffix);

		//自动出结果版本
		PlayCtx ctx = new PlayCtx();
		//不要超过30回合
		ctx.setRoundMax(30);

		// start runs the whole fight on the server; ctx.po then holds the finished script.
		ctx.start(sideA, sideB);
		resp.play = ctx.po;

		master.cur.cc().sendNow(resp);
	}

	/**
	 * A missing row gives a notice and null. A row with sideInsId above 0 uses that preset side;
	 * otherwise the master's own lineup for the row's funcId is used, and a failed build is sent
	 * as a notice and returns null.
	 */
	private FightSide getSide(final MasterPO master, final byte team, final int testId) {
		FightTestRow ftr = Game.config.fight.test.get(testId);
		if (ftr == null) {
			Game.common.notice.message(master, "ID=" + testId + "找不到");
			return null;
		}
		if(ftr.sideInsId > 0 ) {
			return FightSideBuilder.createBySideInstance(team, ftr.sideInsId);
		}else {
			var r = FightSideBuilder.createByMaster(team, master, ftr.funcId, null);
			if(r.ok() == false) {
				Game.common.notice.message(master, r);
				return null;
			}else {
				return r.getData();
			}
		}
	}

	/**
	 * 251 战斗测试 の 请求参数
	 */
	@ApiClass(note = "")
	public static class Req {

		@ApiField(note = "战斗测试ID【A方】")
		public int idA;

		@ApiField(note = "战斗测试ID【B方】")
		public int idB;
	}
}
