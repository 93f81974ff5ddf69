/*
 * Handles a rune enhancement request. The JSON body becomes a Req whose rune id, hero id, slot,
 * list of rune ids and MixRes consume go unchanged to Game.res.rune.runeLevelUp. The call runs
 * under operation code 603, set just before it and cleared just after. As with the breakthrough
 * request, only a failed EcResult produces output here: a notice with its error message.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * RuneLevelUpReq
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 33,
        from = 0,
        to = 2,
        title = "玺印强化 の 请求",
        hasContent = true
)
@MsgInputData(type = RuneLevelUpReq.Req.class)
public class RuneLevelUpReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(603);
        // runeList and consume are two separate inputs, a list of rune ids and a MixRes of
        // experience runes. The handler passes both on without any checks.
        EcResult r= Game.res.rune.runeLevelUp(master, req.runeIdHex, req.heroIdHex, req.pos, req.runeList, req.consume);
        master.cur.op.clearOperation();
        // On success nothing is sent from here.
        if (!r.ok()) Game.common.notice.message(master, r.getErrormsg());
    }

    /**
     * 玺印强化 の 请求参数
     */
    @ApiClass(note = "玺印强化 の 请求参数")
    public static class Req {

        /**
         * 玺印ID
         */
        @ApiField(note = "玺印ID", description = "需要强化的玺印")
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
         * 用于吞噬的玺印id
         */
        @ApiField(note = "用于吞噬的玺印id", valueClass = String.class)
        public List<String> runeList;

        /**
         * 被吞噬的经验玺印们
         */
        @ApiField(note = "被吞噬的经验玺印们", description = "", valueClass = MixRes.class)
        public MixRes consume;
    }
}
