/*
 * Sample class with private marked fields and a map whose keys are objects of the nested OK type
 * rather than strings. setup() fills only the private fields; map stays null until a caller sets
 * it.
 */
package com.rennorex.mongo.demo;

import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

import java.util.Map;

public class MMP extends MongoPO {
	@MongoMark
	private int num;
	@MongoMark
	private String name;

	/**
	 * keyClass names OK as the key type of the map.
	 */
	@MongoMark(keyClass = OK.class)
	public Map<OK, String> map;

	public void setup() {
		this.num = 888;
		this.name = "三顿饭";
	}

	public String toString() {
		return "MMP(num=" + this.num + ", name=" + this.name + ", map=" + this.map + ")";
	}

	public static class OK {
		public String code;

		public OK() {
		}

		public OK(String code) {
			this.code = code;
		}

		/**
		 * Returns only code, so the key text shown by printing the map is that code.
		 */
		public String toString() {
			return this.code;
		}
	}
}
