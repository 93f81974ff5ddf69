/*
 * Response carrying one of the player's two stored match records, chosen by the request type.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.grade.po.MyCrossGradeMarkPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 61000, b = 8, from = 2, to = 0, title = "跨服段位赛战绩结果 の 返回", hasContent = true)
public class CrossGradeMarkResp extends GameMsgOutput {
    @ApiField(note = "战绩数据")
    public MyCrossGradeMarkPO.CrossGradeMark data;

    public CrossGradeMarkResp(MasterPO master, int type) {
        // Type 1 selects present, and any other value, including 2, selects total.
        this.data = type == 1 ? master.mix.crossGradeMark.present : master.mix.crossGradeMark.total;
        // The MVP hero is computed on the stored record object itself, not on a copy, so the
        // result also stays on the player's data.
        data.calcMvpHeroTid();
    }

}
