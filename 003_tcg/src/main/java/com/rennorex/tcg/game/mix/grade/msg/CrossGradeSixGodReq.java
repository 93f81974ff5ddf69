/*
 * Handles a parameterless request for the player snapshots kept in the shared cross-server status,
 * behind the same open-period and lock checks as the other handlers here.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 天机榜 请求
 */
@MsgDef(codec = 1, a = 61000, b = 18, from = 0, to = 2, title = "天机榜 の 请求", hasContent = true)

public class CrossGradeSixGodReq extends GameMsgInput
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

		// The response fills its list during construction, so it reads the shared status at this
		// moment.
		CrossGradeSixGodResp resp = new CrossGradeSixGodResp();
		resp.sendNow(master);
	}
}
