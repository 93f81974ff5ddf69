/*
 * Reply to a rank like. It names the liked player by ID and gives the like count read from that
 * player's rank entry after the like.
 */
package com.rennorex.tcg.game.guild.boss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 18,
		b = 2008,
		from = 2,
		to = 0,
		title = "公会boss的排行榜de点赞 の 返回",
		hasContent = true
)
public class GuildBossRankLikeResp extends GameMsgOutput {
	
	@ApiField(note = "被点赞的那个人的唯一ID")
	public String masterIdHex;
	
	@ApiField(note = "被赞次数")
	public int like;
	
	public GuildBossRankLikeResp(String masterIdHex, int like) {
		this.masterIdHex = masterIdHex;
		this.like = like;
	}
}
