/*
 * Handles a request to claim one task's reward by its unique hex id. The master is fetched from
 * the message and the body is decoded into Req, then the claim runs between setting the
 * OFFER_REWARD operation and clearing it.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 22, b = 7,
    from = 0, to = 2, hasContent = true, title = "领取单个任务奖励 の 请求")
@MsgInputData(type = GetSingleRewardReq.Req.class)
public class GetSingleRewardReq extends GameMsgInput {
  @ApiClass(note = "领取悬赏任务 の 请求参数")
  public static class Req {
    @ApiField(note = "任务的唯一ID")
    public String idHex;
  }

  @Override
  public void handle(Msg msg) {
    // Unlike the handlers that override the two-argument handle, this one resolves the master
    // itself through getMaster.
    MasterPO master = getMaster(msg);
    GetSingleRewardReq.Req req = msg.jsonValue(GetSingleRewardReq.Req.class);
    master.cur.op.setOperation(GDOperation.OFFER_REWARD);
    Game.res.rewardTask.getSingleTaskReward(master, req.idHex);
    master.cur.op.clearOperation();
  }
}
