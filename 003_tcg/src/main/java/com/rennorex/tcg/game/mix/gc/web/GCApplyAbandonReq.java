/*
 * Web request naming the team whose pending join application the player myIdHex withdraws. Both
 * ids are null after the no-argument constructor.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "组队冠军赛放弃申请的web请求")
public class GCApplyAbandonReq {

    @ApiField(note = "放弃的队伍id")
    public String teamIdHex;

    @ApiField(note = "玩家id")
    public String myIdHex;

    public GCApplyAbandonReq() { }

    public GCApplyAbandonReq(String teamIdHex, String myIdHex) {
        this.teamIdHex = teamIdHex;
        this.myIdHex = myIdHex;
    }
}
