/*
 * Defines a test command request that carries a type byte and a list of string parameters, and
 * sends itself through a robot player.
 */
package com.rennorex.tcg.robot.test.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;
import com.rennorex.tcg.robot.RobotPlayer;

import java.util.List;

@MsgDef(codec=1, a=88888, b=1, from=0, to=2, title="测试指令 の 请求", hasContent=true)
public class TestCmdReq extends MsgOutput {
	
	@ApiField(note="指令类型")
	public byte type;
	
	@ApiField(note="指令参数", valueClass=String.class)
	public List<String> params;
	
	/**
	 * Both fields are overwritten before sending, and params may be null, as the test handler
	 * passes it.
	 */
	public void test(RobotPlayer player, byte type, List<String> params) {
		this.type = type;
		this.params = params;
		player.sendMsg(this);
	}
}
