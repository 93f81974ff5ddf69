/*
 * Starts a hero conversion: it decodes the JSON body and passes the hero instance id to
 * heroChangeExe. The call is wrapped in the HERO_CHANGE_EXE operation marker. The result stays
 * pending until a ProphetSaveReq arrives.
 */
package com.rennorex.tcg.game.res.prophet.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 13, b = 4, from = 0, to = 2, title = "英雄转换执行 の 请求", hasContent = true)
@MsgInputData(type = ProphetChangeExeReq.Req.class)
public class ProphetChangeExeReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        master.cur.op.setOperation(GDOperation.HERO_CHANGE_EXE);

        Game.res.prophet.heroChangeExe(master,req.id);

        master.cur.op.clearOperation();
    }

    @Override
    public String toString() {
        // This returns fixed text and leaves out the requested hero id.
        return "ProphetChangeExeReq()" ;
    }

    @ApiClass(note = "英雄转换执行 の 请求参数")
    public static class Req {
        /**
         * The id is looked up with master.heros.getItem. Sending a different id than the one
         * already pending moves the pending conversion to this hero.
         */
        @ApiField(note = "英雄id", description = "需要转换英雄的实例id")
        public String id;
    }
}
