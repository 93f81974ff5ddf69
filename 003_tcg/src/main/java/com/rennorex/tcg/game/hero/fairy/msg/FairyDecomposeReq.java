/*
 * Breaks down a fairy from the bag into its template's return reward. The lookup uses only the
 * master's fairy bag, unlike FairyHandler.getFairy, which also checks hero slots. The reward comes
 * from returnReward.copy() and is granted before the fairy is removed.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 321, from = 0, to = 2,
        title = "仙器分解 の 请求 ",
        hasContent = true
)
@MsgInputData(
        type = FairyDecomposeReq.Req.class
)
public class FairyDecomposeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        FairyPO fairy = master.fairy.getItem(req.fairyIdHex);
        if (fairy == null) {
            Game.common.notice.message( master, LangUtil.tts(80328, "仙器不存在"));
            return;
        }
        // A missing config row is treated the same as allowDecomse being false.
        if (fairy.getRow() == null || !fairy.getRow().allowDecomse) {
            Game.common.notice.message( master, LangUtil.tts(80337, "该仙器不可分解"));
            return;
        }
        MixRes reward = fairy.getRow().returnReward.copy();
        // The reward is granted and the fairy is removed while the operation is set. The dialog is
        // shown only after the operation is cleared.
        master.cur.op.setOperation(23010);
        reward.add(master);
        master.fairy.removeItem(req.fairyIdHex, null);
        master.cur.op.clearOperation();
        Game.common.notice.dialogReward( master, reward);
    }

    @ApiClass(note = "仙器分解 の 请求参数")
    public static class Req {

        @ApiField(note = "仙器唯一id", description = "")
        public String fairyIdHex;

    }
}
