/*
 * Response that carries a player's TheMoreTheBetterPlusPO to the client. The PO's noticeUpdate
 * builds it after state changes and sends it immediately.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetterplus.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.themorethebetterplus.po.TheMoreTheBetterPlusPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 0x41b, b = 0x01, from = 2, to = 0, title = "召唤福利数据 の 返回 ", hasContent = true)
public class TheMoreTheBetterPlusDataResp extends GameMsgOutput {

  @ApiField(note = "召唤福利数据")
  public TheMoreTheBetterPlusPO data;

  /**
   * Holds the master's activity object itself, not a copy of its fields.
   */
  public TheMoreTheBetterPlusDataResp(MasterPO master) {
    this.data = master.activity.cycle.theMoreTheBetterPlus;
  }

  @Override
  public String toString() {
    return "TheMoreTheBetterPlusDataResp(data=" + this.data + ")";
  }
}
