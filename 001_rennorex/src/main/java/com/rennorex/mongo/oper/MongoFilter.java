/*
 * Builds Bson query filters from simple field/operator/value conditions. C creates a Condition, or
 * null when the value is null. and/or drop the null conditions and join the rest. Each Condition
 * turns its operator string into the matching Filters call, converting arrays to lists and numeric
 * strings to doubles first.
 */
package com.rennorex.mongo.oper;

import com.mongodb.client.model.Filters;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.bson.conversions.Bson;

public class MongoFilter {
	public static final String C_EQ = "eq";//相等
	public static final String C_NE = "ne";//不相等
	public static final String C_GT = "gt";//大于
	public static final String C_LT = "lt";//小于
	public static final String C_GTE = "gte";//大于等于
	public static final String C_LTE = "lte";//小于等于
	public static final String C_IN = "in";//包含(列表)
	public static final String C_NIN = "nin";//排除(列表)
	public static final String C_REGEX = "regex";//正则表达式
	public static final String C_LIKE = "like";//包含某一段字符串

	/**
	 * One comparison; cond is one of the C_ operator codes, and condDefault is used when cond is
	 * blank.
	 */
	public static class Condition {
		public String field;
		public String cond;
		public Object value;
		public String condDefault;

		/**
		 * Writes the fallback operator and the converted value back into the fields, so later
		 * calls see the changed values. Returns null when the operator is null or not one of the
		 * listed codes.
		 */
		public Bson filter() {
			if (StringUtils.isBlank(cond)) {
				cond = condDefault;
			}
			value = toSupport(value);
			if (cond != null) {
				switch (cond) {
					case C_EQ:
						return Filters.eq(field, value);
					case C_NE:
						return Filters.ne(field, value);
					case C_GT:
						return Filters.gt(field, toDouble(value));
					case C_LT:
						return Filters.lt(field, toDouble(value));
					case C_GTE:
						return Filters.gte(field, toDouble(value));
					case C_LTE:
						return Filters.lte(field, toDouble(value));
					case C_IN:
						// The cast needs a List or an array; an array was already turned into a
						// List by toSupport.
						return Filters.in(field, (List) value);
					case C_NIN:
						if (value instanceof List) {
							return Filters.nin(field, (List) value);
						}
						// A single non-list value is passed as the only excluded value.
						return Filters.nin(field, value);
					case C_REGEX:
						return Filters.regex(field, (String)value);
					case C_LIKE:
						// Pattern.quote makes the text literal, so "a.b" matches only strings that
						// contain "a.b" itself, anywhere in the value.
						return Filters.regex(field, Pattern.quote((String)value));
				}
			}
			return null;
		}

		/**
		 * Copies any array, primitive ones too, element by element through reflection, so
		 * int[]{1,2} becomes the List [1, 2]. Other values pass through unchanged.
		 */
		private Object toSupport(Object value) {
			if (value == null) return null;
			if (value.getClass().isArray()) {
				List list = new ArrayList();
				for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
				return list;
			}
			return value;
		}

		/**
		 * Only String and BigDecimal are converted; other numbers or types are passed on as they
		 * are. A non-numeric string throws NumberFormatException.
		 */
		private Object toDouble(Object value) {
			if (value instanceof String) return Double.parseDouble((String)value);
			if (value instanceof BigDecimal) return ((BigDecimal) value).doubleValue();
			return value;
		}

	}

	public static Condition C(String field, String cond, Object value) {
		return C(field, cond, value, null);
	}
	public static Condition C(String field, String cond, Object value, String condDefault) {
		// Returning null lets callers pass optional values; and/or then skip the condition.
		if (value == null) return null;//value为空的条件将被忽略
		Condition condition = new Condition();
		condition.field = field;
		condition.cond = cond;
		condition.value = value;
		condition.condDefault = condDefault;
		return condition;
	}

	//将多个条件凑起来AND
	public static Bson and(Condition... conditions) {
		return handleConditionLogic(conditions, Filters::and);
	}
	//将多个条件凑起来写or
	public static Bson or(Condition... conditions) {
		return handleConditionLogic(conditions, Filters::or);
	}

	/**
	 * With no conditions, or only null ones, the result is null. A single condition returns its
	 * own filter without the and/or wrapper; two or more are joined by logic.
	 */
	private static Bson handleConditionLogic(Condition[] conditions, Function<Bson[], Bson> logic) {
		if (conditions == null || conditions.length == 0) return null;
		List<Condition> conditionList = new ArrayList<>();
		for (Condition condition : conditions) {
			if (condition == null) continue;
			conditionList.add(condition);
		}

		if (conditionList.size() == 0) {
			return null;
		} else if (conditionList.size() == 1) {
			return conditionList.get(0).filter();
		} else {
			Bson[] bsons = toBsons(conditionList);
			return logic.apply(bsons);
		}
	}

	private static Bson[] toBsons(List<Condition> conditionList) {
		Bson[] bsons = new Bson[conditionList.size()];
		for (int i = 0; i < conditionList.size(); i++) {
			Condition condition = conditionList.get(i);
			bsons[i] = condition.filter();
		}
		return bsons;
	}
}
