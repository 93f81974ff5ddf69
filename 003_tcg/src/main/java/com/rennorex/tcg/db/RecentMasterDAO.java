/*
 * Holds the recent-master list, which is always loaded and rewritten as a whole.
 */
package com.rennorex.tcg.db;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.master.po.RecentMaster;

import java.util.List;

public class RecentMasterDAO extends MgCollection{

	public void initialize(MgDatabase gameDB) {
		setup(gameDB,"recent-master");
	}


	public List<RecentMaster> loadAll(){
		return find.many(RecentMaster.class);
	}
	
	/**
	 * Deletes everything first, so with null or an empty list the collection is left empty.
	 */
	public void replaceAll(List<RecentMaster> all){
		delete.all();
		if(all != null && all.size() > 0)
			insert.many(all);
	}

}
