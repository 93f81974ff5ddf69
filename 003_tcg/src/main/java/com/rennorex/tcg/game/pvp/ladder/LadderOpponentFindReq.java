/*
 * Request body for the cross ladder service; the calls in LadderManager fill only srvCode or rank,
 * leaving the rest at defaults.
 */
package com.rennorex.tcg.game.pvp.ladder;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "天梯赛竞争对手请求参数")
public class LadderOpponentFindReq {

	@ApiField(note = "排名")
	public int rank;
	
	@ApiField(note = "挑战者")
	public LadderOpponent challenger;
	
	@ApiField(note = "输赢")
	public boolean isWin;
	
	@ApiField(note = "srvCode")
	public String srvCode;
	
	@ApiField(note = "idHex")
	public String idHex;
}
