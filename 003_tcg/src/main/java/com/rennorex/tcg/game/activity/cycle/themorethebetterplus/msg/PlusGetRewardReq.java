/*
 * Handles the client's request to claim one summon-welfare reward. The JSON body is parsed into
 * Req, and its tid is passed to the player's TheMoreTheBetterPlusPO.getReward, which does the
 * checks and sends any error notice.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetterplus.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 0x41b, b = 0x02, from = 0, to = 2,title = "召唤福利奖励领取 の 请求", hasContent = true)
@MsgInputData(type = PlusGetRewardReq.Req.class)
public class PlusGetRewardReq extends GameMsgInput {
  @Override
  public void handle(Msg msg, MasterPO master) {
    Req input = msg.jsonValue(Req.class);
    master.activity.cycle.theMoreTheBetterPlus.getReward(input.tid);
  }

  @ApiClass(note = "召唤福利奖励领取 の 请求参数")
  public static class Req {
    @ApiField(note = "奖励tid")
    public int tid;
  }
}
