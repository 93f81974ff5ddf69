/*
 * Web request for the player myIdHex to leave team teamIdHex. It carries only these two ids.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "组队冠军赛退出队伍的web请求")
public class GCQuitTeamReq {

    @ApiField(note = "退出的队伍id")
    public String teamIdHex;

    @ApiField(note = "玩家id")
    public String myIdHex;

    public GCQuitTeamReq() { }

    public GCQuitTeamReq(String teamIdHex, String myIdHex) {
        this.teamIdHex = teamIdHex;
        this.myIdHex = myIdHex;
    }
}
