/*
 * Plain wrapper around a list of seats, with a linear lookup by position.
 */
package com.rennorex.tcg.game.mix.lingxiao.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * TCG - 神位列表数据
 */
@ApiClass(note = "神位列表数据")
public class LingXiaoPtList {
	@ApiField(note = "神位列表", valueClass = LingXiaoPt.class)
	public List<LingXiaoPt> list = new ArrayList<>();

	public void add(LingXiaoPt pt){
		list.add(pt);
	}

	public LingXiaoPt getPtById(int tid){
		// Returns null for a null or empty list or when no seat has the tid; with duplicate tids
		// the first one wins.
		if(CollectionUtils.isNotEmpty(list)){
			for(LingXiaoPt pt : list){
				if(pt.tid == tid){
					return pt;
				}
			}
		}
		return null;
	}
}
