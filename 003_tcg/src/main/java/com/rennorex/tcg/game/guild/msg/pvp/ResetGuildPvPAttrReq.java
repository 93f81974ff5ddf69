/*
 * Handles the guild PvP attribute reset request for one job. After the JSON body is read and the
 * guild check passes, resetAttr runs under operation 26501. Its result is sent to the player as a
 * notice.
 */
package com.rennorex.tcg.game.guild.msg.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会pvp属性重置 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 803,
        from = 0, to = 2, title = "公会pvp属性重置 の 请求",hasContent = true)
@MsgInputData(type = ResetGuildPvPAttrReq.Req.class)
public class ResetGuildPvPAttrReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        if (master.guild.checkGuild().ok()) {
            // Setting and clearing the operation brackets only the reset call; the attribute
            // level-up handler uses 26500 in the same way.
            master.cur.op.setOperation(26501);
            EcResult r = master.guild.pvp.resetAttr(req.job);
            master.cur.op.clearOperation();
            Game.common.notice.message(master, r, true);
        }
    }

    @ApiClass(note = "公会pvp属性重置 の 请求参数")
    public static class Req {
        /**
         * Job whose PvP attributes are reset.
         */
        @ApiField(note = "职业")
        public byte job;
    }
}
