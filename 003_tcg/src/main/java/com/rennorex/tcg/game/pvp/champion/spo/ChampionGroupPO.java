/*
 * Describes one pairing in a champion round: zone, group number, both players' snapshots, the
 * winner and its point gain, the power gap and replay data. Helper lookups map a player id to its
 * side or opponent, and map the winner code to a snapshot or an id. Winner 1 means side A and
 * winner 2 means side B.
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "冠军赛的分组信息", description = "")
public class ChampionGroupPO
{
    @ApiField(note = "轮次")
    @MongoMark
    public int                    round;

    @ApiField(note = "赛区",
              description = "淘汰赛阶段会有ABCD四个赛区，其他几个回合都是0")
    @MongoMark
    public int                             zone;

    @ApiField(note = "分组编号",description = "")
    @MongoMark
    public int                             group;

    @ApiField(note = "A方信息")
    @MongoMark
    public MasterSnapshotPO A;

    @ApiField(note = "B方信息",description = "如果玩家id为空说明是轮空")
    @MongoMark
    public MasterSnapshotPO B;

    @ApiField(note = "胜利者")
    @MongoMark
    public byte winner;

    @ApiField(note = "胜利者加分")
    @MongoMark
    public int pointAdd;

    @ApiField(note = "战力差")
    @MongoMark
    @JsonIgnore
    public long powerDiff;

    @ApiField(note = "录像的唯一id")
    @MongoMark
    public String replayIdHex;

    @ApiField(note = "剧本结束时间")
    @MongoMark
    public long endTime;

    @JsonIgnore
    public boolean exist(String masterId)
    {
        // StringUtils.equals is null-safe and treats two nulls as equal, so a null masterId
        // matches any side whose id is null.
        if(StringUtils.equals(A._idHex, masterId)) {
            return true;
        }
        if (StringUtils.equals(B._idHex, masterId)) {
            return true;
        }
        return false;
    }

    @JsonIgnore
    public String getOpponent(String masterId){
        if(StringUtils.equals(A._idHex, masterId)) {
            return B._idHex;
        }
        if(StringUtils.equals(B._idHex,masterId)) {
            return A._idHex;
        }
        return null;
    }

    @JsonIgnore
    public String getMasterId(boolean win){
        // With winner 2, win=true gives B's id and win=false gives A's. Any winner other than 1 or
        // 2 returns null.
        if(win){
            if(winner==1){
                return A._idHex;
            }
            if(winner==2){
                return B._idHex;
            }
        }
        else {
            if(winner==1){
                return B._idHex;
            }
            if(winner==2){
                return A._idHex;
            }
        }
        return null;
    }

    @JsonIgnore
    public MasterSnapshotPO getWinnerSnapShot()
    {
        // Unlike getMasterId, a winner other than 1 or 2 returns side A here instead of null.
        switch (winner) {
            case 1:
                return A;
            case 2:
                return B;
            default:
                return A;
        }
    }
}
