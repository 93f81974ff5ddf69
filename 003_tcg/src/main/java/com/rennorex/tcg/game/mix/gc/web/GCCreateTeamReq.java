/*
 * Web request to create a team named teamName, sent for the player myIdHex together with that
 * player's line-up.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "组队冠军赛创建队伍的web请求")
public class GCCreateTeamReq {

    @ApiField(note = "队伍名称")
    public String teamName;

    @ApiField(note = "我的唯一id")
    public String myIdHex;

    @ApiField(note = "玩家的阵容信息")
    public PlaySide ps;

    public GCCreateTeamReq() { }

    public GCCreateTeamReq(String teamName, String myIdHex, PlaySide ps) {
        this.teamName = teamName;
        this.myIdHex = myIdHex;
        this.ps = ps;
    }

    @Override
    public String toString() {
        // Quotes the name and id so empty or padded strings show up in the output. The line-up is
        // printed through PlaySide's toString.
        return "GCCreateTeamReq{" +
                "teamName='" + teamName + '\'' +
                ", myIdHex='" + myIdHex + '\'' +
                ", ps=" + ps +
                '}';
    }
}
