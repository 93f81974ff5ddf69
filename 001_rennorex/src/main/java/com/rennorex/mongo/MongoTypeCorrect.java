/*
 * Coerces a value that was stored under a different type than expected by parsing its string form
 * into the requested wrapper type. MgDecoder.decode calls it when a non-Document value's class
 * differs from the class it expects. If parsing fails, the error is logged and the original value
 * is returned unchanged.
 */
package com.rennorex.mongo;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类型矫正器
 * 由于同一个字段在实际使用中存储类型可能比较乱，会几种都存在，这时会导致系统进行转换时发生转换异常
 *
 */
public class MongoTypeCorrect {

	private static Logger logger = LoggerFactory.getLogger(MongoTypeCorrect.class);

	private MongoTypeCorrect(){

	}

	/**
	 * 进行类型矫正
	 */
	public static Object correct(Object input, Class<?> expectClazz) {

		if (input == null) {
			return null;
		}

		// Each branch parses the value's string form, so a stored Double 3.0 with Integer expected
		// becomes "3.0"; Integer.parseInt rejects that, and the caught exception leads to
		// returning 3.0 unchanged.
		try {

			if (Double.class == expectClazz) {
				return Double.parseDouble("" + input);
			}

			if (Integer.class == expectClazz) {
				return Integer.parseInt("" + input);
			}

			if (Long.class == expectClazz) {
				return Long.parseLong("" + input);
			}

			if (Short.class == expectClazz) {
				return Short.parseShort("" + input);
			}

			if (Byte.class == expectClazz) {
				return Byte.parseByte("" + input);
			}

			if (Float.class == expectClazz) {
				return Float.parseFloat("" + input);
			}

			// Boolean.parseBoolean never throws: any text other than "true", ignoring case, gives
			// false.
			if (Boolean.class == expectClazz) {
				return Boolean.parseBoolean("" + input);
			}

			if (BigDecimal.class == expectClazz) {
				return new BigDecimal("" + input);
			}

			//todo 还有其它类型？有待观察

			return input;

		} catch (Exception e) {
			logger.error("类型矫正错误", e);
		}

		// Reached only after a logged parse failure, so the caller gets the uncorrected value.
		return input;
	}
}
