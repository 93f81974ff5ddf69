/*
 * Handles a client request to claim a finished task's reward. It maps funcId to an operation code
 * and records that code with the task id while master.task.getReward runs, so that items granted
 * are tagged with it. The record is cleared right after. On success the changed task goes back in
 * a TaskGroupUpdateResp and two funcIds trigger follow-up work. On failure the error text is shown
 * as a notice.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskItemPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 领取任务奖励 の 请求
 * 如果是主线任务 领取后会增加下一个主线
 *
 */
@MsgDef(codec = 1, a = 100, b = 10, from = 0, to = 2, title = "领取任务奖励 の 请求", hasContent = true)
@MsgInputData(type = TaskGetRewardReq.Req.class)
public class TaskGetRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg,MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Any funcId not listed in the switch keeps 20900; 13001 is one of these.
        int operationEnum  = 20900;

        // 按功能ID确定奖励来源的操作类型
        switch (req.funcId) {
            // Each case only picks the operation code; the reward itself comes from getReward with
            // the same funcId either way.
            case 790:
                operationEnum = 11201;
                break;
            case 1010:
                operationEnum = 202;
                break;
            case 1011:
                operationEnum = 204;
                break;
            case 1012:
                operationEnum = 205;
                break;
            //主线
            case 1013:
                operationEnum = 201;
                break;
            case 1014:
                operationEnum = 203;
                break;
            case 2300:
                operationEnum = 207;
                break;
            case 12001:
                operationEnum = 20710;
                break;
            case 12002:
                operationEnum = 20720;
                break;
            case 12003:
                operationEnum = 20730;
                break;
            case 12004:
                operationEnum = 20740;
                break;
            case 12005:
                operationEnum = 20750;
                break;
            case 12006:
                operationEnum = 20760;
                break;
            case 12007:
                operationEnum = 20770;
                break;
            case 12008:
                operationEnum = 20780;
                break;
            case 12009:
                operationEnum = 20790;
                break;
            case 12010:
                operationEnum = 20800;
                break;
            case 12011:
                operationEnum = 20810;
                break;
            case 12012:
                operationEnum = 20820;
                break;
            case 17600:
                operationEnum = 24700;
                break;
            default:
                break;
        }
        //让获得道具中记录原因
        master.cur.op.setOperation(operationEnum,req.taskId);
        // This call must stay between setOperation and clearOperation, or the granted items lose
        // their recorded cause.
        EcResult<TaskItemPO> r = master.task.getReward(req.funcId, req.taskId);
        //清除操作记录
        master.cur.op.clearOperation();
        // On failure nothing is sent to the client except the error message.
        if (r.ok()) {
            TaskItemPO item = r.getData();
            new TaskGroupUpdateResp(item).sendNow(master);
            // For example, with funcId 1013 the operation code is 201; after a successful claim
            // the next mainline task is added.
            if (req.funcId == 1013) {
                master.task.mainline.addNextTask();
            }

            // A successful claim with funcId 13001 is also recorded by the seven-day activity.
            if(req.funcId == 13001){
                master.activity.open.sevenDay.record();
            }

        } else {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "")
    public static class Req {
        /**
         * 任务组所属功能ID
         */
        @ApiField(note = "任务组所属功能ID")
        public int funcId;

        /**
         * 任务库里的任务ID
         */
        @ApiField(note = "任务库里的任务ID")
        public int taskId;


    }
}
