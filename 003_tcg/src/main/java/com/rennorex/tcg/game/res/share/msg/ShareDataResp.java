/*
 * Server-to-client message that carries the player's MySharePO. MySharePO.noticeUpdate builds it
 * and sends it at once. The constructor keeps a reference to the player's own object, not a copy.
 */
package com.rennorex.tcg.game.res.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.share.MySharePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,
		a = 29, b = 1, from = 2, to = 0,
		title = "我的分享数据 の 返回", hasContent = true)
public class ShareDataResp extends GameMsgOutput {

	@ApiField(note = "我的分享数据")
	public MySharePO share;

	public ShareDataResp(MasterPO master) {
		this.share = master.res.share;
	}

	@Override
	public String toString() {
		return "ShareDataResp(share=" + share + ")";
	}

}
