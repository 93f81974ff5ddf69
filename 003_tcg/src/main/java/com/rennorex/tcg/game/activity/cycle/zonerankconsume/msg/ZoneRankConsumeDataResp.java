/*
 * Builds the reply to the zone consumption ranking request. The player's zoneRankConsume record
 * first reads the requested range, and that same record then becomes the payload.
 */
package com.rennorex.tcg.game.activity.cycle.zonerankconsume.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.zonerankconsume.MyZoneRankConsumePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 本服消耗排行数据
 */
@MsgDef(codec = 1, a = 1037, b = 1, from = 2, to = 0, title = "本服消耗排行数据 の 返回", hasContent = true)
public class ZoneRankConsumeDataResp extends GameMsgOutput {

    @ApiField(note = "本服消耗排行数据 の 返回")
    public MyZoneRankConsumePO data;

    public ZoneRankConsumeDataResp(MasterPO master, RankRange rankRange) {
        // read has to run before the field is captured, so the object that gets sent already holds
        // the data for the requested range.
        master.activity.cycle.zoneRankConsume.read(master, rankRange);
        this.data = master.activity.cycle.zoneRankConsume;
    }

    @Override public String toString() {
        return "ZoneRankConsumeDataResp(data=" + this.data + ")";
    }
}
