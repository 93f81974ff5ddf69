/*
 * Represents one mail filter condition as a type code and a string parameter, giving a bound on
 * level, creation time or VIP. The param helpers parse the string as int, long or double, and
 * toString turns the pair into readable text.
 */
package com.rennorex.tcg.gm.mail;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "邮件过滤条件", description = "老的，即将不用了")
public class MailFilter implements IMongoPO {

	/**
	 * The codes come in min/max pairs: odd codes are lower bounds and even codes are upper bounds.
	 */
	public static final int LEVEL_MIN = 1;

	public static final int LEVEL_MAX = 2;

	public static final int CREATE_TIME_MIN = 3;

	public static final int CREATE_TIME_MAX = 4;

	public static final int VIP_MIN = 5;

	public static final int VIP_MAX = 6;

	@ApiField(note = "过滤类型")
	@MongoMark
	public int type;

	@ApiField(note = "过滤参数")
	@MongoMark
	public String param;

	public MailFilter() {
	}

	public MailFilter(int type, String param) {
		this.type = type;
		this.param = param;
	}

	/**
	 * A null or blank param gives 0; any other text goes through Integer.valueOf, so "12" gives 12
	 * and "abc" throws NumberFormatException.
	 */
	public int paramInt() {
		if (StringUtils.isBlank(param))
			return 0;
		return Integer.valueOf(param);
	}

	public long paramLong() {
		if (StringUtils.isBlank(param))
			return 0;
		return Long.valueOf(param);
	}

	public double paramDouble() {
		if (StringUtils.isBlank(param))
			return 0;
		// Double.valueOf also accepts forms such as "1e3", which gives 1000.0.
		return Double.valueOf(param);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Any unknown code, including the default 0, prints a fixed unsupported-type message
		// instead of failing.
		switch (type) {
			case LEVEL_MIN:
				sb.append("等级>=" + param + "级");
				break;
			case LEVEL_MAX:
				sb.append("等级<=" + param + "级");
				break;
			case CREATE_TIME_MIN:
				// The param is printed as stored and marked with a ms suffix; it is not converted
				// into a date.
				sb.append("创角时间>=" + param + "ms");
				break;
			case CREATE_TIME_MAX:
				sb.append("创角时间<=" + param + "ms");
				break;
			case VIP_MIN:
				sb.append("VIP>=" + param + "级");
				break;
			case VIP_MAX:
				sb.append("VIP<=" + param + "级");
				break;
			default:
				sb.append("不支持的类型");
				break;
		}
		return sb.toString();
	}
}
