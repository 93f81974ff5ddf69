/*
 * Handles the guild PvP attribute level-up request. The JSON body is read into Req. Only when the
 * player's guild check passes is the level-up run for the requested job. Its result then goes back
 * to the player as a notice.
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
 * 公会pvp属性升级 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 801,
        from = 0, to = 2, title = "公会pvp属性升级 の 请求",hasContent = true)
@MsgInputData(type = LevelUpGuildPvPAttrReq.Req.class)
public class LevelUpGuildPvPAttrReq extends GameMsgInput {

    /**
     * 公会PVP属性点亮
     */
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // If the guild check fails, this handler sends nothing back.
        if (master.guild.checkGuild().ok()) {
            // Operation 26500 is marked on the player's current op just before levelUpAttr and
            // cleared right after it, so the mark spans only that call.
            master.cur.op.setOperation(26500);
            EcResult r = master.guild.pvp.levelUpAttr(req.job);
            master.cur.op.clearOperation();
            Game.common.notice.message(master, r, true);
        }
    }

    @ApiClass(note = "公会pvp属性点亮 の 请求参数")
    public static class Req {
        @ApiField(note = "职业")
        public byte job;
    }
}
