/*
 * Reply carrying the cross-server ranking data for one master. The constructor does all the work:
 * it reads the ranking for the requested RankRange through MyRankConsumePO.read and keeps the
 * result in data.
 */
package com.rennorex.tcg.game.activity.cycle.rankconsume.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.rankconsume.MyRankConsumePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@ToString
@MsgDef(codec = 1,
		a = 1034, b = 1,
		from = 2, to = 0, title = "跨服元宝消耗排行数据 の 返回", hasContent = true)
public class RankConsumeDataResp extends GameMsgOutput {

	public RankConsumeDataResp(MasterPO masterPO, RankRange req) {
		// The reply is filled when it is constructed, so sendNow can be called straight after new
		// with nothing else set first.
		this.data = MyRankConsumePO.read(masterPO, req);
	}

	@ApiField(note = "跨服元宝消耗排行数据 の 返回")
	public MyRankConsumePO data;

}
