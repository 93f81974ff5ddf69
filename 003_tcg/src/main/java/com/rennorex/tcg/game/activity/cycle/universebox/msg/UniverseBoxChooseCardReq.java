/*
 * Client request that flips one card in the universe box: handle decodes the JSON body into Req
 * and passes the chosen position, together with the player, to the player's universe box state.
 */
package com.rennorex.tcg.game.activity.cycle.universebox.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 乾坤宝匣翻牌 の 请求
 */
@MsgDef(codec = 1, a = 1024, b = 3, from = 0, to = 2, title = "乾坤宝匣翻牌 の 请求", hasContent = false)
@MsgInputData(type = UniverseBoxChooseCardReq.Req.class)
public class UniverseBoxChooseCardReq extends GameMsgInput {

    @ApiClass(note = "乾坤宝匣翻牌 の 请求参数")
    public static class Req {
        /**
         * The annotation documents positions 1 to 35, but nothing here checks the range, so the
         * raw int goes straight to chooseCard.
         */
        @ApiField(note = "位置1~35",description = "乾坤宝匣终极大奖id")
        public int position;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.universeBox.chooseCard(master,req.position);
    }

    @Override
    public String toString() {
        return "UniverseBoxChooseCardReq()";
    }
}
