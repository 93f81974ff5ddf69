/*
 * Parses a "key:value#key:value" string into per-attribute growth rates, and scales them linearly
 * into a FightAttr for a given level.
 */
package com.rennorex.tcg.game.item.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDAttr;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄属性成长")
public class HeroAttrGrow {
	
	@ApiField(note = "原始数据Map<属性枚举(Integer), 属性成长值(Double)>")
	public Map<Integer, Double> raw = new HashMap<>();

	public HeroAttrGrow() {
		super();
	}
	
	public HeroAttrGrow(String code) {
		super();
		parse(code);
	}
	
	/**
	 * Blank input and blank or colon-less entries are skipped, a repeated key keeps its last
	 * value, and a non-numeric part throws NumberFormatException. Example: "1:2.5#3:10" gives
	 * {1=2.5, 3=10.0}.
	 */
	public void parse(String code) {
		if (StringUtils.isBlank(code)) {
			return;
		}
		String[] kvs = code.split("#");
		for (String kv : kvs) {
			if (StringUtils.isBlank(kv)) {
				continue;
			}
			String[] kvArr = kv.split(":");
			if (kvArr.length < 2) {
				continue;
			}
			int k = Integer.parseInt(kvArr[0]);
			double v = Double.parseDouble(kvArr[1]);
			raw.put(k, v);
		}
	}
	
	//计算实际加的属性值
	public FightAttr getLevelAttr(int level) {
		FightAttr attr = new FightAttr();
		for (int type : GDAttr.KEYS) {
			Double grow = raw.get(type);
			if (grow == null) {
				continue;
			} 
			double value = grow * level;
			attr.setValue(type, value);
		}
		return attr;
	}
	
	private String getKeyName(Integer k) {
		return GDAttr.getKeyName(k);
	}

	@Override
	public String toString() {
		// Each entry is followed by ", ", including the last.
		StringBuilder sb = new StringBuilder();
		sb.append("【");
		raw.forEach((k, v) -> {
			sb.append(getKeyName(k));
			sb.append(":");
			sb.append(v);
			sb.append(", ");
		});
		sb.append("】");
		return sb.toString();
	}
	
}
