/*
 * Reply with one stronghold's full data. DtCrossFdPtDetailReq fills it with the object returned by
 * getCrossFdPt.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 指定福地据点详情 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1004, from = 2, to = 0, title = "洞天福地跨服 指定福地据点详情 の 返回",
	hasContent = true, description = "")
public class DtCrossFdPtDetailResp extends GameMsgOutput {

	@ApiField(note = "据点详情")
	public DtCrossFdPt pt;

}
