/*
 * One public channel message, as sent to clients and kept in ChatHistory. It has two forms: a
 * player message built from a MasterPO, with raw content and contentId 0, and a system message
 * with a contentId and parameters but no content. Readers use content only when contentId is 0.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送出去的消息记录
 */
@ApiClass(note="公共频道消息")
public class ChatPublicItem {

	@ApiField(note="发送者的简单信息")
	public ChatSenderInfo sender;
	
	@ApiField(note="频道")
	public byte channel;
	
	@ApiField(note="内容ID",
			description="通常由服务器发出的系统消息这种是有contentId的，但是玩家自己发的消息，则只有content")
	public int contentId = 0;
	
	@ApiField(note="消息内容",
			description="当contentId=0的时候，直接读取content的内容")
	public String content;
	
	@ApiField(note="消息附加参数")
	public List<Object> params;
	
	public ChatPublicItem() {}
	
	/**
	 * Takes a fresh sender snapshot, so a later profile change such as a guild switch does not
	 * alter this item or how its filter matches.
	 */
	public ChatPublicItem(MasterPO sender,byte channel,String content) {
		this.sender = new ChatSenderInfo(sender);
		this.channel = channel;
		this.content = content;
	}
	
	/**
	 * The sender is stored by reference, so every item made through getSystemSender shares one
	 * instance.
	 */
	public ChatPublicItem(ChatSenderInfo sender,byte channel,int contentId,List<Object> params){
		this.sender = sender;
		this.channel = channel;
		this.contentId=contentId;
		this.params=params;
	}
	
	/**
	 * 对参数进行过滤
	 * @param params
	 * @return
	 */
	private List<Object> filterParams(List<Object> params){
		// A null or empty list is returned as the same reference. Otherwise a new list is built
		// and the caller's list is left as it was: each string is masked through forbidden-word
		// filtering and other values are kept as they are.
		if(params==null||params.size()==0) return params;
		
		List<Object> result = new ArrayList<>();
		for(Object param : params) {
			if(param instanceof String) {
				result.add(Game.config.common.forbiddenWord.filter((String)param, "*"));
			}
			else {
				result.add(param);
			}
		}
		return result;
	}
	
	@Override
	public String toString() {
		return "ChatPublicItem{" +
				"sender=" + sender +
				", channel=" + channel +
				", contentId=" + contentId +
				", content='" + content + '\'' +
				", params=" + params +
				'}';
	}
}
