/*
 * Request body for the cross-server arena calls. Each call fills only the fields it needs, and
 * unfilled fields keep Java defaults.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.pvp.crosspvp.po.CrossPvpRecordPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;

@ApiClass(note = "跨服演武场请求")
public class CrossPvpCommonReq {
	@ApiField(note = "idHex")
	public String idHex;
	@ApiField(note = "otherIdHex")
	public String otherIdHex;
	@ApiField(note = "score")
	public int score;
	@ApiField(note = "otherScore")
	public int otherScore;
	/**
	 * CrossPvpManager sets this to 100 when asking for the rank list.
	 */
	@ApiField(note = "count")
	public int count;
	/**
	 * Filled with this server's code for the rank, score and reward calls.
	 */
	@ApiField(note = "srvCode")
	public String srvCode;
	@ApiField(note = "挑战者")
	public CrossPvpOpponent challenger;
	
	@ApiField(note = "VideoPO")
	public VideoPO video;
	@ApiField(note = "CrossPvpRecordPO")
	public CrossPvpRecordPO record;
}
