/*
 * Returns the detailed replays behind one record. It runs the same open-period and lock checks as
 * the other cross-server grade handlers, then echoes the record id back. The replay list comes
 * either from the player's own records or from the shared cross-server records, depending on the
 * request's type field.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 详细挑战记录 请求
 */
@MsgDef(codec = 1, a = 61000, b = 16, from = 0, to = 2, title = "跨服段位赛 の 详细挑战记录请求", hasContent = true)
@MsgInputData(type = CrossGradeRecordDetailReq.Req.class)
public class CrossGradeRecordDetailReq extends GameMsgInput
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
		CrossGradeRecordDetailResp resp = new CrossGradeRecordDetailResp();
		resp.recordIdHex = req.recordIdHex;
		// The personal constant reads this player's records and the cross constant reads the
		// server-wide ones. Any other type leaves replayProfileList unset, and the response still
		// goes out carrying only the record id.
		if (req.type == GDCrossGrade.RECORD_TYPE_PERSONAL)
		{
			resp.replayProfileList = master.mix.crossGrade.getDetailRecordList(req.recordIdHex);
		} else if (req.type == GDCrossGrade.RECORD_TYPE_CROSS)
		{
			resp.replayProfileList = Game.mix.crossGrade.status.getDetailRecordList(req.recordIdHex);
		}

		resp.sendNow(master);
	}

	@ApiClass(note = "详细挑战记录 参数")
	public static final class Req
	{
		@ApiField(note = "recordIdHex")
		public String recordIdHex;
		@ApiField(note = "录像类型，1个人，2大神风采")
		public int    type;
	}
}
