/*
 * Handles a player's request to draw from a treasure wheel. It reads the draw type from the
 * message body and tags the player's current operation with a code chosen from that type. It then
 * hands the draw to the treasure service and clears the tag afterwards.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 21, b = 3, from = 0, to = 2, title = "寻宝商店抽奖 の 请求", hasContent = true)
@MsgInputData(type = DrawTreasureItemReq.Req.class)
public class DrawTreasureItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Types 1 and 2 share code 901, and types 3 and 4 share 903. Any other type sets no code
        // but still reaches drawItem with that type.
        if (req.type == 1 || req.type == 2) {
            master.cur.op.setOperation(901);
        } else if (req.type == 3 || req.type == 4) {
            master.cur.op.setOperation(903);
        }
        Game.res.treasure.drawItem(master, req.type);
        // Clearing only after drawItem returns keeps the code set for the whole draw.
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "寻宝商店抽奖 の 请求参数")
    public static class Req {
        @ApiField(note = "抽奖类型", description = "1:普通寻宝1次  2:普通寻宝15次  3:高级寻宝1次  4:高级寻宝10次")
        public int type;
    }
}
