/*
 * Holds a player's champion-event state: the best rank ever reached, the guess record and the
 * result of the last event. initialize makes sure both child objects exist before readRank uses
 * result. readRank records the current leaderboard position once per season, and only if the
 * player is on the board. onRankChange is the shared path that writes the result, lowers topRank
 * and can push the result to the client.
 */
package com.rennorex.tcg.game.pvp.champion.po;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.msg.MyChampionDataResp;
import com.rennorex.tcg.game.pvp.champion.msg.MyChampionResuleDataResp;
import com.rennorex.tcg.game.rank.po.RankChampionPO;

@ApiClass(note = "我的冠军赛信息")
public class MyChampionPO extends MPO
{

    @MongoMark
    @ApiField(note = "历史最高排名")
    public int topRank = -1;

    @MongoMark
    @ApiField(note = "我的竞猜数据")
    public MyBetPO bet;

    @MongoMark
    @ApiField(note = "上次冠军赛成绩")
    public MyChampionResultPO result;

    @ApiField(note = "当前排行榜排名",
              description = "从0开始")
    @JsonProperty("rank")
    public int getRank()
    {
        return Game.rank.champion
                        .getIndex(master);
    }

    @Override
    public void initialize(MasterPO master)
    {
        super.initialize(master);
        if (bet == null) {
            bet = new MyBetPO();
        }
        bet.initialize(master);
        if (result == null) {
            result = new MyChampionResultPO();
        }

        readRank();
    }

    private void readRank()
    {
        if (result.season == Game.pvp.champion.status.timeTable.season) {
            return;
        }

        int rank = Game.rank.champion
                         .getIndex(master);
        // getIndex returns -1 when the player is not on the champion board, and in that case
        // nothing is recorded.
        if (rank == -1) {
            return;
        }

        RankChampionPO item = Game.rank.champion
                                        .findByMaster(master._idHex);
        onRankChange(item, rank,false);
    }

    public void onRankChange(RankChampionPO item, int rank, boolean notice)
    {
        int season = Game.pvp.champion.status.timeTable.season;
        result.record(season, rank, item.round, item.winTotal);
        // A lower rank is better, and -1 means none yet. Starting from topRank -1, a rank of 5
        // sets it to 5, a later 3 lowers it to 3, and a later 7 leaves it at 3.
        if (rank < topRank || topRank == -1) {
            topRank = rank;
        }

        if (notice) {
            noticeResultUpdate();
        }
    }

    public void onDaySpan()
    {

    }

    public void clear()
    {
        bet.clear();
    }

    public void noticeUpdate()
    {
        new MyChampionDataResp(master).sendNow(master);
    }

    public void noticeResultUpdate()
    {
        new MyChampionResuleDataResp(master)
                  .sendNow(master);
    }
}
