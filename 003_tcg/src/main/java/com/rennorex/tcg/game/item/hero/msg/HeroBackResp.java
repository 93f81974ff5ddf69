/*
 * Carries the result of a hero back-off to the client: the hero's ID, the function ID, and the
 * reward taken from a RewardShow, split into its template part and its per-bag instance IDs.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;
import java.util.Map;

/**
 * MSG[0x05/0xd3]英雄回退 の 返回
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0xd3, title = "英雄回退 の 返回", from = 2, to = 0, hasContent = true)
public class HeroBackResp extends GameMsgOutput {

	@ApiField(note = "英雄唯一ID")
	public String _idHex;
	
	@ApiField(note = "本次回退获得的奖励")
	public MixRes reward;
	
	@ApiField(note = "实例奖励",description = "Map<背包类型,实例id们>")
	public Map<Byte, List<String>> instanceMap;
	
	@ApiField(note = "本次回退的功能ID")
	public int funcId;

	/**
	 * show must be non-null, since both of its reward fields are read here.
	 */
	public HeroBackResp(String _idHex, RewardShow show, int funcId) {
		super();
		this._idHex = _idHex;
		this.reward = show.tplRwd;
		this.instanceMap = show.insRwd;
		this.funcId = funcId;
	}
	
	
}
