/*
 * Handles a client request to light the next step of a guild skill for one job, acting only when
 * the player's guild check succeeds.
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
 * 点亮公会技能 の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 18, b = 602, from = 0, to = 2, title = "点亮公会技能 の 请求", hasContent = true)
@MsgInputData(type = LightGuildSkillReq.Req.class)
public class LightGuildSkillReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // If the guild check fails, nothing is lit.
        if (master.guild.checkGuild().ok()) {
            // The operation code is set just around the lighting call and cleared right after it,
            // so it applies only to work done inside that call.
            master.cur.op.setOperation(701);
            master.guild.skill.lightGuildSkill(req.job);
            master.cur.op.clearOperation();
        }
    }

    @ApiClass(note = "点亮公会技能 の 请求参数")
    public static class Req {
        @ApiField(note = "职业")
        public byte job;
    }
}
