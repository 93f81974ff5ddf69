/*
 * Answers a player's request for their champion tournament lineup. It finds the most recent round
 * in which the player has a group and replies with that round's lineup, built from the group.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionGroupPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionRoundSPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 11,
        from = 0,
        to = 2,
        title = "我的冠军赛布阵信息 の 请求",
        description = "会尝试去找最近的一场",
        hasContent = true)
public class EmbattleDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        // search from the latest round backwards
        for (int i = 11; i >= 1; i--) {
            // Rounds 11 down to 1 are tried in turn, and a missing round or a round with no group
            // for this master's hex id is skipped. If no round matches, the loop simply ends and
            // no reply is sent.
            ChampionRoundSPO round = Game.pvp.champion.status.getRound(i);
            if (round == null) {
                continue;
            }
            ChampionGroupPO group = round.getGroup(master._idHex);
            if (group == null) {
                continue;
            }
            new EmbattleDataResp(round.buildEmbatteData(group)).sendNow(master);
            // Stopping at the first hit means only the newest matching round is answered: with
            // groups in rounds 3 and 5, the player gets the round 5 data.
            break;
        }
    }
}
