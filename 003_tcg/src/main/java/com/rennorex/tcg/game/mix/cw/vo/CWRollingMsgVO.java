/*
 * Builds a scrolling notice from a CWFightLog: name and camp come from the log's a entry and city
 * from the log itself, so both must be non-null.
 */
package com.rennorex.tcg.game.mix.cw.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.cw.po.CWFightLog;

@ApiClass(note = "滚动公告", description = "xx阵营的xx攻占了xx城池")
public class CWRollingMsgVO {

	@ApiField(note = "玩家名称")
	public String name;

	@ApiField(note = "阵营")
	public int camp;

	@ApiField(note = "攻占的城池")
	public int city;

	public CWRollingMsgVO(CWFightLog fightLog) {
		this.name = fightLog.a.name;
		this.camp = fightLog.a.camp;
		this.city = fightLog.city;
	}

}
