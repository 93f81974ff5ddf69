/*
 * Incoming request that either keeps or discards a pending limited change. handle reads a single
 * boolean from the JSON body and passes it, with the player, to the limited-change record's
 * saveOrCancel. That method decides what saving or cancelling means.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1023, b = 3, from = 0, to = 2, title = "限时置换保存 の 请求", hasContent=true)
@MsgInputData(type = LimitChangeSaveReq.Req.class)
public class LimitChangeSaveReq extends GameMsgInput {

    @Override
    public void handle(Msg msg,MasterPO master) {
    	Req req = msg.jsonValue(Req.class);
        // true is passed on as save and false as cancel. No other value is possible.
        master.activity.cycle.limitChange.saveOrCancel(master,req.isSave);
    }

    @Override
	public String toString() {
	    return "LimitChangeSaveReq()";
    }
	
	@ApiClass(note = "限时置换保存或取消 の 请求参数")
	public static class Req {
		@ApiField(note = "请求指令", description = "ture为保存，false为取消")
		public boolean isSave;
	}

}
