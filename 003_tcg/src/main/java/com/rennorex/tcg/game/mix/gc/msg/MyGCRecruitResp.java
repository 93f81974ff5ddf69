/*
 * Outbound message whose payload is the master's recruit object, read from master.mix.gc.recruit
 * at construction; a null master.mix or gc makes the constructor throw.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.po.MyGCRecruitPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 221, from = 2, to = 0, title = "我的招募信息 の 返回", hasContent = true)
public class MyGCRecruitResp extends GameMsgOutput {

    @ApiField(note = "招募信息")
    public MyGCRecruitPO recruit;

    public MyGCRecruitResp(MasterPO master) {
        super();
        this.recruit = master.mix.gc.recruit;
    }

}
