/*
 * Reply body whose only field is taken from the shared cross-server status when the message is
 * created.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 天机榜 返回
 */
@MsgDef(codec = 1, a = 61000, b = 19, from = 2, to = 0, title = "天机榜 の 返回", hasContent = true)
public class CrossGradeSixGodResp extends GameMsgOutput
{
	@ApiField(note = "六神的快照")
	public List<MasterSnapshotPO> sixGod = Game.mix.crossGrade.status.sixGods;
}
