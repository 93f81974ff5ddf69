/*
 * Gathers the groups of every requested round into one list, in request order, and sends it back.
 * Rounds the status does not have are skipped. A round listed twice adds its groups twice, and an
 * empty request gets an empty list.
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

@MsgDef(codec = 1, a = 31, b = 51, from = 0, to = 2,
    title = "冠军赛分组信息 の 请求", hasContent = true)
@MsgInputData(type = ChampionGroupReq.Req.class)
public class ChampionGroupReq extends GameMsgInput {

  @ApiClass(note = "冠军赛分组信息 の 请求参数")
  public static class Req {
    @ApiField(note = "回合数们", valueClass = Integer.class, description = "")
    public List<Integer> rounds;
  }

  @Override
  public void handle(Msg msg) {
    MasterPO master = getMaster(msg);
    Req req = msg.jsonValue(Req.class);

    List<ChampionGroupPO> result = new ArrayList<>();
    for (Integer round : req.rounds) {
      ChampionRoundSPO roundSPO = Game.pvp.champion.status.getRound(round);
      if (roundSPO == null) {
        continue;
      }
      result.addAll(roundSPO.groups);
    }

    new ChampionGroupResp(result).sendNow(master);
  }
}
