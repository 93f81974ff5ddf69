/*
 * Handles a client request to reset the guild skill of one job, resolving the player from the
 * message itself and acting only when the guild check succeeds.
 */
package com.rennorex.tcg.game.guild.msg.skill;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 重置公会技能 の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 18, b = 604, from = 0, to = 2, title = "重置公会技能 の 请求", hasContent = true)
@MsgInputData(type = ResetGuildSkillReq.Req.class)
public class ResetGuildSkillReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        if (master.guild.checkGuild().ok()) {
            // Unlike lighting, no operation code is set around this call.
            master.guild.skill.resetGuildSkill(req.job);
        }
    }

    @ApiClass(note = "重置公会技能 の 请求参数")
    public static class Req {
        @ApiField(note = "职业")
        public byte job;
    }
}
