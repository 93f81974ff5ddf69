/*
 * Builds the outgoing response that carries a player's TheMoreTheBetterPO state to the client.
 * TheMoreTheBetterPO.noticeUpdate constructs it and sends it at once.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetter.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.themorethebetter.po.TheMoreTheBetterPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1035, b = 1, from = 2, to = 0, title = "多多益善数据 の 返回 ", hasContent = true)
public class TheMoreTheBetterDataResp extends GameMsgOutput {

  @ApiField(note = "多多益善数据")
  public TheMoreTheBetterPO data;

  /**
   * Keeps a reference to the master's live activity object rather than a snapshot of its fields.
   */
  public TheMoreTheBetterDataResp(MasterPO master) {
    this.data = master.activity.cycle.theMoreTheBetter;
  }

  @Override
  public String toString() {
    return "TheMoreTheBetterDataResp(data=" + this.data + ")";
  }
}
