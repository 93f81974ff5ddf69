/*
 * Class record for the docs; setup, run after className and note are set, builds title: note
 * "Item" with className ".Item" gives "Item[.Item]", and a blank note gives "[.Item]".
 */
package com.rennorex.tcg.api.def;

import java.util.ArrayList;
import java.util.List;

import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@ToString
public class DefTypeVO {
	
	public String className;
	public String note;
	public String description;
	public List<DefTypeFieldVO> fields = new ArrayList<>();
	
	public String title;
	
	public void setup() {
		title = "";
		if (!StringUtils.isBlank(note)) {
			title += note;
		}
		title += "[" + className + "]";
	}
	
}
