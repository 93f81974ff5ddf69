/*
 * Renames the player. The name is validated first, and once the free renames counted by
 * modifyNameTime are used up, a configured cost is charged. Any failure in those steps returns
 * before anything is written. After that, the profile name and counter are updated, a stats event
 * fires, and the name index is replaced. If the player is in a guild, the member's copy of the
 * name is updated, as is the guild's president name when the member's position value is 2.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDBlog;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * 修改名称の请求
 */
@MsgDef(
		codec = 1, a = 98, b = 10, 
		title = "修改名称 の 请求", 
		from = 0, to = 2, hasContent = true)
@MsgInputData(type = ModifyNameReq.Req.class)
public class ModifyNameReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		
		EcResult name_r = master.profile.changeNameCheck(req.name);
		if (! name_r.ok()) {
			Game.common.notice.message(master, name_r.getErrormsg());
			return;
		}
		
		//免费改名次数已用完
		if (master.profile.modifyNameTime > GDBlog.MODIFY_NAME_FREE_TIME) {
			//判断M币
			MixRes consume = new MixRes();
			// The cost is a single item whose amount is GDBlog.MODIFY_NAME_M1_CONSUME.
			consume.addItem(new MixResItem((byte) 0, 1, GDBlog.MODIFY_NAME_M1_CONSUME));
			
			// The operation marker is set only around this consume call and cleared right after
			// it, so it covers just this charge.
			master.cur.op.setOperation(23);
			EcResult<MixResItem> r = consume.consume(master, null);
			master.cur.op.clearOperation();
			
			if (! r.ok()) {
				// The failed result carries a MixResItem as its data, which is passed to
				// tipResItem; the name stays unchanged.
				Game.common.notice.tipResItem(master, r.getData());
				return ;
			}
		}
		
		master.profile.name = req.name;
		// The counter grows on every successful rename, free ones included, which is what
		// eventually moves the player onto paid renames.
		master.profile.modifyNameTime ++;
		master.profile.noticeUpdate();
		SA.stat.event.onMasterChangeName(master);
		
		Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"));
		
		// The index entry for the new name is mapped to this account uid and master id.
		Game.db.name.replace(req.name, master.account.uid, master._idHex);
		
		// Guild data is touched only when checkGuild succeeds; the member record's cached profile
		// name is then overwritten.
		if (master.guild.checkGuild().ok()) {
			GuildPO guild = master.guild.getGuild();
			GuildMemberDetailPO member = guild.member.getMember(master._idHex);
			member.it.profile.name = req.name;
			
			//会长改名时同步公会的会长名
			if (member.performance.position_2 == 2) {
				guild.basic.presidentName = req.name;
				guild.basic.noticeUpdateAll();
			}
		}
	}

	@ApiClass(note="修改名称的请求参数")
	public static final class Req {
		
		@ApiField(note="新的名字")
		public String name;
	}
}
