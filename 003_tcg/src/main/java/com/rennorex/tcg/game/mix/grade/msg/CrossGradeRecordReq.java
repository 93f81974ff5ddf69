/*
 * Handles a request to view the replay records of a given type. After the open-period and lock
 * checks it parses the type and builds a response that loads this player's record data. It then
 * sends that response at once.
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
 * 观看录像 请求
 */
@MsgDef(codec = 1,
        a = 61000, b = 5, from = 0, to = 2,
        title = "观看录像 の 请求", hasContent = true
)

@MsgInputData(type = CrossGradeRecordReq.Req.class)
public class CrossGradeRecordReq extends GameMsgInput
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

		// 返回
		CrossGradeRecordResp resp = new CrossGradeRecordResp(master, req.type);
		resp.sendNow(master);
	}

	@ApiClass(note = "观看录像 の 请求参数")
	public static class Req
	{
		@ApiField(note = "录像类型，1个人，2大神风采")
		public int type;
	}
}
