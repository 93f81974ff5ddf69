/*
 * Builds the list of heroes this player can borrow from friends and owns the FriendAidBeneficiary
 * that tracks which friends were rewarded. getItems rebuilds a cached list at most once per 60
 * seconds, using friends on the local server who were active in the last 24 hours. onDaySpan
 * zeroes lastUpdateTime, which forces the next call to rebuild.
 */
package com.rennorex.tcg.game.friend.aid;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我收到的好友支援")
public class FriendAidRecv extends MPO {
	@Override
	public void initialize(MasterPO master){
		super.initialize(master);
		if(this.beneficiary == null){
			this.beneficiary = new FriendAidBeneficiary();
		}
		this.beneficiary.initialize(master);
	}

	public void onDaySpan(){
		this.lastUpdateTime = 0;
		this.beneficiary.onDaySpan();
	}

	@MongoMark
	@JsonIgnore
	public long lastUpdateTime = 0;

	@JsonIgnore
	private List<FriendAidRecvItem> items = new ArrayList<>();

	@JsonIgnore
	@LongRunning(min = 1L, max = 100_000L)
	public List<FriendAidRecvItem> getItems(){
		long now = System.currentTimeMillis();
		// With lastUpdateTime at 0, any real clock reading exceeds the 60_000 ms window, so the
		// first call always rebuilds.
		if(now - this.lastUpdateTime > 60_000){
			// A new list replaces the old one, so lists returned by earlier calls are not
			// modified.
			this.items = new ArrayList<>();
			for(FriendPO friend : this.master.friend.list){
				if(!friend.it.srv.isLocal()){//好友在外服
					continue;
				}
				if(now - friend.it.activeTime > 60 * 60 * 24 * 1000L){//上次活跃超过24小时
					continue;
				}

				// Each offered item becomes one row holding a copy of the hero plus the friend's
				// id, name and power.
				MasterPO fm = Game.master.holder.find(friend.it._idHex, true);
				fm.friend.aid.items.forEach((funcId, aidItem)->{
					FriendAidRecvItem item = new FriendAidRecvItem();
					item.funcId = funcId;
					item.hero = aidItem.hero.copy();
					item.friendIdHex = friend.it._idHex;
					item.friendName = fm.profile.name;
					item.friendPower = fm.power.value;

					this.items.add(item);
				});
			}
			this.lastUpdateTime = now;
		}
		return items;
	}

	/**
	 * Filters the cached list, so the result is as stale as the cache, up to 60 seconds.
	 */
	public List<FriendAidRecvItem> getItems(int funcId){
		List<FriendAidRecvItem> funcItems = new ArrayList<>();
		for(FriendAidRecvItem item : this.getItems()){
			if(item.funcId == funcId){
				funcItems.add(item);
			}
		}
		return funcItems;
	}

	//如果该英雄已经在远征或无尽地图中，则返回容纳该英雄的HeroAidPO
	public HeroAidPO findEmployed(String heroIdHex){
		// Checks the endless map's aid first, then the day's expedition aids, skipping nulls; the
		// first matching hero id wins, otherwise null is returned.
		List<HeroAidPO> aidList = new ArrayList<>();
		aidList.add(this.master.farm.endless.aid);
		aidList.addAll(this.master.farm.expedition.today.aidList);

		for(HeroAidPO aid : aidList){
			if(aid == null){
				continue;
			}
			if(StringUtils.equals(aid.hero._idHex, heroIdHex)){
				return aid;
			}
		}
		return null;
	}

	@ApiField(note = "雇佣英雄使得好友受益")
	@JsonIgnore
	@MongoMark
	public FriendAidBeneficiary beneficiary;
}
