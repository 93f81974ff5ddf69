/*
 * Web request in which the player myIdHex asks to remove member memberIdHex from team teamIdHex.
 * All three ids are null after the no-argument constructor.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "组队冠军赛移除队员web请求")
public class GCRemoveMemberReq {

    @ApiField(note = "队伍ID")
    public String teamIdHex;

    @ApiField(note = "我的id")
    public String myIdHex;

    @ApiField(note = "移除的队员ID")
    public String memberIdHex;

    public GCRemoveMemberReq() { }

    public GCRemoveMemberReq(String teamIdHex, String myIdHex, String memberIdHex) {
        this.teamIdHex = teamIdHex;
        this.myIdHex = myIdHex;
        this.memberIdHex = memberIdHex;
    }
}
