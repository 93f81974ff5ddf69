/*
 * Takes a fairy off a hero's slot. It looks up the hero by id, calls off on the hero's fairy part
 * with the requested position and true, and sends FairyOffResp with the same hero id and position.
 * No fairy id is involved, so the request targets the slot itself.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 303, from = 0, to = 2,
        title = "英雄脱仙器 の 请求",
        hasContent = true
)
@MsgInputData(
        type = FairyOffReq.Req.class
)
public class FairyOffReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message( master, LangUtil.tts(80325, "英雄不存在"));
            return;
        }
        // Errors from off are relayed as text, so FairyOffResp is only sent when off succeeds.
        EcResult r = hero.fairy.off( req.pos, true);
        if (!r.ok()) {
            Game.common.notice.message( master, r.getErrormsg());
            return;
        }
        new FairyOffResp(req.heroIdHex, req.pos).sendNow(master);
    }

    @ApiClass(
            note = "英雄脱仙器 の 请求参数"
    )
    public static class Req {

        @ApiField(note = "英雄ID", description = "要给哪一个英雄脱装备")
        public String heroIdHex;

        /**
         * Unlike the handler paths, no fairy id is checked against this slot.
         */
        @ApiField(note = "要脱掉的部位", valueClass = Byte.class, description = "是部位，不是模板ID")
        public byte pos;

    }
}
