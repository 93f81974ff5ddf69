/*
 * Sends the betting lineup of the latest round that has one. It scans rounds 11 down to 1 and
 * skips any round that is missing or whose bet group cannot be found. If no round qualifies, no
 * reply is sent.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionGroupPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionRoundSPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 31, b = 21, from = 0, to = 2,
  title = "冠军赛当前竞猜阵容 の 请求", hasContent = true)
public class ChampionBetDataReq extends GameMsgInput {

  @Override
  public void handle(Msg msg) {
    MasterPO master = getMaster(msg);

    // 从第11轮往前找，取最近一个有竞猜分组的回合
    for (int i=11; i>= 1; i--) {
      ChampionRoundSPO round = Game.pvp.champion.status.getRound(i);
      if (round == null) {
        continue;
      }

      ChampionGroupPO group = round.getGroup(round.bet.group);
      if (group == null) {
        continue;
      }

      // 找到了
      new ChampionBetResp(round.buildEmbatteData(group)).sendNow(master);
      // Only the newest match is sent; older rounds are not checked.
      break;
    }

  }
}
