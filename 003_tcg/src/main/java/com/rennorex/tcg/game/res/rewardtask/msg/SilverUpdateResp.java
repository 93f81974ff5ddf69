/*
 * Notice sent to the client with the new silver amount, held as a long and printed by toString.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 22, b = 12,
    from = 2, to = 0, hasContent = true, title = "银两变更 の 通知")
public class SilverUpdateResp extends GameMsgOutput {
  @ApiField(note = "银两")
  public long silver;

  public SilverUpdateResp(long silver) {
    this.silver = silver;
  }

  @Override
  public String toString() {
    return "SilverUpdateResp(silver=" + silver + ")";
  }
}
