/*
 * Notification message that carries one history item, storing the HistoryItemPO given to its
 * constructor.
 */
package com.rennorex.tcg.game.history.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.history.po.HistoryItemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 99, b = 3, from = 2,to = 0, title = "主角个人单条历史记录变更 の 通知", hasContent = true, codec = 1)
public class HistoryItemUpdateResp extends GameMsgOutput {
    public HistoryItemUpdateResp(HistoryItemPO item){
        // Stores the reference as given, without a null check.
        this.item = item;
    }

    @ApiField(note = "单条历史记录", description = "囧")
    public HistoryItemPO item;
}
