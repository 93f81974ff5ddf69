/*
 * Web request in which the player myIdHex decides on applicant applyIdHex's request to join team
 * teamIdHex.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "组队冠军赛处理申请的web请求")
public class GCHandleApplyReq {

    @ApiField(note = "队伍id")
    public String teamIdHex;

    @ApiField(note = "我的id")
    public String myIdHex;

    @ApiField(note = "申请玩家的id")
    public String applyIdHex;

    /**
     * true accepts and false rejects. After the no-argument constructor it defaults to false.
     */
    @ApiField(note = "是否同意")
    public boolean confirm;

    public GCHandleApplyReq() { }

    public GCHandleApplyReq(String teamIdHex, String myIdHex, String applyIdHex, boolean confirm) {
        this.teamIdHex = teamIdHex;
        this.myIdHex = myIdHex;
        this.applyIdHex = applyIdHex;
        this.confirm = confirm;
    }
}
