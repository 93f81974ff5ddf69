/*
 * Handles the guild PvP skill reset request. The JSON body supplies a job and a slot, and the
 * guild check must pass. Then resetSKill runs for that slot under operation 26503, and its result
 * is reported to the player as a notice.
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
 * 公会pvp技能重置 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 813,
        from = 0, to = 2, title = "公会pvp技能重置 の 请求",hasContent = true)
@MsgInputData(type = ResetGuildPvPSkillReq.Req.class)
public class ResetGuildPvPSkillReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        if (master.guild.checkGuild().ok()) {
            master.cur.op.setOperation(26503);
            // The method name resetSKill is spelled as declared, so renaming it means changing
            // every caller.
            EcResult r = master.guild.pvp.resetSKill(req.job, req.pos);
            master.cur.op.clearOperation();
            Game.common.notice.message(master, r, true);
        }
    }

    @ApiClass(note = "公会pvp技能重置 の 请求参数")
    public static class Req {
        @ApiField(note = "职业")
        public byte job;
        /**
         * Slot whose skill is reset, passed through unchecked like pos in the skill level-up
         * request.
         */
        @ApiField(note = "栏位")
        public int pos;
    }
}
