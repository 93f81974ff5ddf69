/*
 * Persisted outcome of one selection-round challenge: a winner code plus rank entries for
 * attacker, defender and eliminated team; clear returns every field to the no-argument state.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "一场组队冠军赛选拔赛的结果")
public class GCTrialResultPO {

    /**
     * Byte code for the winning side; 0 after the no-argument constructor or clear.
     */
    @ApiField(note = "胜利方", description = "")
    @MongoMark
    public byte winner;

    /**
     * Per the field notes, a, b and eliminate stay null when the challenge is lost; the
     * one-argument constructor leaves all three null.
     */
    @ApiField(note = "进攻方", description = "如果挑战输了 这个节点为null")
    @MongoMark
    public TeamRank a;

    @ApiField(note = "防守方", description = "如果挑战输了 这个节点为null")
    @MongoMark
    public TeamRank b;

    @ApiField(note = "被淘汰的队伍", description = "如果挑战输了 这个节点为null")
    @MongoMark
    public TeamRank eliminate;

    public GCTrialResultPO() {
    }
    public GCTrialResultPO(byte winner) {
        this.winner = winner;
    }
    public GCTrialResultPO(byte winner, TeamRank attacker, TeamRank defender, TeamRank eliminate) {
        this.winner = winner;
        this.a = attacker;
        this.b = defender;
        this.eliminate = eliminate;
    }
    public void clear() {
        this.winner = 0;
        this.a = null;
        this.b = null;
        this.eliminate = null;
    }
    /**
     * Holds a team name and its rank after the challenge; the no-argument constructor leaves the
     * name null and rank 0.
     */
    @ApiClass(note = "队伍排名信息")
    public static class TeamRank {

        @ApiField(note = "队伍名称", description = "")
        @MongoMark
        public String teamName;

        @ApiField(note = "挑战后的排名", description = "")
        @MongoMark
        public int rank;

        public TeamRank(String teamName, int rank) {
            super();
            this.teamName = teamName;
            this.rank = rank;
        }
        public TeamRank() {}
    }
}
