/*
 * Handles a fragment composite request by reading the JSON body as Req and passing its id and num
 * to Game.res.fragment.exe for the player. An operation marker is set around that call.
 */
package com.rennorex.tcg.game.bag.msg.fragment;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 碎片合成の请求
 */
@MsgDef(codec = 1, a = 3, b = 43, //
        from = 0, to = 2, //
        title = "碎片合成の请求", //
        hasContent = true)
@MsgInputData(type = FragmentCompositeReq.Req.class)
public class FragmentCompositeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO player) {
        Req req = msg.jsonValue(Req.class);
        // The marker carries the fragment id and is set before exe, so the work exe does runs
        // under it. It is cleared right after, so later actions are not tagged with it.
        player.cur.op.setOperation(113, req.id);
        Game.res.fragment.exe(player, req.id, req.num);
        player.cur.op.clearOperation();
    }

    /**
     * 碎片合成の请求参数
     */
    @ApiClass(note = "碎片合成の请求参数")
    public static class Req {

        /**
         * 碎片id
         */
        @ApiField(note = "碎片id")
        public int id;

        /**
         * 合成数量
         */
        @ApiField(note = "合成数量", description = "需要合成英雄的数量")
        public int num;

    }

}
