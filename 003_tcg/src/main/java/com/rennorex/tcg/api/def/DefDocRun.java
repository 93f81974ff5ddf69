/*
 * Builds a JSON description of the classes ClassScanner finds under PATH: each becomes a DefTypeVO
 * with its ApiClass texts and one DefTypeFieldVO per ApiField-annotated field, including the
 * field's current value. start collects them, encodes the list, prints it and hands it to
 * ApiWriteAndPut.execute as enum.json.
 */
package com.rennorex.tcg.api.def;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.lang.ClassScanner;
import com.rennorex.tcg.api.ApiWriteAndPut;
import com.rennorex.tcg.util.JsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DefDocRun {
	
	private static void TRACE(String content) {
		System.out.println(content);
	}

	/**
	 * Also the text removed from canonical names in parseClass, so it must match the scanned
	 * package exactly.
	 */
	private static final String PATH = "com.rennorex.tcg.game.config.d";
	
	/**
	 * 流程规范：
	 * 找到所有特定path下所有class
	 */
	public boolean start () {
		List<DefTypeVO> typeList = new ArrayList<>();
		TRACE("开始生成枚举注释");
		Set<Class<?>> classes = new ClassScanner().getClasses(PATH, true);
		for (Class<?> clz : classes) {
			DefTypeVO vo = parseClass(clz);
			typeList.add(vo);
		}
		// Class order in the output follows the Set's iteration order.
		String json = JsonUtils.encode(typeList);
		TRACE(json);
		ApiWriteAndPut.execute(json, ".tmp/", "enum.json", "/var/www/html/srv/");
		return true;
	}
	
	private DefTypeVO parseClass(Class<?> clz) {
		DefTypeVO vo = new DefTypeVO();
		// Strips the package prefix but keeps the dot, so "com.rennorex.tcg.game.config.d.Item"
		// becomes ".Item".
		vo.className = clz.getCanonicalName().replace(PATH, "");
		ApiClass anno = clz.getAnnotation(ApiClass.class);
		if (anno != null) {
			vo.note = anno.note();
			vo.description = anno.description();
		}
		Field[] fields = clz.getDeclaredFields();
		for (Field f : fields) {
			DefTypeFieldVO fvo = parseField(clz, f);
			if (fvo != null) {
				vo.fields.add(fvo);
			}
		}
		
		vo.setup();
		
		return vo;
	}
	
	private DefTypeFieldVO parseField(Class<?> clz, Field f) {
		f.setAccessible(true);
		DefTypeFieldVO vo = new DefTypeFieldVO();
		vo.fieldName = f.getName();
		try {
			// The Class object is passed as the target, so this reads static values; if reading
			// throws, the error is printed and fieldValue stays null.
			vo.fieldValue = f.get(clz);
		} catch (Exception e) {
			System.err.println("f="+f);
			e.printStackTrace();
		}
		
		
		ApiField anno = f.getAnnotation(ApiField.class);
		if (anno != null) {
			vo.note = anno.note();
			vo.description = anno.description();
			if (Modifier.isFinal(f.getModifiers())) {
				vo.isFinal(true);
			}
			else {
				vo.isFinal(false);
			}
		}
		else {
			return null;
		}
		return vo;
	}
	
}
