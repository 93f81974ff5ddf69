/*
 * Response carrying the player's cross-grade data. Its constructor creates a new CrossGradeData
 * and fills it through loadData from the player.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.grade.po.CrossGradeData;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 61000, b = 2, from = 2, to = 0, title = "我的跨服段位赛数据 の 返回", hasContent = true)
public class CrossGradeDataResp extends GameMsgOutput {
    @ApiField(note = "我的跨服段位赛数据")
    public CrossGradeData data;

    public CrossGradeDataResp(MasterPO masterPO) {
        CrossGradeData crossGradeData = new CrossGradeData();
        crossGradeData.loadData(masterPO);
        this.data = crossGradeData;
    }
}
