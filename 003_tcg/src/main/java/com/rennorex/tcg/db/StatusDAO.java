/*
 * Keeps snapshots of Game.status in the status collection. Each save inserts a new document
 * stamped with saveTime, and loading picks the newest one, while saveTime also carries a 7-day
 * expiry.
 */
package com.rennorex.tcg.db;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.MongoTool;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.GameStatus;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.bson.Document;

public class StatusDAO extends MgCollection{

	public void initialize(MgDatabase gsDB) {
		setup(gsDB,"status");
		MongoTool.setExpire(this.raw(),"saveTime", 7L, TimeUnit.DAYS);

		Timer timer = new Timer();
		// Exceptions are caught inside run because an uncaught one would end the Timer's thread
		// and stop all later saves.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				try {
					saveCurrent();
				}catch(Exception e) {
					logger.error("定时保存游戏状态数据遇到异常",e);
				}
			}
		}, 60000L /* 启动延迟 1分钟*/, 300000L/*重复周期 5分钟*/);
	}
	
	
	public GameStatus loadLatest() {

		GameStatus status = null;
		Document bson = new Document();    
		bson.put("saveTime",-1);    /*排序方式,-1是从大到小*/

		Document doc = this.raw().find().sort(bson).first();
		if(doc != null) {
			status = new MgDecoder().decode(doc, GameStatus.class);
		}
		
		// Falls back to a fresh GameStatus when the collection is empty or decoding yields null.
		if(status == null) {
			status = new GameStatus();
		}
		return status;
	}
	
	public void saveCurrent() {
		if(Game.status != null) {
			Game.status.saveTime = new Date();
			insert.one(Game.status);
		}
	}
	
}
