/*
 * Carries a match result to the client: the matched player's sides keyed by integer, their star
 * count and the match time, all set once through the constructor.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.Map;

/**
 * 匹配 返回
 */
@MsgDef(codec = 1,
        a = 61000, b = 12, from = 2, to = 0,
        title = "跨服段位赛匹配结果 の 返回", hasContent = true
)

public class CrossGradeMatchResp extends GameMsgOutput
{
	@ApiField(note = "匹配到的玩家剧本")
	public Map<Integer,PlaySide> ps;
	@ApiField(note = "匹配到的玩家星级")
	public int star;
	@ApiField(note = "匹配成功的时间")
	public long matchTime;

	/**
	 * Keeps the given map reference as is, so later changes to that map show in this message.
	 */
	public CrossGradeMatchResp(final Map<Integer, PlaySide> ps, int star, long matchTime)
	{
		this.ps = ps;
		this.star = star;
		this.matchTime = matchTime;
	}
}
