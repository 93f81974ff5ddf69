/*
 * Opponent pool sheet that turns its rows into fight sides for a given team.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 对手库
 * 该表单配置了多个一方配置的id
 * 需要指定是上阵一方还是下阵一方
 *
 */
@ApiClass(note = "对手库")
public class InstanceOpponentSheet extends ESheet<InstanceOpponentRow> {

	@Override
	public String getSheetName() {
		return "对手库";
	}

	@Override
	protected InstanceOpponentRow buildRow() {
		return new InstanceOpponentRow();
	}

	/**
	 * Builds one FightSide per row, in list order, from the side-instance id. Rows for which
	 * FightSideBuilder returns null are skipped, and an unloaded list gives an empty list, never
	 * null.
	 */
	public List<FightSide> getFightSideList(byte team) {
		final List<FightSide> sideList = new ArrayList<FightSide>();

		if (this.list != null) {
			for (InstanceOpponentRow row : this.list) {
				FightSide side = FightSideBuilder.createBySideInstance(team, row.id);
				if (side != null) {
					sideList.add(side);
				}
			}
		}

		return sideList;
	}
}
