/*
 * Handles the guild PvP skill level-up request. Req is parsed from the message JSON and the guild
 * check gates the work. The skill in slot pos of the given job is then levelled up while operation
 * 26502 is marked, and the result goes back as a notice.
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
 * 公会pvp技能升级 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 811,
        from = 0, to = 2, title = "公会pvp技能升级 の 请求",hasContent = true)
@MsgInputData(type = LevelUpGuildPvPSkillReq.Req.class)
public class LevelUpGuildPvPSkillReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        if (master.guild.checkGuild().ok()) {
            master.cur.op.setOperation(26502);
            // This handler passes job and pos through without any range check.
            EcResult r = master.guild.pvp.levelUpSkill(req.job, req.pos);
            master.cur.op.clearOperation();
            Game.common.notice.message(master, r, true);
        }
    }
    @ApiClass(note = "公会pvp技能升级 の 请求参数")
    public static class Req {
        @ApiField(note = "职业")
        public byte job;
        /**
         * Slot index among the job's skills; it is sent as an int, while job is a byte.
         */
        @ApiField(note = "栏位")
        public int pos;
    }
}
