/*
 * Reply to a champion ranking like, carrying the liked player's id and the coin amount that the
 * wallet has already paid.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 31, b = 42, from = 2, to = 0,
  title = "冠军赛排行榜点赞 の 返回", hasContent = true)
public class ChampionAdmireResp extends GameMsgOutput {
  @ApiField(note = "被点赞的人的主角唯一ID")
  public String _idHex;

  @ApiField(note = "点赞获得的金币数", description = "此时金币已经通过钱包消息发放了")
  public long m0;

  public ChampionAdmireResp(String _idHex, long m0) {
    this._idHex = _idHex;
    this.m0 = m0;
  }
}
