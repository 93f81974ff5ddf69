/*
 * Reply that carries a PlayPO back to the client; in the shown code it is filled only by
 * LabBigC2Z.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;
import com.rennorex.tcg.play.proce.play.PlayPO;

@MsgDef(codec= 1, a=0, b=10, title = "大结构数据的z2c", from = 2, to = 0,
		hasContent = true)
public class LabBigZ2C extends MsgOutput {

	@ApiField(note = "剧本")
	public PlayPO data;

}
