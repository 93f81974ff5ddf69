/*
 * Describes one birth chart slot with its player level, hero star and chart type values and its
 * prototype ids, which decode turns into a set.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格栏位")
public class BirthChartPosRow extends ERow {
	
	@ApiField(note = "命格栏位")
	public byte pos;
	@ApiField(note = "主角等级")
	public int growLevel;
	@ApiField(note = "英雄星级")
	public int star;
	@ApiField(note = "命格类型")
	public byte type;
	@ApiField(note = "原型ID")
	private String protoIdStr;
	
	public Set<Integer> protoIdSet;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and pos both come from the ID column, read as a byte.
		this.id = xr.getByte("ID", (byte)0);
		this.pos = xr.getByte("ID", (byte)0);
		this.growLevel = xr.getInteger("主角等级", 0);
		this.star = xr.getInteger("英雄星级", 0);
		this.type = xr.getByte("命格类型", (byte)0);
		this.protoIdStr = xr.getString("原型ID");
		
	}
	
	@Override
	public void decode() {
		// A blank column gives an empty, non-null set. Pieces are split on '#', so "101#102#101"
		// yields {101, 102}; an empty piece, as in "101##102", makes Integer.parseInt throw.
		this.protoIdSet = new HashSet<Integer>();
		if(StringUtils.isNotBlank(protoIdStr)) {
			String[] split = this.protoIdStr.split("#");
			for(String str : split) {
				protoIdSet.add(Integer.parseInt(str));
			}
		}
		
	}

}
