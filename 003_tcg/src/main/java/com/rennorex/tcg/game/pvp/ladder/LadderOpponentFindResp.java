/*
 * Reply from the cross ladder service: the rank-list call reads oppoList, and the update call
 * reads selfAllOnlineMap, mapping each player's _idHex to their rank.
 */
package com.rennorex.tcg.game.pvp.ladder;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.List;
import java.util.Map;

@ApiClass(note = "天梯赛竞争对手请求返回结果")
public class LadderOpponentFindResp {
	@ApiField(note = "请求返回码")
	public int retCode;
	
	@ApiField(note = "对手们")
	public List<LadderOpponent> oppoList;
	
	@ApiField(note = "排名")
	public int rank;
	
	@ApiField(note = "本服所有玩家排名", description = "_idHex->rank")
	public Map<String, Integer> selfAllOnlineMap;
	
	
}
