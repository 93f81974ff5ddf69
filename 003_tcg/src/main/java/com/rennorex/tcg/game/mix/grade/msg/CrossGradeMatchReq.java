/*
 * Handles a player's cross-server grade match request. It first checks that the mode is open for
 * this player, then refuses while the cross-server lock is held, and only then parses the body
 * into Req. Every failure sends the player a notice and stops. On success this handler sends no
 * reply of its own.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 匹配 请求
 */
@MsgDef(codec = 1,
        a = 61000, b = 11, from = 0, to = 2,
        title = "匹配 の 请求", hasContent = true
)

@MsgInputData(type = CrossGradeMatchReq.Req.class)
public class CrossGradeMatchReq extends GameMsgInput
{
	@Override
	public void handle(Msg msg, MasterPO master)
	{
		// 周期检查
		EcResult r = master.mix.crossGrade.checkOpen();
		if (!r.ok())
		{
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		// 是否锁定
		if (Game.mix.crossGrade.lock.isLocked())
		{
			Game.common.notice.message(master, LangUtil.tts(80097, "跨服重组中，请稍后再试"));
			return;
		}

		// parse参数
		Req req = msg.jsonValue(Req.class);

		// The type and skip values go to the match logic exactly as received. No range check
		// happens here, and a failed result is passed to the notice whole.
		r = master.mix.crossGrade.match(req.type, req.skip);
		if (!r.ok())
		{
			Game.common.notice.message(master, r);
			return;
		}
	}

	@ApiClass(note = "挑战类型 の 请求参数")
	public static class Req
	{
		@ApiField(note = "1排位赛，2王者赛")
		public int   type;
		@ApiField(note = "是否跳过布阵 1是 2否")
		public int   skip;
	}
}
