/*
 * Holds the attributes a birth chart template has at one level; decode combines the base and extra
 * attribute columns into one FightAttr.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格升级属性")
public class BirthChartLevelAttrRow extends ERow {
	
	@ApiField(note = "命格ID")
	public int tid;
	@ApiField(note = "等级")
	public int level;
	@ApiField(note = "属性")
	private String attrStr;
	@ApiField(note = "附加属性")
	private String extarAttrStr;
	
	public FightAttr attr;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("命格ID", 0);
		this.level = xr.getInteger("等级", 0);
		this.attrStr = xr.getString("属性");
		this.extarAttrStr = xr.getString("附加属性");
	}
	
	@Override
	public void decode() {
		// attr is created even when both columns are blank, so it is non-null after decode; each
		// non-blank column is parsed into that same object rather than into separate ones.
		this.attr = new FightAttr();
		if(StringUtils.isNotBlank(attrStr)) {
			this.attr.parse(attrStr);
		}
		if(StringUtils.isNotBlank(this.extarAttrStr)) {
			this.attr.parse(this.extarAttrStr);
		}
		
	}

}
