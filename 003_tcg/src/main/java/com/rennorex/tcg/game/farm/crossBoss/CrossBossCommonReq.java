package com.rennorex.tcg.game.farm.crossBoss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * Request body of the cross boss calls; each call fills the fields it needs.
 */
@ApiClass(note = "跨服BOSS请求")
public class CrossBossCommonReq {
	@ApiField(note = "idHex")
	public String idHex;
	@ApiField(note = "srvCode")
	public String srvCode;
}
