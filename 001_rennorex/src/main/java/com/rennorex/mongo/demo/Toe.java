/*
 * Sample plain class used as a list element inside Foot; healthy is unmarked and is never set, so
 * it stays 0.
 */
package com.rennorex.mongo.demo;

import com.rennorex.mongo.MongoMark;

public class Toe {
	private int healthy;
	@MongoMark
	public String name;
	@MongoMark
	public boolean hidden;
	@MongoMark
	public boolean main;

	public Toe() {
	}

	/**
	 * hidden is unboxed, so a null argument throws NullPointerException.
	 */
	public Toe(String name, Boolean hidden, boolean main) {
		this.name = name;
		this.hidden = hidden.booleanValue();
		this.main = main;
	}

	public String toString() {
		return "Toe(healthy=" + this.healthy + ", name=" + this.name + ", hidden=" + this.hidden + ", main=" + this.main + ")";
	}
}
