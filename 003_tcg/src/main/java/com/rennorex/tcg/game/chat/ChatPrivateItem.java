/*
 * Plain holder for one private message: sender and receiver IDs and zone codes, plus the text
 * after ChatManager.sendPrivate has run forbidden-word filtering on it. In sendPrivate the same
 * instance is added to the sender's friend record and then to the receiver's.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 私聊作为内部消息体
 *
 */
@ApiClass(note="私聊消息")
public class ChatPrivateItem {

	@ApiField(note="发送者的唯一ID")
	public String fromId;
	
	@ApiField(note="发送者的zone code")
	public String fromZoneCode;
	
	@ApiField(note="接受者的唯一ID")
	public String toId;
	
	@ApiField(note="接受者的zone code")
	public String toZoneCode;
	
	@ApiField(note="消息内容")
	public String content;
	
	public ChatPrivateItem() {}
	
	/**
	 * Arguments are stored as given, without checks, so null values stay null.
	 */
	public ChatPrivateItem(String fromId,String fromZoneCode,String toId,String toZoneCode,String content) {
		this.fromId = fromId;
		this.fromZoneCode = fromZoneCode;
		this.toId = toId;
		this.toZoneCode = toZoneCode;
		this.content = content;
	}
	
}
