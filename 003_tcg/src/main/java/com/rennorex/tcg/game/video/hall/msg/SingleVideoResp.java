/*
 * Notification carrying one whole video object with its group number, unlike the other replies
 * here, which carry only an id.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 4, from = 2, to = 0, title = "单条录像新增 の 通知", hasContent = true)
public class SingleVideoResp extends GameMsgOutput {

	@ApiField(note = "分组")
	public int group;

	@ApiField(note = "录像")
	public VideoPO video;

	public SingleVideoResp(int group, VideoPO video) {
		this.group = group;
		this.video = video;
	}

}
