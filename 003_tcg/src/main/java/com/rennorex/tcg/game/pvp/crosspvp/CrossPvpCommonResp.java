/*
 * Reply of the cross-server arena calls, carrying a return code, rank and score figures, an
 * opponent list and a per-player map.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.List;
import java.util.Map;

@ApiClass(note = "跨服演武场返回")
public class CrossPvpCommonResp {
	@ApiField(note = "请求返回码")
	public int retCode;
	@ApiField(note = "rank")
	public int rank;
	@ApiField(note = "score")
	public int score;
	@ApiField(note = "otherScore")
	public int otherScore;
	@ApiField(note = "对手们")
	public List<CrossPvpOpponent> oppoList;
	/**
	 * Keyed by player id hex. CrossPvpManager reads the values as ranks, or as scores after the
	 * score call, and the reward code treats a rank v as zero-based, mailing place v + 1.
	 */
	@ApiField(note = "本服所有玩家排名", description = "_idHex->rank")
	public Map<String, Integer> selfAllOnlineMap;
	
}
