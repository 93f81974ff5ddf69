/*
 * Reply body for the replay view request. Its record object is created along with the message and
 * filled in the constructor from the requested type and the player.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeRecordData;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 观看录像 返回
 */
@MsgDef(codec = 1,
        a = 61000, b = 6, from = 2, to = 0,
        title = "观看录像结果 の 返回", hasContent = true
)

public class CrossGradeRecordResp extends GameMsgOutput
{
	@ApiField(note = "录像数据")
	public CrossGradeRecordData record = new CrossGradeRecordData();

	public CrossGradeRecordResp(final MasterPO masterPO, int type)
	{
		record.loadData(type, masterPO);
	}
}
