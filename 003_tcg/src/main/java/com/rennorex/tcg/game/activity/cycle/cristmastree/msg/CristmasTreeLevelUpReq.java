/*
 * Levels up one Christmas-tree box. It reads the slot id and target level from the JSON body and
 * runs levelUp while the CRISTMAS_TREE_LEVEL_UP operation tag is set, then clears the tag. On
 * failure it shows the error message to the player; on success it sends nothing.
 */
package com.rennorex.tcg.game.activity.cycle.cristmastree.msg;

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

@MsgDef(codec = 1, a = 1053, b = 4, from = 0, to = 2, title = "升级圣诞树盒子 の 请求 ", hasContent = false)
@MsgInputData(type = CristmasTreeLevelUpReq.Req.class)
public class CristmasTreeLevelUpReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO masterPO) {
        Req req = msg.jsonValue(Req.class);

        masterPO.cur.op.setOperation(GDOperation.CRISTMAS_TREE_LEVEL_UP);

        // No range check is done here on tid or level before levelUp.
        EcResult r = masterPO.activity.cycle.cristmasTree.levelUp(req.tid, req.level);

        masterPO.cur.op.clearOperation();

        if (!r.ok()) {
            Game.common.notice.message(masterPO, r.getErrormsg());
        }


    }

    @ApiClass(note = "升级圣诞树盒子请求参数")
    public static class Req {

        @ApiField(note = "栏位id")
        public int tid;

        @ApiField(note = "圣诞树等级")
        public int level;

    }

}
