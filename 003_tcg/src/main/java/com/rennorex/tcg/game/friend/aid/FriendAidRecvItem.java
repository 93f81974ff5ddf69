/*
 * A row shown to the borrowing player: one friend's offered hero for one function, with that
 * friend's id, name and power.
 */
package com.rennorex.tcg.game.friend.aid;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.item.hero.HeroPO;

@ApiClass(note = "接收到的好友援助")
public class FriendAidRecvItem {
	@ApiField(note = "援助的功能ID")
	public int funcId;

	@ApiField(note = "好友援助的英雄")
	public HeroPO hero;

	@ApiField(note = "该英雄所属的好友的唯一ID")
	public String friendIdHex;

	@ApiField(note = "好友的名字")
	public String friendName;

	@ApiField(note = "好友的战斗力")
	public long friendPower;

	/**
	 * Wraps the hero and stamps it with the current time, so HeroAidPO.available counts from now.
	 */
	public HeroAidPO toAid(){
		HeroAidPO h = new HeroAidPO();
		h.hero = this.hero;
		h.lastCallTime = System.currentTimeMillis();
		return h;
	}
}
