/*
 * Sample kv value stored under "sample.dog"; KvDAO.save also reads into this class just to test
 * whether a key already exists.
 */
package com.rennorex.tcg.db.kv;

import com.rennorex.mongo.MongoMark;

public class KvSampleDog extends KvMongo {

	{
		key = KEY_SAMPLE_DOG;
	}

	@MongoMark
	public String name;
	@MongoMark
	public Integer weight;

	public static KvSampleDog demo() {
		KvSampleDog dog= new KvSampleDog();
		dog.name = "wangwang";
		dog.weight = 13;

		return dog;
	}

	@Override
	public String toString() {
		return "KvSampleDog{" +
				"name='" + name + '\'' +
				", weight=" + weight +
				'}';
	}
}
