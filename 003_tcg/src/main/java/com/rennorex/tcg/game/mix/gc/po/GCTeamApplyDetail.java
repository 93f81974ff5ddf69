/*
 * Persisted entry pairing an applying player's hex id with their server info; the two-argument
 * constructor stores both references, the no-argument one leaves them null.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.SrvPO;

@ApiClass(note = "组队pvp申请消息", description = "队伍中记录的消息")
public class GCTeamApplyDetail {

    @ApiField(note = "玩家id")
    @MongoMark
    public String masterIdHex;

    @ApiField(note = "区服信息")
    @MongoMark
    public SrvPO srv;

    public GCTeamApplyDetail() {
        super();
    }

    public GCTeamApplyDetail(String masterIdHex, SrvPO srv) {
        super();
        this.masterIdHex = masterIdHex;
        this.srv = srv;
    }
}
