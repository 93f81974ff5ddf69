/*
 * Snapshot of a chat sender, as shown to clients and used for filtering: identity, server, avatar,
 * label, location, guild and war camp. Player snapshots are filled from a MasterPO when a public
 * item is built. The two static factories build system senders with ID, name and server code set,
 * so their province, city and camp are 0. Only the guild sender also has a guild ID.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.EliteHeadFramePO;

/**
 * 聊天消息的发送者简单信息
 */
@ApiClass(note="聊天信息发送者的简单信息")
public class ChatSenderInfo {

	@ApiField(note="唯一ID")
	public String id;
	@ApiField(note="名字")
	public String name;
	@ApiField(note="游戏服务器编号")
	public String srvCode;
	@ApiField(note="游戏服务器序号")
	public int srvIndex;//用本服索引
	
	@ApiField(note="头像")
	public int headIcon;
	@ApiField(note="头像框")
	public int headFrame;
	
	@ApiField(note="精英头像框")
	public EliteHeadFramePO eliteHeadFrame;

	@ApiField(note="聊天标签")
	public int chatLabel;
	
	@ApiField(note="省份")
	public int province;
	
	@ApiField(note="市区")
	public int city;
	
	@ApiField(note="公会唯一ID")
	public String guildId;	//用来过滤

	@ApiField(note="国战阵营")
	public int cwCamp;
	

	public static final String SYSTEM_SENDER_ID="system";
	public static final String SYSTEM_SENDER_NAME="系统";
	
	private static ChatSenderInfo systemSender;
	
	public ChatSenderInfo() {}
	
	public ChatSenderInfo(MasterPO master) {
		this.id = master._idHex;
		this.name = master.profile.name;
		this.srvCode = master.srv.code;
		this.srvIndex = master.srv.index;
		this.headIcon = master.profile.headIcon;
		this.headFrame = master.profile.headFrame;
		this.eliteHeadFrame= (master.profile.eliteHeadFrame!=null?master.profile.eliteHeadFrame.copy():null);
		this.chatLabel = master.profile.chatLabel;
		this.province = master.profile.province;
		this.city = master.profile.city;
		// ChatFilter compares this value with recipients' guild IDs when a guild-only send is
		// delivered.
		this.guildId = master.guild.guildIdHex;
		// The camp comes from this server's holder rather than from the master, so every snapshot
		// made here gets the same camp. handleCwChat compares it with the receiving server's camp.
		this.cwCamp = Game.mix.cw.holder.camp;

	}

	/**
	 * 为系统发送者准备的
	 * @return
	 */
	public static ChatSenderInfo getSystemSender() {
		// Built on the first call and cached in a static field, with the name resolved through
		// LangUtil only then. Every system item shares this instance, so changing its fields would
		// also change items already in history.
		if(systemSender==null) {
			systemSender = new ChatSenderInfo();
			systemSender.id = ChatSenderInfo.SYSTEM_SENDER_ID;
			systemSender.name = LangUtil.tts(80121, ChatSenderInfo.SYSTEM_SENDER_NAME);
			systemSender.srvCode = Game.env.srvCode;
		}
		return systemSender;
	}
	
	/**
	 * 为公会系统发送消息准备的
	 * @return
	 */
	public static ChatSenderInfo getGuildSender(String guildIdHex) {
		// Unlike getSystemSender, this builds a new instance on each call and uses the raw name
		// constant without LangUtil. guildIdHex is set so guild filters match that guild's
		// members.
		ChatSenderInfo si = new ChatSenderInfo();
		si.id = ChatSenderInfo.SYSTEM_SENDER_ID;
		si.name = ChatSenderInfo.SYSTEM_SENDER_NAME;
		si.srvCode = Game.env.srvCode;
		si.guildId = guildIdHex;
		return si;		
	}
	
}
