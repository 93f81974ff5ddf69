/*
 * Describes one robot opponent for a match type: its star, its avatar and the instance IDs of its
 * side. decode splits the stored ID text on '#' and passes the parts to StrTools.strArr2intList.
 * For "101#102" the parts are "101" and "102".
 */
package com.rennorex.tcg.game.config.mix.grade.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CrossGradeRobotRow extends ERow {
	@ApiField(note = "战斗一方实例ID")
	public String instIdsStr;
	@ApiField(note = "机器人段位星星")
	public int star;
	@ApiField(note = "冒险形象")
	public int avatarId;
	@ApiField(note = "赛事类型")
	public int type;

	public List<Integer> instIdsList;

	@Override
	public void parse(XSSFRowWrap xrw) {
		// The parent parse runs first, and id is then set again below with 0 as the fallback.
		super.parse(xrw);

		id = xrw.getInteger("ID", 0);
		instIdsStr = xrw.getString("战斗一方实例ID");
		star = xrw.getInteger("机器人段位星星");
		avatarId = xrw.getInteger("冒险形象", 0);
		type = xrw.getInteger("赛事类型");
	}

	@Override
	public void decode() {
		// Blank ID text leaves instIdsList null.
		if (StringUtils.isNotBlank(instIdsStr)) {
			instIdsList = StrTools.strArr2intList(instIdsStr.split("#"));
		}
	}
}
