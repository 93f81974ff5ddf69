/*
 * Tells the client how a stronghold challenge ended: whether it was won, what was plundered and
 * what the plundered side kept.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 挑战据点de结果 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1008, from = 2, to = 0, title = "洞天福地跨服 挑战据点de结果 の 返回",
	hasContent = true, description = "前端收到此消息后弹出面板：选择 是否 占据 据点")
public class DtCrossChallengeResultResp extends GameMsgOutput {

	/** 上报战报给跨服时出错的错误码 */
	public static final int EC_REPORT_RESULT_TO_CROSS = 1;

	@ApiField(note = "是否胜利")
	public boolean win;

	@ApiField(note = "掠夺获得")
	public MixRes rob;

	/**
	 * Holds what the loser keeps, the counterpart of rob.
	 */
	@ApiField(note = "被掠夺后保留的")
	public MixRes remain;

}
