/*
 * Notice of a bet result for one round, with whether the guess was right and the reward given.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 31, b = 25, from = 2, to = 0,
  title = "冠军赛竞猜奖励 の 通知 ", hasContent = true)
public class ChampionBetRewardResp extends GameMsgOutput {
  @ApiField(note = "第几轮")
  public int round;

  @ApiField(note = "竞猜是否成功", description = "")
  public boolean win;

  @ApiField(note = "获得的奖励", description = "")
  public MixRes reward;

  public ChampionBetRewardResp(int round, boolean win, MixRes reward) {
    this.round = round;
    this.win = win;
    this.reward = reward;
  }
}
