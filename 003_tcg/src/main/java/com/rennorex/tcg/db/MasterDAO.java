/*
 * Reads and writes master documents in the master collection. Each write holds the master's cur.dp
 * lock for the insert or whole-document update, and it logs failures with the master's name and id
 * instead of throwing. Lookups go by account uid, id, name fragment or mid.
 */
package com.rennorex.tcg.db;

import com.mongodb.client.model.Filters;
import com.rennorex.basic.pattern.Pagination;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;
import java.util.regex.Pattern;

import org.bson.conversions.Bson;
import org.bson.types.ObjectId;

public class MasterDAO extends MgCollection{

	  
    public static final String COLLECTION_NAME = "master";
	public void initialize(MgDatabase zoneDB) {
		setup(zoneDB,COLLECTION_NAME);
	}
	
	public void create(MasterPO master) {
		try {
			master.cur.dp.lock();
			insert.one(master);
		}catch(Exception e) {							  
		     logger.error("主角数据新增到数据库",e);
		     logger.error("本次更新的主角是,{} ({})", master.profile.name,master._idHex);
		}finally {
			master.cur.dp.unlock();
		}
	}
	public void update(MasterPO master) {
		try {
			master.cur.dp.lock();
			update.whole(master);
		}catch(Exception e) {							  
		     logger.error("主角数据更新到数据库",e);
		     logger.error("本次更新的主角是,{} ({})", master.profile.name,master._idHex);
		}finally {
			master.cur.dp.unlock();
		}
	}
	
	public MasterPO findByAccount(String accountUid) {
		return find.one(MasterPO.class, Filters.eq("account.uid", accountUid));
	}
	
	public MasterPO findById(String _idHex) {
		return find.byId(MasterPO.class, new ObjectId(_idHex));
	}
	
	public List<MasterPO> findByName(String name,int size){
		// Pattern.quote makes the name match literally anywhere in profile.name, so a search for
		// a.b finds only names containing a.b, not axb.
		Bson bson = Filters.regex("profile.name", Pattern.quote(name));
		return find.many(MasterPO.class, bson,new Pagination(1, size));
		
	}
	
	public List<MasterPO> findByMid(int mid,int size){
		Bson bson = Filters.eq("mid", mid);
		return find.many(MasterPO.class, bson,new Pagination(1, size));
		
	}
	
	
	/**
	 * Uses MongoDB's estimated count from collection metadata and returns null on error, so
	 * callers must handle null.
	 */
	public Long total() {
		try {
			return this.raw().estimatedDocumentCount();
		}catch(Exception e) {
			logger.error("",e);
			return null;
		}
	}
}
