/*
 * Gathers the data the client needs on login about the cross-server arena into one reply. The
 * master-based constructor copies rank, score, challenge counts, admire ranks, per-function
 * results, daily chest claims and best rank from the master's cross-server state. Eligibility
 * comes from the game-wide cross-server service instead. The no-argument constructor serves the
 * case where the feature is off.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.crosspvp.po.MyCrossPvpPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;
import java.util.Map;

/**
 * 跨服演武场 の 刚登录时需要数据返回<br>
 */
@MsgDef(codec = 1,
        a = 33000, b = 12,
        from = 0, to = 2,
        title = "跨服演武场 の 刚登录时需要数据返回",
        hasContent = true)
@SuppressWarnings({"CanBeFinal", "unused"})
public class CrossPvpResp extends GameMsgOutput {

    @ApiField(note = "我的排名")
    public int myRank;

    @ApiField(note = "我的积分")
    public int score;

    @ApiField(note = "每日挑战次数")
    public int challengeTimes;

    @ApiField(note = "是否有资格参加跨服竞技场")
    public boolean isAllow;

    @ApiField(note = "点赞", valueClass = Integer.class)
    public List<Integer> admireRanks;

    // Keyed by function id with the win or loss as value, taken as returned by getWinMap.
    @ApiField(note = "挑战结果", keyClass = Integer.class, valueClass = Boolean.class,
            description = "funcId->输赢")
    public Map<Integer, Boolean> resultMap;

    @ApiField(note = "每日宝箱领取记录", description = "<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> dailyRewardGot;

    @ApiField(note = "跨服竞技场历史最高排名")
    public int maxRank;

    @ApiField(note = "总的挑战次数")
    public int totalChallengeTimes;

    // Leaves the numbers at 0, isAllow false, and the list and maps null.
    public CrossPvpResp() {
    }

    public CrossPvpResp(MasterPO master) {
        MyCrossPvpPO crossPvp = master.pvp.crossPvp;

        myRank = crossPvp.getRank();
        score = crossPvp.getScore();
        isAllow = Game.pvp.crossPvp.isAllowLadder(master);
        admireRanks = crossPvp.getAdmireRanks();
        resultMap = crossPvp.getWinMap();
        challengeTimes = crossPvp.getChallengeTimes();
        dailyRewardGot = crossPvp.getDailyRewardGot();
        maxRank = crossPvp.getMaxRank();
        totalChallengeTimes = crossPvp.getTotalChallengeTimes();
    }

}
