/*
 * A player's final standing in one champion season: the rank, which is -1 until recorded, plus
 * rounds played and wins.
 */
package com.rennorex.tcg.game.pvp.champion.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "我的冠军赛结果")
public class MyChampionResultPO implements IMongoPO
{
    @ApiField(note = "赛季")
    @MongoMark
    public int season;

    @ApiField(note = "最终排名")
    @MongoMark
    public int rank  = -1;

    @ApiField(note = "参加回合数")
    @MongoMark
    public int round;

    @ApiField(note = "获胜次数")
    @MongoMark
    public int win;

    /**
     * Overwrites all four fields together, so the values always come from a single call.
     */
    public void record(int season, int rank,
                       int round, int win)
    {
        this.season = season;
        this.rank = rank;
        this.round = round;
        this.win = win;
    }

}
