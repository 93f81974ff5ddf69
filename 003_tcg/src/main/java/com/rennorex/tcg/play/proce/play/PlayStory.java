/*
 * Describes where a fight came from: the function id, a subtype, a stage and a round number.
 * `copy` returns a new object holding the same four int values, so the copy can change without
 * touching the original.
 */
package com.rennorex.tcg.play.proce.play;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "剧本故事")	// 战斗的背景说明
public class PlayStory implements IMongoPO {
	
	@ApiField(note = "功能ID")
	@MongoMark
	public int funcId;
	
	@ApiField(note = "细分类型", description = "比如图腾圣殿中的几种副本")
	@MongoMark
	public int subType;
	
	@ApiField(note = "关卡", description = "关卡ID或者关卡数，根据具体的功能而定")
	@MongoMark
	public int combat;

	@ApiField(note = "回合数", description = "如冠军赛的第几回合，根据具体的功能而定")
	@MongoMark
	public int round;

	public PlayStory copy() {
		PlayStory story = new PlayStory();
		story.funcId = this.funcId;
		story.subType = this.subType;
		story.combat = this.combat;
		story.round = this.round;
		return story;
	}
	
}
