/*
 * Client request with no parameters that moves the player's universe box to its next round by
 * calling goNextTurn with the player.
 */
package com.rennorex.tcg.game.activity.cycle.universebox.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 乾坤宝匣进入下一轮 の 请求
 */
@MsgDef(codec = 1, a = 1024, b = 5, from = 0, to = 2, title = "乾坤宝匣进入下一轮 の 请求", hasContent = false)
public class UniverseBoxGoNextTurnReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The handler reads nothing from msg, so every check belongs to goNextTurn.
        master.activity.cycle.universeBox.goNextTurn(master);
    }

    @Override
    public String toString() {
        return "UniverseBoxGoNextTurnReq()";
    }
}
