/*
 * Reply telling the client which artifact, by tid, was unlocked; ArtifactEnableReq sends it after
 * tryEnabled succeeds.
 */
package com.rennorex.tcg.game.artifact.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 20, b = 5, from = 2, to = 0, title = "法宝解锁 の 返回", hasContent = true)
public class ArtifactEnableResp extends GameMsgOutput {

	@ApiField(note = "解锁的那个法宝的tid",description = "囧")
	public int tid;

	public ArtifactEnableResp(int tid) {
		this.tid = tid;
	}
}
