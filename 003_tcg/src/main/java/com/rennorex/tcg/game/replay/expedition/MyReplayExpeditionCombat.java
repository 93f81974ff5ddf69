/*
 * Keeps the replay snapshots for one stage number, building each one from a PlayPO and deleting
 * the stored replay of any snapshot it drops.
 */
package com.rennorex.tcg.game.replay.expedition;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.ArrayList;
import java.util.List;

public class MyReplayExpeditionCombat implements IMongoPO {
	
	@ApiField(note = "关卡")
	@MongoMark
	public int combatNum;
	
	@ApiField(note = "录像快照", valueClass = ReplayProfile.class)
	@MongoMark(elementClass = ReplayProfile.class)
	public List<ReplayProfile> profileList;

	public void initialize() {
		
		if(profileList == null)
			profileList = new ArrayList<>();
	}

	/**
	 * Requires initialize first, because profileList starts out null.
	 */
	public void add(PlayPO play) {
		
		// drop the oldest snapshot and its stored replay
		if(profileList.size() > 5) {
			// The size check runs before the add, so the list peaks at six. At six entries the
			// oldest is removed and deleted by its replayIdHex, and the new snapshot brings the
			// count back to six.
			ReplayProfile profile = profileList.remove(0);
			Game.db.play.delete.byId(profile.replayIdHex);
		}
		
		profileList.add(ReplayProfile.buildProfile(play));
	}

}
