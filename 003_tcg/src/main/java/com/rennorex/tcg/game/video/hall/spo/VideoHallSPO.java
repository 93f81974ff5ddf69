/*
 * Server-wide video hall state, stored as one key-value Mongo record under the fixed key that the
 * constructor sets. initialize creates the group list if it is absent and lets every group prune
 * and trim itself.
 */
package com.rennorex.tcg.game.video.hall.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.video.hall.po.VideoGroupPO;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@ApiClass(note = "录像馆状态信息")
public class VideoHallSPO extends KvMongo {
	
	@ApiField(note = "录像快照组", valueClass = VideoGroupPO.class)
	@MongoMark(elementClass = VideoGroupPO.class)
	public List<VideoGroupPO> groups;

	public VideoHallSPO() {
		this.key = "video.hall";
	}

	public void initialize() {
		if (groups == null) {
			groups = new CopyOnWriteArrayList<>();
		}
		groups.forEach(x -> x.initialize());
	}




}
