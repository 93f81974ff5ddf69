/*
 * Packs one player's hex ID and online flag into an outgoing game message; building it only stores
 * the two values and sends nothing.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 上线通知 广播
 *
 */
@MsgDef(
	codec = 1, a = 10000, b = 1, from = 2, to = 0, hasContent = true,
	title = "玩家上线(仅会通知与自己有关的玩家，比如好友、公会成员等) の 广播"
)
public class OnlineResp extends GameMsgOutput {
	
	/**
	 * 玩家的唯一ID
	 */
	@ApiField(note="玩家的唯一ID")
	public String _idHex;
	
	/**
	 * 是否在线
	 */
	@ApiField(note="是否在线")
	public boolean online;
	
	/**
	 * Both values are kept exactly as passed, with no check for a null ID.
	 */
	public OnlineResp(String _idHex, boolean online) {
		super();
		this._idHex = _idHex;
		this.online = online;
	}

}
