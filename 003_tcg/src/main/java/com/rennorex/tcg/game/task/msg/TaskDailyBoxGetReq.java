/*
 * Handles the client's request to open a daily activity box. It passes the box id to the daily
 * task data, shows the result to the player whether it succeeded or failed, and on success only
 * tells the cycle activity's open-packet tracker that this box was claimed.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 领取每日任务活跃宝箱奖励 の 请求
 *
 */
@MsgDef(codec = 1, a = 100, b = 13, from = 0, to = 2, title = "领取每日任务活跃宝箱奖励 の 请求", hasContent = true)
@MsgInputData(type = TaskDailyBoxGetReq.Req.class)
public class TaskDailyBoxGetReq extends GameMsgInput {

    @Override
    public void handle(Msg msg,MasterPO master) {
       
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.task.daily.getBox(req.boxId);
        Game.common.notice.message(master, r, true);
        if (r.ok()) {
            // 特殊处理 每日开包子累充
            master.activity.cycle.openPacket.onGetBoxRwd(req.boxId);
        }
    }

    @ApiClass(note = "")
    public static class Req {
        /**
         * 宝箱ID
         */
        @ApiField(note = "宝箱ID")
        public int boxId;
    }
}
