/*
 * Sample MongoPO subclass placed inside Cat's list and map, which in turn holds a list of Toe
 * objects. The two constructors differ in whether toeList is filled.
 */
package com.rennorex.mongo.demo;

import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

import java.util.ArrayList;
import java.util.List;

public class Foot extends MongoPO {
	protected String about;
	@MongoMark
	public int index;
	@MongoMark
	public Double power;
	@MongoMark(elementClass = Toe.class)
	public List<Toe> toeList;

	/**
	 * Leaves toeList null and index 0.
	 */
	public Foot() {
	}

	/**
	 * Always adds the same two Toe entries, whatever index and power are given.
	 */
	public Foot(int index, Double power) {
		this.index = index;
		this.power = power;
		this.toeList = new ArrayList();
		this.toeList.add(new Toe("大", Boolean.valueOf(true), true));
		this.toeList.add(new Toe("中", Boolean.valueOf(false), false));
	}

	public String toString() {
		return "Foot(super=" + super.toString() + ", about=" + this.about + ", index=" + this.index + ", power=" + this.power + ", toeList=" + this.toeList
				+ ")";
	}
}
