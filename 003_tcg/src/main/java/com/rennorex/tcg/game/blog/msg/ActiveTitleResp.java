/*
 * Message output carrying an activated title, plus a flag telling the client whether to show the
 * title list.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.show.item.TitlePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 72, from = 2, to = 0, title = "激活称号 の 返回", hasContent = true)
public class ActiveTitleResp extends GameMsgOutput {

	@ApiField(note="激活的称号")
	public TitlePO title;
	
	@ApiField(note="是否展示称号列表")
	public boolean show;

	/**
	 * The single-argument form defaults show to true.
	 */
	public ActiveTitleResp(TitlePO title) {
		this(title, true);
	}

	public ActiveTitleResp(TitlePO title, boolean show) {
		this.title = title;
		this.show = show;
	}
}
