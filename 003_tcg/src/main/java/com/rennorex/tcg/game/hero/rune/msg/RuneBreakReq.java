/*
 * Handles a rune breakthrough request: the JSON body becomes a Req whose fields go, with the
 * master, to Game.res.rune.runeBreak. Only a failed EcResult produces output here, as a notice
 * with its error text. On success this handler sends nothing itself.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * BreakReq
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 31,
        from = 0,
        to = 2,
        title = "玺印突破 の 请求",
        hasContent = true
)
@MsgInputData(type = RuneBreakReq.Req.class)
public class RuneBreakReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Operation code 602 is set just before runeBreak runs and cleared right after it, so the
        // code is in force for exactly that one call.
        master.cur.op.setOperation(602);
        EcResult r= Game.res.rune.runeBreak(master, req.runeIdHex, req.heroIdHex, req.pos, req.runeList);
        master.cur.op.clearOperation();
        // ok() returning false is the only branch, and its error message is forwarded unchanged.
        if (!r.ok()) Game.common.notice.message(master, r.getErrormsg());
    }

    /**
     * 玺印突破 の 请求参数
     */
    @ApiClass(note = "玺印突破 の 请求参数")
    public static class Req {

        /**
         * 主印ID
         */
        @ApiField(note = "主印ID", description = "需要突破的玺印")
        public String runeIdHex;

        /**
         * 英雄ID
         */
        @ApiField(note = "英雄ID", description = "如果是英雄身上的玺印还需要传英雄id")
        public String heroIdHex;

        /**
         * 部位ID
         */
        @ApiField(note = "部位ID", description = "如果是英雄身上的玺印还需传部位id")
        public byte pos;

        /**
         * 副印
         */
        @ApiField(note = "副印", valueClass = String.class, description = "另外两个玺印的唯一id")
        public List<String> runeList;

    }
}
