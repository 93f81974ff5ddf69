/*
 * Reply naming the unique hex id of the task whose reward was just claimed; per its field note,
 * the client must remove that task from its in-progress list.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 22, b = 8,
    from = 2, to = 0, hasContent = true, title = "领取单个任务奖励 の 返回")
public class GetSingleRewardResp extends GameMsgOutput {
  @ApiField(note = "本次领取奖励的任务唯一id", description = "需要从进行中的任务列表中删掉")
  public String idHex;

  public GetSingleRewardResp(String idHex) {
    this.idHex = idHex;
  }

  @Override
  public String toString() {
    return "GetSingleRewardResp(idHex=" + idHex + ")";
  }
}
