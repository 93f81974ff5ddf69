/*
 * Small snapshot of a master's ID, name and head icon, copied when it is constructed, so it does
 * not follow later profile changes. The empty constructor leaves every field unset.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note="聊天时候用的主角简单信息")
public class ChatMasterInfo implements IMongoPO{

	@ApiField(note="唯一ID")
	public String _idHex;
	
	@ApiField(note="名字")
	public String name;
	
	@ApiField(note="头像")
	public int headIcon;
	
	public ChatMasterInfo() {}
	
	public ChatMasterInfo(MasterPO master) {
		this._idHex = master._idHex;
		this.name = master.profile.name;
		this.headIcon = master.profile.headIcon;
	}
	
}
