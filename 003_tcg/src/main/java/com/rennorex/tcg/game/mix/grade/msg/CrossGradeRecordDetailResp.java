/*
 * Reply body for the detailed record request, holding the echoed record id and the replay profiles
 * found for it.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.List;

/**
 * 详细挑战记录 返回
 */
@MsgDef(codec = 1, a = 61000, b = 17, from = 0, to = 2, title = "跨服段位赛 の 详细挑战记录返回", hasContent = true)
public class CrossGradeRecordDetailResp extends GameMsgOutput
{
	@ApiField(note = "录像id")
	public String recordIdHex;

	/**
	 * Stays null when the request's type matched neither record source.
	 */
	@ApiField(note = "详细挑战记录", valueClass = ReplayProfile.class)
	public List<ReplayProfile> replayProfileList;
}
