/*
 * Stored record of one fight, used for replay. It holds the two sides, the per-round data, begin
 * and end team snapshots, the winner, playback times and an expiry date. Fields marked `MongoMark`
 * are persisted; `verbose` is not. `playTime` sums the action times, and `streamline` passes down
 * to each round.
 */
package com.rennorex.tcg.play.proce.play;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.play.part.TeamVS;
import com.rennorex.tcg.play.proce.round.RoundPO;
import com.rennorex.tcg.util.ref.LongRef;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ApiClass(note = "战斗剧本") // 一整场战斗
public class PlayPO extends MongoPO {
	
	/**
	 * 专门用于过期数据自动删除的字段
	 */
	public static final String AUTO_DELETE_FIELD = "expiredDate";
	
	@ApiField(note = "剧本故事")
	@MongoMark
	public PlayStory story;

	@ApiField(note = "最高回合数")
	@MongoMark
	public int roundMax;

	@ApiField(note = "A方")
	@MongoMark
	public PlaySide a;
	
	@ApiField(note = "B方")
	@MongoMark
	public PlaySide b;

	@ApiField(note = "回合列表", description = "里面记录了每一回合的数据", valueClass = RoundPO.class)
	@MongoMark(elementClass = RoundPO.class)
	public List<RoundPO> roundList = new ArrayList<>();
	
	@ApiField(note = "队伍的开局状态记录")
	@MongoMark
	public TeamVS teamBegin;

	@ApiField(note = "队伍的结束状态记录")
	@MongoMark
	public TeamVS teamEnd;
	
	@ApiField(note = "胜利方", description = "详见 /战斗/队伍 枚举")
	@MongoMark
	public byte winner;
	
	@ApiField(note = "开始播放的时间戳")
	@MongoMark
	public long startTime;
	
	@ApiField(note = "结束播放的时间戳")
	@MongoMark
	public long endTime;
	
	/**
	 * 战斗数据的可读文本
	 */
	@ApiField(note = "战斗调试日志", description = "正式环境中请勿赋值")
	public String verbose;
	
	@ApiField(note = "战斗生成日期")
	@MongoMark
	public Date createDate;
	
	@ApiField(note="剧本过期时间",description="各个功能单独设置")
	@MongoMark
	public Date expiredDate;
	
	@ApiField(note="是否需要发送给前段",description="每个功能单独设置")
	@MongoMark
	public boolean needSend=true;
	
	/**
	 * Starts at 3000 and adds each action's `playTime`. Example: two actions of 500 each give
	 * 4000. `LongRef` is used because the lambdas cannot assign to a local variable.
	 */
	public long playTime() {
		LongRef cost = new LongRef(3000);
		roundList.forEach(round -> round.actionList.forEach(action -> cost.v += action.playTime));
		return cost.v;
	}
	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("队伍的开局状态记录:\n");
		sb.append(teamBegin);
		sb.append("\n");

		// Rounds are printed from 1, matching the round index in `PlayCtx.start`.
		for(int i = 0 ; i < roundList.size(); i++) {
			RoundPO round = roundList.get(i); 
			sb.append("【回合 - " + (i+1) + "】\n");
			sb.append(round);
			sb.append("\n\n------------------------------\n");
		}

		sb.append("队伍的结束状态记录:\n");
		sb.append(teamEnd);
		sb.append("\n");

		sb.append("获胜方:");
		sb.append(GDFight.Team.name(winner));
		sb.append("\n");

		return sb.toString();
	}


	public void streamline() {
		for (RoundPO round : roundList) {
			round.streamline();
		}
	}

}
