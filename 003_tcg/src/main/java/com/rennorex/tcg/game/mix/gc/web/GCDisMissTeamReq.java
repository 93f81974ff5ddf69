/*
 * Web request to dismiss team teamIdHex for the player myIdHex. It carries only these two ids,
 * which are null by default.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "组队冠军赛解散队伍的web请求")
public class GCDisMissTeamReq {

    @ApiField(note = "队伍id")
    public String teamIdHex;

    @ApiField(note = "我的唯一id")
    public String myIdHex;

    public GCDisMissTeamReq() { }

    public GCDisMissTeamReq(String teamIdHex, String myIdHex) {
        this.teamIdHex = teamIdHex;
        this.myIdHex = myIdHex;
    }
}
