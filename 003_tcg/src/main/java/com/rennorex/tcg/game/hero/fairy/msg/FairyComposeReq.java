/*
 * Creates a new fairy from a template id. The handler checks that the template row exists and that
 * the fairy bag has at least one free grid, then spends the template's compose cost. It then adds
 * a fresh FairyPO with that tid to the bag and sends it back in FairyComposeResp. All checks and
 * spending are done here directly, not through FairyHandler.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 401, from = 0, to = 2,
        title = "仙器合成 の 请求 ",
        hasContent = true
)
@MsgInputData(
        type = FairyComposeReq.Req.class
)
public class FairyComposeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        FairyBaseRow row = Game.config.fairy.base.get(req.tid);
        if (row == null) {
            Game.common.notice.message( master, LangUtil.tts(80328, "仙器不存在"));
            return;
        }
        // The space check comes before consume, so a full bag fails without spending anything.
        if (master.fairy.gridEmpty() < 1) {
            Game.common.notice.message( master, LangUtil.tts(80336, "仙器背包容量不足"));
            return;
        }
        // The operation is cleared right after consume, so the later addItem runs outside it.
        master.cur.op.setOperation(23020);
        EcResult<MixResItem> r = row.composeConsume.consume(master, null);
        master.cur.op.clearOperation();
        // A failed consume stops before any fairy is created; the player gets both the item tip
        // and the error text.
        if (!r.ok()) {
            Game.common.notice.tipResItem( master, r.getData());
            Game.common.notice.message( master, r.getErrormsg());
            return;
        }
        FairyPO fairy = new FairyPO(master, req.tid, 1);
        master.fairy.addItem(fairy, null);
        new FairyComposeResp(fairy).sendNow(master);
    }

    @ApiClass(note = "仙器合成 の 请求参数")
    public static class Req {

        @ApiField(note = "仙器模板id", description = "")
        public int tid;

    }
}
