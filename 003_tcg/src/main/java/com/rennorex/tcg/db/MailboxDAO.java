/*
 * Keeps mailbox documents keyed by master id in the mailbox collection, with a 30-day expiry
 * registered on updateDate.
 */
package com.rennorex.tcg.db;

import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.MongoTool;
import com.rennorex.mongo.codec.MgEncoder;
import com.rennorex.tcg.game.mail.po.MailboxPO;

import java.util.concurrent.TimeUnit;

import org.bson.conversions.Bson;

public class MailboxDAO extends MgCollection{

	public void initialize(MgDatabase gameDB) {
		setup(gameDB, "mailbox");
		MongoTool.setExpire(this.raw(), "updateDate", 30L, TimeUnit.DAYS);
	}
	
	/**
	 * Replaces the whole document with the same _id, or inserts it when none exists; failures are
	 * logged, not thrown.
	 */
	public void upsert(MailboxPO item) {
		try {
			Bson filter = Filters.eq("_id",item._id);
			this.raw().replaceOne(filter, new MgEncoder().encode(item), new ReplaceOptions().upsert(true));
		}catch(Exception e) {
			logger.error("",e);
		}
	}
	
	public void delete(String masterIdHex) {
		this.delete.byId(masterIdHex);
	}
	
	/**
	 * Returns the mailbox stored under the given master id string.
	 */
	public MailboxPO find(String masterIdHex) {
		return find.byId(MailboxPO.class,masterIdHex);
	}

}
