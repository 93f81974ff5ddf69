/*
 * Holds one row of the 藏品召唤作弊 sheet. parse copies the ID column into both id and keyid, and reads
 * the mode, count and group columns as ints with 0 as the fallback.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionCallCheatRow extends ERow {
	
	@ApiField(note="ID")
	public int keyid;
	@ApiField(note="召唤模式")
    public int callmode;
	@ApiField(note="召唤次数")
    public int rcount;
	@ApiField(note="星组")
    public int group;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.keyid = this.id;
		this.callmode = xrw.getInteger("召唤模式", 0);
		this.rcount = xrw.getInteger("召唤次数", 0);
		this.group = xrw.getInteger("星组", 0);
	}

	@Override
	public void decode() {
		
	}
}
