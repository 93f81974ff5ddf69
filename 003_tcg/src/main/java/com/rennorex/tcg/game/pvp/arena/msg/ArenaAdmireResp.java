/*
 * Reply to an admire request, carrying the admired player's id and the amount granted; the
 * constructor only stores both.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 90, b = 14, from = 2, to = 0, title = "演武场排行榜点赞 の 返回", hasContent = true)
public class ArenaAdmireResp extends GameMsgOutput {

	@ApiField(note = "被点赞的人的主角唯一ID")
	public String _idHex;

	/**
	 * The amount was already added by the wallet, so the client should show it and not add it
	 * again.
	 */
	@ApiField(note = "点赞获得的金币数", description = "此时金币已经通过钱包消息发放了")
	public long m0;

	public ArenaAdmireResp(String _idHex, long m0) {
		this._idHex = _idHex;
		this.m0 = m0;
	}
}
