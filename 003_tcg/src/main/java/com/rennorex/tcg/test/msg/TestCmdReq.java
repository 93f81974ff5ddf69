/*
 * Accepts a test command from the client. When the sender resolves to a master, the JSON body is
 * read as Req, and its type byte and string parameters go to TestCmdExecutor.exe together with
 * that master.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.test.TestCmdExecutor;

import java.util.List;

@MsgDef(codec = 1, a = 88888, b = 1, from = 0, to = 2, title = "测试指令 の 请求", hasContent = true)
@MsgInputData(type = TestCmdReq.Req.class)
public class TestCmdReq extends GameMsgInput{

	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);
		// With no master, the body is never parsed and the message is dropped without a reply.
		if (master != null) {
			Req req = msg.jsonValue(Req.class);
			TestCmdExecutor.exe(req.type, req.params, master);
		}
	}

	@ApiClass(note = "")
	public static class Req{
		@ApiField(note = "指令类型")
		public byte type;
		@ApiField(note = "指令参数",valueClass = String.class)
		public List<String> params;
	}
}
