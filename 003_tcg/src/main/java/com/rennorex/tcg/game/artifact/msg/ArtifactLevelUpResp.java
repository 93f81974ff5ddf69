/*
 * Reply to each level-up attempt, reporting whether the attempt succeeded and whether the
 * artifact's level changed.
 */
package com.rennorex.tcg.game.artifact.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 20, b = 12, from = 2, to = 0, title = "法宝等级提升 の 返回", hasContent = true)
public class ArtifactLevelUpResp extends GameMsgOutput {

	@ApiField(note = "升级是否成功")
	public boolean ok;
	/**
	 * Computed by comparing the level before and after the attempt.
	 */
	@ApiField(note = "本次升级是否造成了法宝等级的改变")
	public boolean levelChange;

	public ArtifactLevelUpResp(boolean ok, boolean levelChange) {
		this.ok = ok;
		this.levelChange = levelChange;
	}
}
