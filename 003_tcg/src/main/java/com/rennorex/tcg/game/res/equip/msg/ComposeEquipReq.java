/*
 * Handles a compose request for refined equipment. The target equipment id and the list of hex ids
 * to consume are decoded from JSON and passed to the compose action under the COMPOSE_EQUIP
 * operation. The operation is cleared once the action returns, and a failed result becomes a
 * notice to the player with its error message.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 精炼装备合成 请求
 */
@MsgDef(codec = 1, a = 12, b = 31, from = 0, to = 2, title = "精炼装备合成 の 请求", hasContent = true)
@MsgInputData(type = ComposeEquipReq.Req.class)
public class ComposeEquipReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.COMPOSE_EQUIP);
        EcResult r = master.res.equipForgeLog.forgeAction.composeRefineEquip(req.tid, req.idHexs);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "精炼装备合成 の 请求参数")
    public static class Req {
        @ApiField(note = "装备id", description = "需要合成的装备的id")
        public int tid;
        /**
         * Each entry is a unique instance id in hex-string form, unlike tid, which is a numeric
         * equipment id.
         */
        @ApiField(note = "消耗装备的唯一id们", valueClass = String.class)
        public List<String> idHexs;
    }

}
