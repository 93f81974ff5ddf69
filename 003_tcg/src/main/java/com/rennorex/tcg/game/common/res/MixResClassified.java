/*
 * Groups a MixRes's items into lists keyed by item type, so that bag checks can work one object
 * type at a time. getItemList creates and stores an empty list on first access, so hasItem is the
 * way to test for a type without adding keys.
 */
package com.rennorex.tcg.game.common.res;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixResClassified {
	public boolean hasItem(byte objectType) {
		List<MixResItem> list = map.get(objectType);
		return list != null && list.size() > 0 ? true : false;
	}

	private Map<Byte, List<MixResItem>> map = new HashMap<>();

	public List<MixResItem> getItemList(byte objectType) {
		List<MixResItem> list = map.get(objectType);
		if (list == null) {
			list = new ArrayList<>();
			map.put(objectType, list);
		}
		return list;
	}

	public MixResClassified(MixRes resList) {
		parse(resList);
	}

	public void parse(MixRes resList) {
		if (resList == null || resList.items == null || resList.items.size() == 0)
			return;
		// The lists hold the same item objects as the source MixRes, not copies.
		resList.items.forEach(resItem -> {
			getItemList(resItem.type).add(resItem);
		});
	}
}
