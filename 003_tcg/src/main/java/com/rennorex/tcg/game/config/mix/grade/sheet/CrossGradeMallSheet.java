/*
 * Groups the shop rows by season once loading ends and records the highest season seen. onLoaded
 * builds mallItemsMap from the loaded list, so getRowsBySeason works only after it has run.
 */
package com.rennorex.tcg.game.config.mix.grade.sheet;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeMallRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrossGradeMallSheet extends ESheet<CrossGradeMallRow> {
	@ApiField(note = "商店商品", description = "Map<赛季，普通商品列表>", keyClass = Integer.class, valueClass = CrossGradeMallRow.class)
	private Map<Integer, List<CrossGradeMallRow>> mallItemsMap;

	@ApiField(note = "段位赛商店配置的最大赛季数")
	public int maxExcelSeason;

	@Override
	public String getSheetName() {
		return "段位商店";
	}

	@Override
	protected CrossGradeMallRow buildRow() {
		return new CrossGradeMallRow();
	}

	@Override
	protected void onLoaded() {
		// Rows keep their list order within each season, so seasons 1, 2, 1 give season 1 two
		// rows.
		mallItemsMap = new HashMap<>();

		for (CrossGradeMallRow row : super.list) {
			if (row.season > maxExcelSeason)
				maxExcelSeason = row.season;

			List<CrossGradeMallRow> list = mallItemsMap.computeIfAbsent(row.season, k -> new ArrayList<>());
			list.add(row);
		}
	}

	/**
	 * A season with no rows gives null, not an empty list.
	 */
	public List<CrossGradeMallRow> getRowsBySeason(int season) {
		return mallItemsMap.get(season);
	}
}
