/*
 * Records the account and master linked to each master name in the name collection, so a name can
 * be checked, fetched, added or replaced.
 */
package com.rennorex.tcg.db;

import com.mongodb.client.FindIterable;
import com.mongodb.client.model.Filters;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.master.vo.NameData;

import org.bson.Document;

/*
 * 
 * 主角名字
 * 
 */
public class NameDAO extends MgCollection{
	
	public void initialize(MgDatabase zoneDB) {
		setup(zoneDB, "name");
	}
	
	//名字是否已经存在
	public boolean exist(String name) {
		if(null != getByName(name))
			return true;
		else
			return false;
	}
	
	/**
	 * Matches the name exactly and takes the first document found, or returns null if there is
	 * none.
	 */
	public NameData getByName(String name) {
		FindIterable<Document> documents = this.raw().find(Filters.eq("name", name));
		Document doc = documents.first();
		if(doc == null)
			return null;
		return new NameData(doc);
	}
	
	public void insert(String name,String accountIdHex,String masterIdHex) {
		NameData nd = new NameData(name,accountIdHex,masterIdHex);
		this.raw().insertOne(nd.encode());
	}
	
	public void replace(String name,String accountUid,String masterIdHex) {
		NameData nd = new NameData(name,accountUid,masterIdHex);
		// Replaces the document whose accountUid equals the given uid; with no match, replaceOne
		// writes nothing.
		this.raw().replaceOne(Filters.eq("accountUid",accountUid), nd.encode());
	}

}
