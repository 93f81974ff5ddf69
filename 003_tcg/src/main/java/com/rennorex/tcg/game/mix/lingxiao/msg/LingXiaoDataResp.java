/*
 * Response holding one LingXiaoDataPO, built from the shared seat list in Game.mix.lingXiao.status
 * and the given player's own state.
 */
package com.rennorex.tcg.game.mix.lingxiao.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.lingxiao.po.LingXiaoDataPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 60000, b = 2, from = 2, to = 0, title = "凌霄殿数据 de结果 の 返回", hasContent = true)
public class LingXiaoDataResp extends GameMsgOutput {

	/**
	 * This constructor leaves data null until loadData is called.
	 */
	public LingXiaoDataResp(){}

	public LingXiaoDataResp(MasterPO masterPO) {
		loadData(masterPO);
	}

	@ApiField(note = "凌霄殿数据")
	public LingXiaoDataPO data;

	public void loadData(MasterPO masterPO) {
		this.data = new LingXiaoDataPO();
		data.loadData(Game.mix.lingXiao.status.list, masterPO);
	}
}
