/*
 * Handles a request to claim one diligent-note point reward tier. The tier tid comes from the JSON
 * body described by Req, and checking and granting are left to the player's getReward.
 */
package com.rennorex.tcg.game.activity.cycle.diligentnote.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 获取勤学笔记积分奖励  の 请求
 */
@MsgDef(codec = 1, a = 1033, b = 4, from = 0, to = 2, title = "获取勤学笔记积分奖励 の 请求", hasContent = false)
@MsgInputData(type = GetDiligentNoteRewardReq.Req.class)
public class GetDiligentNoteRewardReq extends GameMsgInput {

	@ApiClass(note = "获取勤学笔记积分奖励 の 请求参数")
	public static class Req {
		@ApiField(note = "奖励档位tid")
		public int tid;
	}

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The body is parsed into Req, whose single field tid names the tier.
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.diligentNote.getReward(req.tid);
    }
}
