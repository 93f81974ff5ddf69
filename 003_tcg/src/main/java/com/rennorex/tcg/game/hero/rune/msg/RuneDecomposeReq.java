/*
 * Handles a rune decomposition request by passing the rune id from the JSON body to
 * Game.res.rune.decompose, bracketed by operation code 604.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * DecomposeReq
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 25,
        from = 0,
        to = 2,
        title = "符文分解の请求",
        hasContent = true
)
@MsgInputData(type = RuneDecomposeReq.Req.class)
public class RuneDecomposeReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The code is set before the call and cleared after it, so it holds only while decompose
        // runs.
        master.cur.op.setOperation(604);
        // Whatever decompose returns is not read, so this handler sends neither a notice nor a
        // response itself.
        Game.res.rune.decompose(master, req.runeIdHex);
        master.cur.op.clearOperation();
    }

    /**
     * 符文分解 の 请求参数
     */
    @ApiClass(note = "符文分解 の 请求参数")
    public static class Req {



        /**
         * 符文ID
         */
        @ApiField(note = "符文ID", description = "具体要分解的符文ID")
        public String runeIdHex;
    }
}
