/*
 * Reply carrying the flat list of groups that ChampionGroupReq collected from the requested
 * rounds.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionGroupPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 31, b = 52, from = 2, to = 0,
    title = "冠军赛分组信息 の 返回", hasContent = true)
public class ChampionGroupResp extends GameMsgOutput {
  @ApiField(note = "分组信息", valueClass = ChampionGroupPO.class)
  public List<ChampionGroupPO> data;

  public ChampionGroupResp(List<ChampionGroupPO> data) {
    this.data = data;
  }
}
