/*
 * Before each move, raises the strength of every buff on the owner that carries the configured tag
 * by the configured amount.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;

@ApiClass(note = "强化REPLACE_GOOD_BUFF")
public class FairyReplaceGoodBuffAddBH extends BuffHandler{

	private String tagStr;
	
	private int addNum;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		// If the key is missing, tagStr stays null and beforeMove does nothing.
		tagStr = ls.get("标签");//只支持一个标签
		addNum = ls.getInt("增加数量", 0);
	}

	@Override
	public String toString() {
		return "标签=>"+tagStr+",增加数量=>"+addNum;
	}
	@Override
	public void beforeMove() {
		if(null == tagStr) {return;}
		// The lambda parameter shadows the field, so here buff means each of the owner's buffs,
		// not this handler's buff.
		buff.owner.buff.buffs(buff->{
			if(buff.containTag(tagStr)) {
				buff.strengthenBuff(addNum);
			}
		});
	}
}
