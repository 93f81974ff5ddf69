/*
 * Handles a request to fight, or sweep, one legions attack stage. The JSON body is read into Req,
 * and the operation is marked. The room, stage number and sweep flag are passed to the player's fb
 * data. On success only participation is recorded and no message is sent from here; a failure goes
 * back as a notice.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * <pre>
 * 军团入侵关卡挑战(或扫荡) の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 8, from = 0, to = 2, title = "军团入侵关卡挑战(或扫荡) の 请求 ", hasContent = true)
@MsgInputData(type = LegionsAttackChallengeReq.Req.class)
public class LegionsAttackChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // Parsed before the operation is set, so a body that cannot be read never marks an
        // operation.
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.LEGIONS_ATTACK_CHALLENGE);

        // The same method covers both a normal challenge and a sweep; mop picks the mode, and
        // combatNum counts stages from 1.
        EcResult r = master.activity.cycle.legionsAttack.fbData.challenge(req.roomId, req.combatNum, req.mop);

        if (r.ok()) {
            SA.stat.participate.record(master, GDFunc.LEGIONS_ATTACK);
        } else {
            Game.common.notice.message(master, r, true);
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "军团入侵关卡挑战(或扫荡) の 请求")
    public static final class Req {

        @ApiField(note = "军团入侵类型", description = "原先这个字段是type，现在修改为roomId，即sheet图腾圣殿类型 中的 类型 字段")
        public int roomId;

        @ApiField(note = "第几关", description = "从1开始算")
        public int combatNum;

        /**
         * Stays false unless the client asks for a sweep, so by default the request is a normal
         * challenge.
         */
        @ApiField(note = "是否扫荡")
        public boolean mop = false;
    }

}
