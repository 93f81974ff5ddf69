/*
 * Turns delimited configuration text into objects. parse fills a new instance of a class for each
 * item by matching its split parts to fields annotated with SplitParse. unCertainParse builds a
 * weighted RWList of resource and weight pairs. Items are separated by '#' and fields by ':'
 * unless the class's SplitParse annotation gives other separators.
 */
package com.rennorex.tcg.game.config;

import com.rennorex.api.ApiField;
import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SplitParser {
	@SuppressWarnings("unchecked")
	public static <T> List<T> parse(Class<T> clz, String content) {
		if (content == null) {
			return null;
		}

		List<T> result = new ArrayList<T>();
		if (StringUtils.isEmpty(content)) {
			return result;
		}

		String arraySeperator = "#";
		String fieldSepertaor = ":";

		SplitParse spClz = clz.getAnnotation(SplitParse.class);
		if (spClz != null) {
			arraySeperator = spClz.arraySeperator();
			fieldSepertaor = spClz.fieldSeperator();
		}

		List<Field> fields = FieldHelper.findUserDefinedFields(clz);

		content = StringUtils.trim(content);
		String[] itemStrArr = content.split(arraySeperator);

		for (String itemStr : itemStrArr) {
			// Blank items are skipped, so 'a##b' yields two objects.
			if (!StringUtils.isBlank(itemStr)) {
				String[] fieldStrArr = itemStr.split(fieldSepertaor);
				T item = null;
				try {
					item = clz.getConstructor().newInstance();

					for (Field f : fields) {
						SplitParse sp = f.getAnnotation(SplitParse.class);
						if (sp == null) {
							continue;
						}
						// A field takes the part at its order index, or its defaultValue if that
						// part is missing or blank. In '2:' only index 0 exists, because split
						// drops trailing empty strings, so an order-1 field gets its default.
						String strVal = sp.defaultValue();
						if (fieldStrArr.length > sp.order()) {
							String tmp = fieldStrArr[sp.order()];
							if (!StringUtils.isBlank(tmp)) {
								strVal = tmp;
							}
						}
						Object value = null;
						// Each supported type is converted with the matching StrTools call,
						// passing 0 or false as the fallback for primitives and null for wrappers;
						// a field of any other type is assigned null.
						if (String.class == f.getType()) {
							value = strVal;
						} else if (int.class == f.getType()) {
							value = StrTools.toInteger(strVal, 0);
						} else if (Integer.class == f.getType()) {
							value = StrTools.toInteger(strVal, (Integer) null);
						} else if (long.class == f.getType()) {
							value = StrTools.toLong(strVal, 0L);
						} else if (Long.class == f.getType()) {
							value = StrTools.toLong(strVal, (Long) null);
						} else if (short.class == f.getType()) {
							value = StrTools.toShort(strVal, (short) 0);
						} else if (Short.class == f.getType()) {
							value = StrTools.toShort(strVal, (Short) null);
						} else if (double.class == f.getType()) {
							value = StrTools.toDouble(strVal, 0.0);
						} else if (Double.class == f.getType()) {
							value = StrTools.toDouble(strVal, (Double) null);
						} else if (float.class == f.getType()) {
							value = StrTools.toFloat(strVal, 0.0F);
						} else if (Float.class == f.getType()) {
							value = StrTools.toFloat(strVal, (Float) null);
						} else if (boolean.class == f.getType()) {
							value = StrTools.toBoolean(strVal, false);
						} else if (Boolean.class == f.getType()) {
							value = StrTools.toBoolean(strVal, (Boolean) null);
						} else if (byte.class == f.getType()) {
							value = StrTools.toByte(strVal, (byte) 0);
						} else if (Byte.class == f.getType()) {
							value = StrTools.toByte(strVal, (Byte) null);
						}
						f.setAccessible(true);
						f.set(item, value);
					}
				} catch (Exception e) {
					// Any reflection or conversion exception is rethrown as EcResultException
					// naming the whole content, not the item that failed.
					throw new EcResultException(content + "分割解析异常");
				}
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * Weighted entry produced by unCertainParse; weightPos is only stored and returned through the
	 * RWItem methods.
	 */
	public static class UncertainItem implements RWItem {
		@ApiField(note = "道具")
		public MixRes res;
		@ApiField(note = "权重")
		public double weight;
		private double weightPos;

		@Override
		public double getWeight() {
			return this.weight;
		}

		@Override
		public double getWeightPos() {
			return this.weightPos;
		}

		@Override
		public void setWeightPos(double value) {
			this.weightPos = value;
		}
	}

	/**
	 * Returns an empty list without setup for blank input. Otherwise each '#' item is cut at its
	 * last ':' into a MixRes and a double weight, and setup runs once all items are added.
	 */
	public static RWList<UncertainItem> unCertainParse(String content) {
		RWList<UncertainItem> result = new RWList<UncertainItem>();
		if (StringUtils.isBlank(content)) {
			return result;
		}

		String arraySeperator = "#";
		String fieldSepertaor = ":";
		String uncertainSepertaor = "&";

		content = StringUtils.trim(content);
		String[] itemStrArr = content.split(arraySeperator);

		for (String itemStr : itemStrArr) {
			if (!StringUtils.isBlank(itemStr)) {
				// '&' inside an item becomes '#', so several resources can share one weight:
				// 'a:1&b:2:30' yields resource text 'a:1#b:2' and weight 30.
				String itemConfig = itemStr.replaceAll(uncertainSepertaor, arraySeperator);
				UncertainItem item = new UncertainItem();

				// An item with no ':' makes lastIndexOf return -1, so substring throws, and
				// nothing here catches it.
				String resStr = itemConfig.substring(0, itemConfig.lastIndexOf(fieldSepertaor));
				item.res = new MixRes(resStr);
				// Taking the index from itemStr gives the same position, because the replacement
				// keeps the length; a non-numeric weight throws NumberFormatException.
				item.weight = Double.parseDouble(itemConfig.substring(itemStr.lastIndexOf(fieldSepertaor) + 1));

				result.add(item);
			}
		}

		result.setup();

		return result;
	}
}
