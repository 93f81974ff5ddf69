/*
 * Manual timing run: connects to a fixed server, drops the collection so the run starts empty,
 * times one insert, then times 100 more inserts made one at a time. Every Cat inserted has only
 * hobby set.
 */
package com.rennorex.mongo.demo;

import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.conf.MongoConf;

public class MongoDemo {
	public static void test(){
		MongoConf conf=MongoConf.build("192.168.10.106", 27017, "", "", "admin", "demo", "tmp");
		MgCollection mc=conf.buildMgCollection();
		mc.drop();
		Cat c1=new Cat();
		c1.hobby="喵1";
		TimeCostCounter tcc=new TimeCostCounter();
		// c1 has the static type Cat, a MongoPO subclass, so the MongoPO overload of one is
		// chosen.
		mc.insert.one(c1);
		tcc.echoCostReset("插入1");
		for(int i=0;i<100;i++) {
			Cat c = new Cat();
			c.hobby = "喵";
			mc.insert.one(c);
		}
		tcc.echoCostReset("插入many");
	}
}
