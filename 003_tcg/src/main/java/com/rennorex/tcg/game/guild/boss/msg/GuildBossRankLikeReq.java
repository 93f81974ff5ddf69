/*
 * Handles a like on another player's guild-boss rank entry. The JSON body is read into Req and the
 * sender's guildBoss.rankLike call does the work. On success the reply carries the liked player's
 * ID and that entry's updated like count; on failure the EcResult is shown to the sender as a
 * notice instead.
 */
package com.rennorex.tcg.game.guild.boss.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.guild.boss.GuildBossRankItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 18,
		b = 2007,
		from = 0,
		to = 2,
		title = "公会boss的排行榜de点赞 の 请求",
		hasContent = true
)
@MsgInputData(type = GuildBossRankLikeReq.Req.class)
public class GuildBossRankLikeReq extends GameMsgInput {
	
	@ApiClass(note = "")
	public static class Req {
	
		@ApiField(note = "要点赞的那个人的唯一ID")
		public String masterIdHex;
	}
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		
		Req in = msg.jsonValue(Req.class);
		
		EcResult<GuildBossRankItemPO> r = master.farm.guildBoss.rankLike(in.masterIdHex);
		if (r.ok()){
			new GuildBossRankLikeResp(in.masterIdHex, r.getData().like).sendNow(master);
		} else {
			Game.common.notice.message(master, r, true);
		}
	}
}
