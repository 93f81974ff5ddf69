/*
 * Carries one player's rank, score, fight video and record as sent from the cross server to a game
 * server; the class only holds data.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.pvp.crosspvp.po.CrossPvpRecordPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;

@ApiClass(note = "cross向game同步数据")
public class CrossPvpCrossSyncData {
	@ApiField(note = "idHex")
	public String idHex;
	@ApiField(note = "rank")
	public int rank;
	@ApiField(note = "score")
	public int score;
	@ApiField(note = "video")
	public VideoPO video; 
	@ApiField(note = "record")
	public CrossPvpRecordPO record;
}
