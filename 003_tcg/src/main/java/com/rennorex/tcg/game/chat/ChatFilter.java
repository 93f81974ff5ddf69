/*
 * Restricts delivery of a public chat item to recipients who share the sender's province or guild.
 * none() reports when no restriction is set, so callers can broadcast instead of checking each
 * player.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.tcg.game.master.po.MasterPO;

import org.apache.commons.lang3.StringUtils;

public class ChatFilter {

	/**
	 * 是否要求同一个省
	 */
	public boolean provinceSameRequired = false;
	
	/**
	 * 要求同一个公会  guildId
	 */
	public boolean guildSameRequired = false;
	

	/**
	 * 是否允许收所有人的信息
	 * @return
	 */
	public boolean none() {
		return !provinceSameRequired&&!guildSameRequired;
	}
	
	
	/**
	 * 是否允许给指定的玩家发送
	 * @param item
	 * @param master
	 * @return
	 */
	public boolean accept(ChatPublicItem item, MasterPO master) {
		if(provinceSameRequired) {
			// When both flags are set, a recipient must pass both checks. Province is read from
			// the sender snapshot taken when the item was built, not from the sender's current
			// profile.
			if(item.sender.province!=master.profile.province) return false;
		}
		if(guildSameRequired) {
			if(!StringUtils.equals(item.sender.guildId, master.guild.guildIdHex)) return false;
		}
		return true;
	}
}
