/*
 * Starts an arena challenge against a random entry of the arena ranking. It uses the same
 * OP_ARENA_CHALLENGE interval throttle as player challenges. The work runs through
 * ThreadUtils.execute, so handle returns at once, and the result is only logged, with no message
 * to the client.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.OperationLog;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 机器人挑战 の 请求
 */
@MsgDef(codec = 1, a = 90, b = 999, from = 0, to = 2, title = "机器人挑战 の 请求", hasContent = false)
public class ArenaRobotChallengeReq extends GameMsgInput {

    private static Logger logger = LoggerFactory.getLogger(ArenaRobotChallengeReq.class);

    @Override
    public void handle(Msg msg, MasterPO master) {
        if (!master.cur.op.allowInterval(OperationLog.OP_ARENA_CHALLENGE)) {
            master.cur.op.alert();
            return;
        }
        master.cur.op.didInterval(OperationLog.OP_ARENA_CHALLENGE);

        ThreadUtils.execute(() -> {
            List<RankArenaPO> list = Game.rank.arena.getList();
            // With an empty ranking there is no target, so the task ends silently.
            if (list.isEmpty()) {
                return;
            }
            // n indexes the list fetched just above.
            int n = XT.randomIndex(list.size());
            RankArenaPO item = list.get(n);

            // The unreal flag comes from the entry's own side, and skip is always false here.
            EcResult<?> r = Game.pvp.arena.challenge(master, item.owner._idHex, item.side.unreal, false);

            logger.info("r={}", r);
        });
    }

}
