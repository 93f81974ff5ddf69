/*
 * Stores string parameters parsed from a "#"-separated config value so that other code can read
 * them by a 1-based index through getParam.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/** <b>为BUFF提供参数</b></br>
 * <br>参数以#分隔，按从1开始的序号读取 */
@ApiClass(note = "为BUFF提供参数")
public class OfferParamBH extends BuffHandler {

	/**
	 * 提供参数列表
	 */
	private List<String> paramList;
	
	@Override 
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		String listStr = ls.get("参数");
		// A blank or missing value leaves paramList null, and getParam then returns null.
		if (StringUtils.isNotBlank(listStr)) {
			paramList = Arrays.asList(listStr.split("#"));
		}
	}
	
	/**
	 * Maps the 1-based index to list position index-1 and returns null outside 1..size. For
	 * example, "a#b" gives getParam(1)="a", getParam(2)="b" and getParam(3)=null.
	 */
	public String getParam(int index) {
		if (XT.isBlank(paramList)) {
			return null;
		}
		if (index < 1 || index > paramList.size()) {
			return null;
		}
		return paramList.get(index - 1);
	}
	
}
