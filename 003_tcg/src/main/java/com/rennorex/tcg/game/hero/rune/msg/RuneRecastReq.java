/*
 * Handles a rune recast request by handing the whole Req, not single fields, to
 * Game.res.rune.reforge under operation code 600. The result is always passed to the notice call
 * with true, whether or not it succeeded. The breakthrough and enhancement handlers, by contrast,
 * notify only on failure.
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
 * RecastReq
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 26,
        from = 0,
        to = 2,
        title = "玺印重铸 の 请求",
        hasContent = true
)
@MsgInputData(type = RuneRecastReq.Req.class)
public class RuneRecastReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(600);
        // reforge receives useLuckyItem and type inside req, unchecked by this handler.
        EcResult r = Game.res.rune.reforge(master, req);
        // The operation code is cleared right after reforge and before the notice, so the notice
        // call runs without code 600 set.
        master.cur.op.clearOperation();
        Game.common.notice.message(master, r, true);
    }

    /**
     * 玺印重铸 の 请求参数
     */
    @ApiClass(note = "玺印重铸 の 请求参数")
    public static class Req {
        /**
         * 玺印ID
         */
        @ApiField(note = "玺印ID", description = "需要重铸的玺印")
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
         * 使用幸运重铸道具
         */
        @ApiField(note = "使用幸运重铸道具", description = "直接触发幸运重铸")
        public boolean useLuckyItem;

        /**
         * 重铸类型
         */
        @ApiField(note = "重铸类型", description = "0：全部重铸 1：重铸技能 2：重铸属性")
        public byte type;
    }
}
