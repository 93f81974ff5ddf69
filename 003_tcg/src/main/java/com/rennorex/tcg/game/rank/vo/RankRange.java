/*
 * Carries a row limit and applies it to any list by copying the allowed rows.
 */
package com.rennorex.tcg.game.rank.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "排行榜范围")
public class RankRange {
	
	@ApiField(note = "排行榜数据条数限制", description = "如果传3，就返回前3条数据，如果<=0，则全部返回")
	public int limit;

	/**
	 * Always returns a new list and never changes the argument. With limit 3 and 10 items it holds
	 * the first 3, while limit <= 0 or limit >= size copies every item. The argument must not be
	 * null.
	 */
	public <T> List<T> getList(List<T> list) {
		
		List<T> result = new ArrayList<>();
		if (limit > 0 && limit < list.size()) {
			for (int i = 0; i < limit; i++) {
				result.add(list.get(i));
			}
		} else {
			result.addAll(list);
		}
		return result;
	}
	
}
