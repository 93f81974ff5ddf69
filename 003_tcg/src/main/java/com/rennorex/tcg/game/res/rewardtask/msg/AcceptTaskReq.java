/*
 * Handles a request to accept a reward task: the JSON body is decoded into the nested Req, and its
 * task id and hero id list are passed, with the calling master, to Game.res.rewardTask.acceptTask.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 22, b = 5,
    from = 0, to = 2, hasContent = true, title = "接受悬赏任务 の 请求")
@MsgInputData(type = AcceptTaskReq.Req.class)
public class AcceptTaskReq extends GameMsgInput {
  @ApiClass(note = "领取悬赏任务 の 请求参数")
  public static class Req {
    @ApiField(note = "任务id")
    public int taskId;
    @ApiField(note = "做任务的英雄id", valueClass = String.class)
    public List<String> heroIds;
  }

  @Override
  public void handle(Msg msg, MasterPO master) {
    Req req = msg.jsonValue(Req.class);
    // This handler makes no checks of its own, so any check on the task id or the hero list has to
    // happen inside acceptTask.
    Game.res.rewardTask.acceptTask(master, req.taskId, req.heroIds);
  }
}
