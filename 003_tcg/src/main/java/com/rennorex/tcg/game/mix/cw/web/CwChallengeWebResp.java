/*
 * Reply to a challenge, built on EcResult<String>, that adds the attacked city, the pt and ps
 * fields and whether that pt is the last one. The field descriptions tie a null pt and ps to an
 * undefended city.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.mix.cw.spo.CWPtPO;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "国战挑战的web返回")
public class CwChallengeWebResp extends EcResult<String> {
	@ApiField(note = "进攻的城池")
	public int city;
	@ApiField(note = "挑战的坑位信息", description = "如果为空说明是空城")
	public CWPtPO pt;
	@ApiField(note = "挑战的对手", description = "如果为空说明是空城")
	public PlaySide ps;
	@ApiField(note = "当前是否是最后一个坑位")
	public boolean isLastPt;

	/**
	 * Sets only this class's fields; the inherited EcResult state is left as the implicit super()
	 * call leaves it.
	 */
	public CwChallengeWebResp(int city, CWPtPO pt, PlaySide ps, boolean isLastPt) {
		this.city = city;
		this.pt = pt;
		this.ps = ps;
		this.isLastPt = isLastPt;
	}

	public CwChallengeWebResp() {
		super();
	}

	/**
	 * Lists only the four fields declared here, not the inherited result status or message.
	 */
	@Override
	public String toString() {
		return "CwChallengeWebResp{" +
				"city=" + city +
				", pt=" + pt +
				", ps=" + ps +
				", isLastPt=" + isLastPt +
				'}';
	}
}
