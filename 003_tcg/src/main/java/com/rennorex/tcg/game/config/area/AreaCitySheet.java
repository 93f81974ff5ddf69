/*
 * Loads the 地区 sheet of city rows and, after decoding, builds an index from province code to that
 * province's cities.
 */
package com.rennorex.tcg.game.config.area;

import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AreaCitySheet extends ESheet<AreaCityRow> {

	/**
	 * Maps a belongCode to the cities that carry it, in the order they appear in the sheet.
	 */
	private final Map<Integer, List<AreaCityRow>> provinceCitys = new ConcurrentHashMap<>();
	
	@Override
	public String getSheetName() {
		return "地区";
	}

	@Override
	protected AreaCityRow buildRow() {
		return new AreaCityRow();
	}

	@Override
	public void decode() {
		// The parent decode must run first, because the index below is built from getList().
		super.decode();
		initProvinceCitys();
	}

	private void initProvinceCitys() {
		// Checks emptiness both outside and inside the lock, so the index is built once even if
		// decode runs concurrently. Once the map is filled, later decode calls leave it unchanged.
		if (provinceCitys.isEmpty()) {
			synchronized (provinceCitys) {
				if (provinceCitys.isEmpty()) {
					for (AreaCityRow areaCityRow : getList()) {
						// Creates the list for a province the first time its code is seen. The get
						// on the next line then always finds a list to append to.
						provinceCitys.computeIfAbsent(areaCityRow.belongCode, (key) -> new ArrayList<AreaCityRow>());
						provinceCitys.get(areaCityRow.belongCode).add(areaCityRow);
					}
				}
			}
		}
	}

	public List<AreaCityRow> findCitysByProvinceCode(int provinceCode) {
		// Returns null for a province code with no cities, and otherwise the stored list itself.
		return provinceCitys.get(provinceCode);
	}
}
