/*
 * Takes no input and sends the champion status's current time table object to the requesting
 * player.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 31, b = 1, from = 0, to = 2,
  title = "冠军赛时刻表 の 请求", hasContent = false, description = "只有比赛当天才有数据")
public class ChampionTimeTableReq extends GameMsgInput {

  @Override
  public void handle(Msg msg) {
    MasterPO master = getMaster(msg);
    new ChampionTimeTableResp(Game.pvp.champion.status.timeTable).sendNow(master);
  }
}
