/*
 * Holds the last koi draw's result: winningNum stays -1 until a draw, and getDeatil creates one
 * AwardDetailSPO per prize type on first use.
 */
package com.rennorex.tcg.game.activity.cycle.koi.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="上期中奖详情")
public class LotteryAwardSPO implements IMongoPO{
	@ApiField(note="中奖号码", description="-1代表未开奖")
	@MongoMark
	public int winningNum = -1;
	
	@ApiField(note="获奖名单", valueClass=AwardDetailSPO.class)
	@MongoMark(elementClass = AwardDetailSPO.class)
	public List<AwardDetailSPO> list;
	
	@Override
	public void initialize() {
		if(list == null){
			list = new ArrayList<>();
		}
		// Entries loaded from storage also need their name lists created.
		list.forEach(AwardDetailSPO::initialize);
	}
	
	public void addName(int type, String name){
		getDeatil(type).addName(name);
	}
	
	@JsonIgnore
	public AwardDetailSPO getDeatil(int type){
		for(AwardDetailSPO detail : list){
			if(detail.type == type){
				return detail;
			}
		}
		AwardDetailSPO detail = new AwardDetailSPO();
		detail.initialize();
		detail.type = type;
		list.add(detail);
		return detail;
	}
	
	public void removeDuplicate(){
		list.forEach(AwardDetailSPO::removeDuplicate);
	}
	
	public void clear(){
		winningNum = -1;
		list.clear();
	}
}
