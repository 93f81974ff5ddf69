/*
 * Central chat module. sendPublic records each public item in history, then sends it either to all
 * players or to the online masters that pass its filter. Cross-server items come in through
 * handleCross and handleCwChat and are resent locally with an empty filter; handleCwChat resends
 * only when the sender's camp matches this server's. Private messages are censored, stored on the
 * sender's friend entry, then passed to handlePrivate, which stores them on the receiver's entry
 * and pushes them if the receiver is online.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.chat.msg.ChatPrivateItemResp;
import com.rennorex.tcg.game.chat.msg.ChatPublicItemResp;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatManager extends StdModule{

	private Logger logger = LoggerFactory.getLogger(ChatManager.class);

	/**
	 * 公共频道：最近发言
	 */
	public ChatHistory history=new ChatHistory();
	
		
	/**
	 * 发送公共聊天信息
	 * 
	 * @param item
	 * @param filter
	 */
	public void sendPublic(ChatPublicItem item,ChatFilter filter) {
		
		//入库
		history.addPublic(item,filter);
		
		//打包
		ChatPublicItemResp resp = new ChatPublicItemResp(item);
		// History is written before delivery even for filtered items, and their filter is stored
		// so later reads repeat the same check.
		if(filter==null||filter.none()) {
			//全服广播
			resp.sendAll();
		}
		else {
			// A filtered send visits only online masters and checks each one. Offline masters can
			// still read the item later from history.
			Game.master.holder.activeForOnline(master->{
				if(!filter.accept(item, master)) return;

				resp.sendNow(master);
			});
		}
	}
	
	/**
	 * 收到跨服转来的消息，在本服处理
	 * @param item
	 */
	public void handleCross(ChatPublicItem item) {
		if(item==null) return;
		
		// An empty filter makes none() true, so the cross item reaches every player on this
		// server.
		ChatFilter filter = new ChatFilter();
		Game.chat.sendPublic(item, filter);
	}
	
	/**
	 * 本服收到跨服转播的消息，只转发同阵营的
	 */
	public void handleCwChat(ChatPublicItem item) {
		if(item==null) return;
		// Compares the camp stored in the sender snapshot with this server's camp. Items from
		// other camps are neither stored nor sent.
		if(item.sender.cwCamp==Game.mix.cw.holder.camp) {
			ChatFilter filter = new ChatFilter();
			Game.chat.sendPublic(item, filter);
		}
	}

	/**
	 * 发送个人消息
	 * 
	 * @param sender
	 * @param toId
	 * @param toZoneCode
	 * @param content
	 */
	public void sendPrivate(MasterPO sender,String toId,String toZoneCode,String content) {
		
		//屏蔽词
		content=Game.config.common.forbiddenWord.filter(content, "*");
		
		String fromId = sender._idHex;
		String fromZoneCode = sender.srv.code;
		
		ChatPrivateItem item = new ChatPrivateItem(fromId,fromZoneCode,toId,toZoneCode,content);
		
		//只有是好友的才能聊天
		FriendPO friend = sender.friend.getFriend(toId);
		// Only a friend entry on the sender's side is needed here. handlePrivate separately
		// requires the receiver to list the sender as a friend and drops the message otherwise.
		if(friend!=null) {
			//自己的好友才能聊天
			friend.addChat(item,true);
			
			//转发给对方
			Game.chat.handlePrivate(item);
		}
		else {
			Game.common.notice.message(sender, "试图给不是自己好友的目标发送私聊，被禁止");
		}
	}
	
	/**
	 * 处理收到的私聊频道消息
	 * @param item
	 */
	public void handlePrivate(ChatPrivateItem item) {
		
		logger.debug("处理收到的私聊频道消息:{}",item.content);
		
		// The receiver is looked up by toId alone among the masters held on this server.
		MasterPO master = Game.master.holder.find(item.toId);
		if(master==null) {
			logger.warn("居然收到的消息找不到发送者 toId={}",item.toId);
			return;
		}
		
		FriendPO friend = master.friend.getFriend(item.fromId);
		if(friend==null) {
			logger.warn("居然收到的消息找不到关联的好友 fromId={}",item.fromId);
			return;
		}

		//保留聊天记录
		friend.addChat(item,false);
		
		//如果对方在线，直接推送消息告知
		if(master.status.isOnline()) {
			// Only online receivers get the push. Offline ones keep the message in the friend chat
			// record stored above.
			ChatPrivateItemResp resp = new ChatPrivateItemResp(item.fromZoneCode,item.fromId,item.content);
			resp.sendNow(master);
		}
	}
}
