/*
 * Persisted record of one application a player sent to a team, kept in MyGCApplyPO.applys; the
 * two-argument constructor always starts refuse as false.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "组队pvp申请消息")
public class GCApplyDetail {

    @ApiField(note = "队伍唯一id")
    @MongoMark
    public String teamIdHex;

    @ApiField(note = "队伍名称")
    @MongoMark
    public String teamName;

    /**
     * Set by onRefuse; while true, addCheck allows re-applying to this team and abandon skips the
     * cross-server call.
     */
    @ApiField(note = "是否明确拒绝")
    @MongoMark
    public boolean refuse;

    public GCApplyDetail() {
        super();
    }

    public GCApplyDetail(String teamIdHex, String teamName) {
        super();
        this.teamIdHex = teamIdHex;
        this.teamName = teamName;
        this.refuse = false;
    }

}
