/*
 * Sample kv value stored under "sample.cat", holding scalar fields and a nested list of
 * KvSampleDog objects.
 */
package com.rennorex.tcg.db.kv;

import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.List;

public class KvSampleCat extends KvMongo {

	{
		key = KEY_SAMPLE_CAT;
	}

	@MongoMark
	public String name;
	@MongoMark
	public long age;
	/**
	 * elementClass names the list's element type, which the generic List type erases at runtime.
	 */
	@MongoMark(elementClass = KvSampleDog.class)
	public List<KvSampleDog> friendList;

	/**
	 * Builds a cat with two dog friends weighing 99 and 88.
	 */
	public static KvSampleCat demo() {
		KvSampleCat cat = new KvSampleCat();
		cat.name = "tom";
		cat.age = 999909999;
		cat.friendList = new ArrayList<>();

		KvSampleDog f1 = new KvSampleDog();
		f1.name = "小红";
		f1.weight = 99;
		cat.friendList.add(f1);
		KvSampleDog f2 = new KvSampleDog();
		f2.name = "小黑";
		f2.weight = 88;
		cat.friendList.add(f2);

		return cat;
	}

	@Override
	public String toString() {
		return "KvSampleCat{" +
				"name='" + name + '\'' +
				", age=" + age +
				", friendList=" + friendList +
				'}';
	}
}
