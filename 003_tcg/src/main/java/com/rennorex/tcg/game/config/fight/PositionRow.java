/*
 * A formation row whose arrangement string decode turns into a byte array of positions.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class PositionRow extends ERow {

	public String name;
	public String arrangeStr;
	public int levelRequire;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("阵法ID");
		this.name = xrw.getString("名称");
		this.arrangeStr = xrw.getString("阵型");
		this.levelRequire = xrw.getInteger("解锁等级", 0);
	}

	public byte[] arrange;
	@Override
	public void decode() {
		// When the string is blank the warning is logged and arrange stays null, so callers have
		// to handle a missing arrangement.
		if(StringUtils.isBlank(arrangeStr)) {
			ConfigCheck.warning("阵型不能为null");
			return ;
		}
		// each character is one position digit, at most 5 positions
		int posNum = Math.min(5, arrangeStr.length());
		arrange = new byte[posNum];
		for(int i=0;i<posNum;i++) {
			// Each character is parsed on its own, so "1203456" gives {1,2,0,3,4}. A non-digit
			// character makes Byte.valueOf throw NumberFormatException.
			String pos = "" + arrangeStr.charAt(i);
			arrange[i] = Byte.valueOf(pos);
		}
	}
}
