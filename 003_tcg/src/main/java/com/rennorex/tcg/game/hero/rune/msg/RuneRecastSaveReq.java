/*
 * Handles a request to keep the outcome of a rune recast. The whole Req goes to
 * Game.res.rune.recastSave, and its EcResult is passed to the notice call with true, success or
 * not. Unlike the recast request, it sets no operation code around the call.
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

/**
 * RuneRecastSaveReq
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 28,
        from = 0,
        to = 2,
        title = "玺印重铸保存 の 请求",
        hasContent = true
)
@MsgInputData(type = RuneRecastSaveReq.Req.class)
public class RuneRecastSaveReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // type selects how much of the recast to keep, 0, 1 or 2 per the field's note. The handler
        // does not check it, so any byte value reaches recastSave.
        EcResult r = Game.res.rune.recastSave(master, req);
        Game.common.notice.message(master, r, true);
    }

    /**
     * 玺印重铸保存 の 请求参数
     */
    @ApiClass(note = "玺印重铸保存 の 请求参数")
    public static class Req {
        /**
         * 玺印ID
         */
        @ApiField(note = "玺印ID", description = "需要保存重铸的玺印")
        public String runeIdHex;

        /**
         * 英雄ID
         */
        @ApiField(note = "英雄ID", description = "如果重铸的是英雄身上的玺印还需要传英雄id")
        public String heroIdHex;

        /**
         * 部位
         */
        @ApiField(note = "部位", description = "如果是英雄身上的玺印还需要传部位id")
        public byte pos;

        /**
         * 重铸保存类型
         */
        @ApiField(note = "重铸保存类型", description = "0：全部保存 1:只保存技能 2:只保存属性")
        public byte type;
    }
}
