/*
 * Holds one robot opponent entry with battle instance IDs as text, a starting score and an avatar
 * ID. decode splits the ID text into a list.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "跨服演武场机器人库")
public class CrossPvpRobotRow extends ERow {

	@ApiField(note = "战斗一方实例ID")
	public String instIdsStr;
	public List<Integer> instIdsList;

	@ApiField(note = "初始积分")
	public int score;

	@ApiField(note = "冒险形象")
	public int avatarId;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.instIdsStr = xrw.getString("战斗一方实例ID");
		// Starting score defaults to 1000 and avatar to 0.
		this.score = xrw.getInteger("初始积分", 1000);
		this.avatarId = xrw.getInteger("冒险形象", 0);
	}
	
	@Override
	public void decode() {
		// Blank ID text leaves instIdsList null. Otherwise "101#102" splits into "101" and "102",
		// and these go to strArr2intList.
		if(StringUtils.isNotBlank(instIdsStr)){
			this.instIdsList = StrTools.strArr2intList(instIdsStr.split("#"));
		}
	}

}
