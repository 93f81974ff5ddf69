/*
 * Stores the winner names for one prize type; initialize creates the list, which addName needs,
 * and removeDuplicate collapses repeated names.
 */
package com.rennorex.tcg.game.activity.cycle.koi.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@ApiClass(note="中奖详情")
public class AwardDetailSPO implements IMongoPO{
	@ApiField(note="中奖类型")
	@MongoMark
	public int type;
	
	@ApiField(note="中奖者姓名")
	@MongoMark
	public List<String> names;

	@Override
	public void initialize() {
		if(names == null){
			names = new ArrayList<>();
		}
	}
	
	public void addName(String name){
		names.add(name);
	}
	
	public void removeDuplicate(){
		// Passing through a HashSet drops repeats but loses the names' insertion order.
		HashSet<String> set = new HashSet<>(names);
		names.clear();
		names.addAll(set);
	}
}
