/*
 * Saves play records to the play collection and fetches them by hex id, with a one-second expiry
 * registered on expiredDate.
 */
package com.rennorex.tcg.db;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.MongoTool;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.concurrent.TimeUnit;

import org.bson.types.ObjectId;

public class PlayDAO  extends MgCollection{

	public void initialize(MgDatabase gameDB) {
		setup(gameDB,"play");
		MongoTool.setExpire(this.raw(), "expiredDate", 1L, TimeUnit.SECONDS);
	}
	
	public void save(PlayPO play) {
		// genId runs before the insert so the record carries an id when it is written.
		play.genId();
		insert.one(play);
	}
	
	@LongRunning(min=0,max=10000)
	public PlayPO get(String _idHex) {
		return find.byId(PlayPO.class, new ObjectId(_idHex));
	}
}
