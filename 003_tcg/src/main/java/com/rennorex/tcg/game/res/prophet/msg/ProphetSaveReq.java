/*
 * Resolves the pending hero conversion: it decodes the JSON body and passes isSave to
 * saveOrCancel, which either applies the stored target template or discards it.
 */
package com.rennorex.tcg.game.res.prophet.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 13, b = 6, from = 0, to = 2, title = "英雄转换保存或取消 の 请求", hasContent = true)
@MsgInputData(type = ProphetSaveReq.Req.class)
public class ProphetSaveReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        Game.res.prophet.saveOrCancel(master, req.isSave);
    }

    @Override
    public String toString() {
        return "ProphetSaveReq()" ;
    }

    @ApiClass(note = "英雄转换保存或取消 の 请求参数")
    public static class Req {
        /**
         * In either case the pending record and the hero's flag are cleared afterwards. Only true
         * changes the hero.
         */
        @ApiField(note = "请求指令", description = "ture为保存，false为取消")
        public  boolean isSave;
    }
}
