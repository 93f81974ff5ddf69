/*
 * Reply carrying the player's own operational-activity record, taken straight from the player
 * object.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.MyActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 61, from = 2, to = 0, title = "玩家运营活动数据の返回",
        hasContent = true, description = "玩家运营活动数据是主角数据的一个组成部分。[PS：该消息既可以由前端发起对应的请求消息，也存在后端主动通知的情形]")
public class ActivityResp extends GameMsgOutput<Object> {
    @ApiField(note = "玩家自己的运营活动记录")
    public MyActivityPO data;

    /**
     * Only a reference to master.activity is stored, so any change to that object before the
     * message is encoded shows up in the reply.
     */
    public ActivityResp(final MasterPO master) {
        this.data = master.activity;
    }
}
