/*
 * Decodes a level-up request and passes it, with the player's CostSelect, to the fairy handler's
 * levelUp. The operation is set only around that call. On failure the handler's error text is sent
 * as a message. On success the handler has already sent FairyLevelUpResp and its own success
 * notice.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 311, from = 0, to = 2,
        title = "仙器升级 の 请求 ",
        hasContent = true
)
@MsgInputData(
        type = FairyLevelUpReq.Req.class
)
public class FairyLevelUpReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(23000);
        EcResult r = Game.res.fairy.levelUp( master, req.fairyIdHex, req.heroIdHex, req.pos, req.cs);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message( master, r.getErrormsg());
        }
    }

    @ApiClass(note = "仙器升级 の 请求参数")
    public static class Req {

        @ApiField(note = "仙器唯一id", description = "")
        public String fairyIdHex;

        @ApiField(note = "英雄ID", description = "如果是背包里仙器的就不用传")
        public String heroIdHex;

        @ApiField(note = "部位", valueClass = Byte.class, description = "如果是背包里仙器的就不用传")
        public byte pos;

        /**
         * Only the row's fairy cost uses this; the item cost is always checked and spent with
         * null.
         */
        @ApiField(note = "耗材选择")
        public CostSelect cs;

    }
}
