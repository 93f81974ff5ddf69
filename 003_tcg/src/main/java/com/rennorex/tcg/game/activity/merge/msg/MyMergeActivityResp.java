/*
 * Reply carrying the player's whole merge activity record, which includes the mall, payback, sign
 * and target parts. The field references the player's own merge object, assigned directly.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.merge.po.MyMergeActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的合服活动数据
 */
@MsgDef(codec = 1, a = 1102, b = 1, from = 2, to = 0,
        title = "我的合服活动数据的 の 返回", hasContent = true, description = "")
public class MyMergeActivityResp extends GameMsgOutput {

    @ApiField(note = "合服活动数据")
    public MyMergeActivityPO merge;

    public MyMergeActivityResp(MasterPO master) {
        this.merge = master.activity.merge;
    }
}
