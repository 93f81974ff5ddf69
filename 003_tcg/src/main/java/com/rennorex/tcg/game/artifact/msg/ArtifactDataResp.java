/*
 * Reply message that carries a master's complete artifact data to the client.
 */
package com.rennorex.tcg.game.artifact.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.artifact.po.MyArtifactPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 20, b = 1, from = 2, to = 0, title = "主角法宝全部数据 の 返回", hasContent = true)
public class ArtifactDataResp extends GameMsgOutput {

	@ApiField(note = "主角法宝全部数据",description = "☺")
	public MyArtifactPO data;

	/**
	 * Keeps the same MyArtifactPO object held by the master, not a copy.
	 */
	public ArtifactDataResp(MasterPO master) {
		data = master.artifact;
	}
}
