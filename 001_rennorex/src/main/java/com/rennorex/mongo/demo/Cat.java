/*
 * Sample subclass of Animal whose marked fields cover a nested object, a date, lists and maps. The
 * elementClass values name the element type of each list and the value type of each map. demo()
 * fills inherited and own fields, giving one object that exercises every kind of field.
 */
package com.rennorex.mongo.demo;

import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cat extends Animal {
	protected String fur;
	@MongoMark
	public Ball ball;
	@MongoMark
	public String hobby;
	@MongoMark
	public Date luckyDay;
	/**
	 * elementClass gives Foot as the list's element type, since the runtime list itself carries no
	 * generic type.
	 */
	@MongoMark(elementClass = Foot.class)
	public List<Foot> footList;
	@MongoMark(elementClass = String.class)
	public List<String> friendList;
	@MongoMark(elementClass = Foot.class)
	public Map<String, Foot> footMap;
	@MongoMark(elementClass = Integer.class)  //field是时间串，如 2012-03, 2018-02-11
	public Map<String, Integer> weightMap;

	/**
	 * fur is set here but is not marked; birthday is the inherited protected field.
	 */
	public static Cat demo() {
		Cat cat = new Cat();
		cat.birthday = new Date();
		cat.luckyDay = new Date();
		cat.age = 3;
		cat.name = "Tom";
		cat.ball = Ball.demo();
		cat.fur = "黑白";
		cat.hobby = "抓人";
		cat.footList = new ArrayList();
		cat.footList.add(new Foot(5, Double.valueOf(1.03D)));
		cat.footList.add(new Foot(4, Double.valueOf(0.69D)));
		cat.friendList = new ArrayList();
		cat.friendList.add("Jimmy");
		cat.friendList.add("Lucy");
		cat.footMap = new HashMap();
		cat.footMap.put("前爪", new Foot(6, Double.valueOf(1.2D)));
		cat.footMap.put("后爪", new Foot(4, Double.valueOf(1.98D)));
		cat.weightMap = new HashMap();
		cat.weightMap.put("2018-09", Integer.valueOf(12));
		cat.weightMap.put("2018-10", Integer.valueOf(13));
		// One map value is deliberately null, so a null entry inside a map is part of the sample.
		cat.weightMap.put("2018-11", null);
		return cat;
	}

	public String toString() {
		return "Cat(super=" + super.toString() + ", fur=" + this.fur + ", ball=" + this.ball + ", hobby=" + this.hobby + ", luckyDay=" + this.luckyDay
				+ ", footList=" + this.footList + ", friendList=" + this.friendList + ", footMap=" + this.footMap + ", weightMap=" + this.weightMap + ")";
	}
}
