/*
 * Mongo-persisted record of a ladder participant, holding only how many times they were liked.
 */
package com.rennorex.tcg.game.pvp.ladder;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

@ApiClass(note = "参与天梯赛玩家的部分信息")
public class LadderInfo extends MongoPO {
	
	@ApiField(note = "被点赞次数")
	@MongoMark
	public int admireTimes;
	
}
