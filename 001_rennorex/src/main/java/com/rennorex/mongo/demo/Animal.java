/*
 * Sample persisted class that extends MongoPO; only name and age carry @MongoMark, while track and
 * birthday are left unmarked.
 */
package com.rennorex.mongo.demo;

import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

import java.util.Date;

public class Animal extends MongoPO {
	private String track;
	
	protected Date birthday;
	
	@MongoMark
	public String name;
	
	@MongoMark
	public int age;
	
	public String toString() {
		return "Animal(super=" + super.toString() + ", track=" + this.track + ", birthday=" + this.birthday + ", name=" + this.name + ", age=" + this.age + ")";
	}
}
