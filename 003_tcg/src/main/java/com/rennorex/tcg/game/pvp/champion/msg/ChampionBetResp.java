/*
 * Reply carrying the lineup that ChampionBetDataReq builds for the newest round's betting group.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionEmbattlePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 31, b = 22, from = 2, to = 0,
  title = "冠军赛当前竞猜阵容 の 返回", hasContent = true)
public class ChampionBetResp extends GameMsgOutput {
  @ApiField(note = "冠军赛当前竞猜的阵容")
  public ChampionEmbattlePO data;

  public ChampionBetResp(ChampionEmbattlePO data) {
    this.data = data;
  }
}
