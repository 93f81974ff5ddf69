/*
 * Builds public chat items for system, guild and player messages and hands each one to
 * Game.chat.sendPublic, which stores and delivers it. System items carry a content ID and
 * parameters instead of text, while player items carry text and a snapshot of the sender. The
 * channel byte and an optional ChatFilter decide who receives the item: a null or empty filter
 * reaches everyone, and guild sends reach only recipients whose guild ID equals the sender's.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

public class ChatFacade {

	/**
	 * 跨服聊天消息，本项目中不做任何处理
	 * 
	 * @param contentId
	 * @param content
	 */
	public static void sendCrossChat(int contentId,String content) {
	}
	
	/**
	 * 以system的名义发出系统聊天消息
	 * 会触发的客户端消息：ChatPublicItemResp
	 * @param contentId
	 * @param params
	 */
	public static void sendSystemAsSystem(int contentId,List<Object> params) {
		// Channel 99 is used only here, and with a null filter sendPublic broadcasts the item to
		// every player.
		ChatPublicItem item = new ChatPublicItem(ChatSenderInfo.getSystemSender(),(byte)99,contentId,params);
	
		Game.chat.sendPublic(item, null);
	}

	/* ---------------------------------------------------------------------------------- */
	
	/**
	 * 以系统的名义发出传闻消息
	 * 会触发的客户端消息：ChatPublicItemResp
	 * @param contentId
	 * @param params
	 */
	public static void sendWorldAsSystem(int contentId,List<Object> params) {
		ChatPublicItem item = new ChatPublicItem(ChatSenderInfo.getSystemSender(),(byte)2,contentId,params);
	
		Game.chat.sendPublic(item, null);
	}
	
	
	/**
	 * 以系统的名义发出系统消息到公会聊天频道（全会员可见）
	 * 会触发的客户端消息：ChatPublicItemResp
	 * @param contentId
	 * @param params
	 */
	public static void sendGuildAsSystem(int contentId,List<Object> params) {
		ChatPublicItem item = new ChatPublicItem(ChatSenderInfo.getSystemSender(),(byte)1,contentId,params);
		
		Game.chat.sendPublic(item, null);
	}
	
	/**
	 * 以“系统”身份，向公会发送消息给成员看（成员之间需要guildIdHex一致）
	 * 会触发的客户端消息：ChatPublicItemResp
	 * @param guildIdHex
	 * @param contentId
	 * @param params
	 */
	public static void sendGuildAsSystemMember(String guildIdHex,int contentId,List<Object> params) {
		// The guild sender keeps the system ID and name but carries guildIdHex, and
		// ChatFilter.accept compares that value with each recipient's guild ID.
		ChatPublicItem item = new ChatPublicItem(ChatSenderInfo.getGuildSender(guildIdHex),(byte)1,contentId,params);
		ChatFilter filter = new ChatFilter();
		filter.guildSameRequired=true;
		
		Game.chat.sendPublic(item, filter);
	}
	
	/**
	 * 以公会的名义，向其他成员发消息
	 * 会触发的客户端消息：ChatPublicItemResp
	 * 会收到消息的人：guildId是同一个的成员
	 * @param sender
	 * @param content
	 */
	public static void sendGuildAsMember(MasterPO sender,String content) {
		// The sender snapshot built here records the member's current guild ID, and the filter
		// below matches recipients against it.
		ChatPublicItem item = new ChatPublicItem(sender,(byte)1,content);
		ChatFilter filter = new ChatFilter();
		filter.guildSameRequired=true;
		
		Game.chat.sendPublic(item, filter);
	}
	
	/**
	 * 以玩家本人的名义发出公共频道消息
	 * 适用于从客户端直接发过来的公共消息
	 * 会触发的客户端消息：ChatPublicItemResp
	 * @param sender
	 * @param channel
	 * @param content
	 */
	public static void sendPublicFromClient(MasterPO sender,byte channel,String content) {
		ChatPublicItem item = new ChatPublicItem(sender,channel,content);
		
		ChatFilter filter = new ChatFilter();
		// Channel 1 narrows delivery to the same guild and channel 12 to the same province. Any
		// other channel keeps an empty filter, which none() treats as a broadcast, so channel 2
		// goes to everyone.
		if(channel==1) {
			filter.guildSameRequired=true;
		}
		else if(channel==12) {
			filter.provinceSameRequired=true;
		}
		
		Game.chat.sendPublic(item, filter);
	}
}
