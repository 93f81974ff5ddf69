/*
 * Returns the player's champion tournament groups for a list of requested rounds. handle decodes
 * the JSON body into Req, looks up each round in the shared tournament status, and asks that round
 * for the group keyed by the master's hex id. It always answers with one MyChampionGroupResp
 * holding whatever groups were found.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionGroupPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionRoundSPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
        codec = 1,
        a = 31,
        b = 53,
        from = 0,
        to = 2,
        title = "我的冠军赛分组信息 の 请求",
        hasContent = true)
@MsgInputData(type = MyChampionGroupReq.Req.class)
public class MyChampionGroupReq extends GameMsgInput {

    @Override
    public void handle(Msg requestMsg) {
        MasterPO master = getMaster(requestMsg);
        // req.rounds must be present, because a null list makes the loop below throw before any
        // reply is sent.
        Req req = requestMsg.jsonValue(Req.class);
        List<ChampionGroupPO> result = new ArrayList<>();
        // Rounds are handled in request order and are not deduplicated. With a group in round 2
        // and no round 9, asking for [2, 2, 9] returns the round 2 group twice.
        for (Integer round : req.rounds) {
            ChampionRoundSPO roundSPO = Game.pvp.champion.status.getRound(round);
            if (roundSPO == null) {
                continue;
            }
            ChampionGroupPO group = roundSPO.getGroup(master._idHex);
            if (group == null) {
                continue;
            }
            result.add(group);
        }
        // The reply is sent even when nothing matched, and then its list is empty.
        new MyChampionGroupResp(result).sendNow(master);
    }


    /**
     * JSON body of the request; rounds lists the round numbers to look up, in the order results
     * are wanted.
     */
    @ApiClass(
            note = "我的冠军赛分组信息 の 请求参数"
    )
    public static class Req {

        @ApiField(
                note = "回合数们",
                valueClass = Integer.class,
                description = ""
        )
        public List<Integer> rounds;
    }
}
