/*
 * Notification pushing the current data of a single artifact item to the client.
 */
package com.rennorex.tcg.game.artifact.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 20, b = 3,
		from = 2, to = 0, title = "单个法宝数据更新 の 通知", hasContent = true)
public class ArtifactItemUpdateResp extends GameMsgOutput {

	@ApiField(note = "单个法宝数据",description = "囧")
	public ArtifactItemPO item;


	/**
	 * Keeps the passed item object, so the caller picks which artifact is reported.
	 */
	public ArtifactItemUpdateResp(ArtifactItemPO item) {
		this.item = item;
	}
}
