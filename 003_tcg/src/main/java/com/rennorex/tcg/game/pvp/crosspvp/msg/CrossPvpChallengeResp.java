/*
 * Result of a cross-server arena challenge sent to the client: a win flag, the rewards, both
 * sides' scores and score changes, the player's rank, counters and the refreshed opponent list. It
 * only holds fields; whoever sends it fills them in.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpOppoData;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpRankData;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 *
 * 挑战请求 【返回】
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 6, title = "跨服演武场 の 挑战返回", hasContent = true)
public class CrossPvpChallengeResp extends GameMsgOutput {

    @ApiField(note = "挑战是否成功")
    public boolean win;

    @ApiField(note = "获得的奖励", valueClass = Integer.class, description = "如果失败，则为null")
    public List<Integer> rewardList;

    @ApiField(note = "自己名次")
    public int myRank;
    
    @ApiField(note = "score")
    public int myScore;
    
    /**
     * A change value rather than a total; the new total is in myScore.
     */
    @ApiField(note = "我的积分变化")
    public int myScoreChange;

    @ApiField(note = "对方ms")
    public MasterSnapshotPO otherMs;
    
    @ApiField(note = "otherScore")
    public int otherScore;
    
    /**
     * The change to the opponent's score from this fight, paired with otherScore.
     */
    @ApiField(note = "otherScoreChange")
    public int otherScoreChange;
    
    @ApiField(note = "每日挑战次数")
    public int challengeTimes;
    
    @ApiField(note = "跨服竞技场历史最高排名")
    public int maxRank;

    @ApiField(note = "总的挑战次数")
    public int totalChallengeTimes;

    @ApiField(note = "自己的对手列表", valueClass = CrossPvpRankData.class)
    public List<CrossPvpOppoData> opponentList;
}
