/*
 * Binds the hero-display collection and registers a one-second expiry on its expiredDate field
 * through MongoTool each time it is initialized.
 */
package com.rennorex.tcg.db;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.MongoTool;

import java.util.concurrent.TimeUnit;

public class HeroDisplayDAO extends MgCollection{

	public void initialize(MgDatabase zoneDB) {
		setup(zoneDB, "hero-display");
		MongoTool.setExpire(this.raw(), "expiredDate", 1L, TimeUnit.SECONDS);
	}
}
