/*
 * One video hall entry: a replay snapshot profile plus played, shared and admired counters. copy
 * builds a new entry from replayProfile.copy and the current counter values, so replayProfile must
 * be non-null.
 */
package com.rennorex.tcg.game.video.hall.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

@ApiClass(note = "录像馆录像")
public class VideoPO implements IMongoPO {
	@ApiField(note = "录像快照")
	@MongoMark
	public ReplayProfile replayProfile;
	@ApiField(note = "被播放次数")
	@MongoMark
	public int playedTimes;
	@ApiField(note = "被分享次数")
	@MongoMark
	public int sharedTimes;
	@ApiField(note = "被点赞次数")
	@MongoMark
	public int admiredTimes;

	public VideoPO copy() {
		VideoPO video = new VideoPO();
		video.replayProfile = replayProfile.copy();
		video.playedTimes = this.playedTimes;
		video.sharedTimes = this.sharedTimes;
		video.admiredTimes = this.admiredTimes;
		return video;
	}
}
