/*
 * Pushes one stronghold's current state to the client. The constructor copies the id, the hold and
 * fighting flags, the protection end time, the occupier's side and the reward.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.dt.rwd.DtFdPtRwd;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.PlaySide;

/**
 * 洞天福地跨服 指定福地据点数据更新 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1014, from = 2, to = 0,
	title = "洞天福地跨服 指定福地据点数据更新 の 返回",
	hasContent = true, description = "")
public class DtCrossFdPtUpdateResp extends GameMsgOutput {

	@ApiField(note = "据点ID")
	public int ptId;

	@ApiField(note = "是否被占据")
	public boolean hold;

	@ApiField(note = "是否战斗中")
	public boolean fighting;

	@ApiField(note = "保护时间", description = "保护直到这个时间")
	public long preserveTime;

	@ApiField(note = "占据人的剧本一方")
	public PlaySide ps;

	@ApiField(note = "奖励详情")
	public DtFdPtRwd rwd;

	/**
	 * No null check guards pt.ps here, unlike PtResp.readFrom, so an empty stronghold sends a null
	 * side.
	 */
	public DtCrossFdPtUpdateResp(DtCrossFdPt pt) {
		this.ptId = pt.id;
		this.hold = pt.hold;
		this.fighting = pt.fighting;
		this.preserveTime = pt.preserveTime;
		// ps and rwd point to the same objects as pt's fields; they are not copied.
		this.ps = pt.ps;
		this.rwd = pt.rwd;
	}

}
