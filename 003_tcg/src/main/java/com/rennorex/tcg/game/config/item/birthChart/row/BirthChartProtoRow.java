/*
 * Maps a prototype id to its attribute type list, which decode parses from the raw column.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.res.birthchart.AttrTypeList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格原型")
public class BirthChartProtoRow extends ERow {
	
	@ApiField(note = "原型ID")
	public int protoId;
	@ApiField(note = "属性类型")
	private String attrTypeStr;
	
	public AttrTypeList attrType;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and protoId both come from the ID column, read without a default.
		this.id = xr.getInteger("ID");
		this.protoId = xr.getInteger("ID");
		this.attrTypeStr = xr.getString("属性类型");
	}
	
	@Override
	public void decode() {
		// attrType stays null when the column is blank, so readers must check for null.
		if(StringUtils.isNotBlank(attrTypeStr)) {
			this.attrType = new AttrTypeList();
			this.attrType.parse(attrTypeStr);
		}
		
	}

}
