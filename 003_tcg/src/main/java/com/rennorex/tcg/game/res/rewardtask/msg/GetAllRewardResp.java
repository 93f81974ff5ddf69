/*
 * Reply listing the unique hex ids of every task whose reward was claimed by this request; the
 * constructor keeps the given list as it is, and toString prints it.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 22, b = 10,
    from = 2, to = 0, hasContent = true, title = "领取全部任务奖励 の 返回")
public class GetAllRewardResp extends GameMsgOutput {
  @ApiField(note = "本次领取奖励的任务唯一id们", valueClass = String.class)
  public List<String> idHex;

  public GetAllRewardResp(List<String> idHex) {
    this.idHex = idHex;
  }

  @Override
  public String toString() {
    return "GetAllRewardResp(idHex=" + idHex + ")";
  }
}
