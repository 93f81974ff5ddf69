/*
 * Records, per function id, which friends were already paid for having their hero hired, so that
 * checking with friendCanBeReward and then marking with friendBeReward rewards each friend once
 * per function per day. initialize must run first, because both methods read recordMap. onDaySpan
 * swaps in an empty map for the new day.
 */
package com.rennorex.tcg.game.friend.aid;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "雇佣英雄使得好友受益")
public class FriendAidBeneficiary extends MPO {
	@Override
	public void initialize(MasterPO master){
		super.initialize(master);
		if(this.recordMap == null){
			this.recordMap = new HashMap<>();
		}
	}

	public void onDaySpan(){
		this.recordMap = new HashMap<>();
	}

	//好友是否已领取过 关于此功能的奖励
	public boolean friendCanBeReward(int funcId, String friendIdHex){
		Record record = this.recordMap.get(funcId);
		// A missing function, a missing friend map, a missing entry or a false entry all mean the
		// friend has not been rewarded yet; only an explicit true blocks the reward.
		if(record == null){
			return true;
		}
		if(record.friendIds == null){
			return true;
		}
		Boolean got = record.friendIds.get(friendIdHex);//false没领取
		if(got != null && got == true){
			return false;
		}
		return true;
	}

	//好友因该功能领取了奖励
	public void friendBeReward(int funcId, String friendIdHex){
		Record record = this.recordMap.get(funcId);
		if(record == null){
			record = new Record();
			this.recordMap.put(funcId, record);
		}
		// The record and its inner map are created on first use, so calling this again for the
		// same friend just writes true again.
		if(record.friendIds == null){
			record.friendIds = new HashMap<>();
		}
		record.friendIds.put(friendIdHex, true);
	}

	@ApiField(note = "", description = "<funcId, 记录>", keyClass = Integer.class, valueClass = FriendAidBeneficiary.Record.class)
	@MongoMark(keyClass = Integer.class, elementClass = FriendAidBeneficiary.Record.class)
	public Map<Integer, FriendAidBeneficiary.Record> recordMap;

	@ApiClass(note = "")
	public static class Record{
		@ApiField(note = "", description = "<好友的唯一ID, 是否受益（被发放了被雇佣奖励）>", keyClass = String.class, valueClass = Boolean.class)
		@MongoMark(keyClass = String.class, elementClass = Boolean.class)
		public Map<String, Boolean> friendIds;
	}
}
