/*
 * Answers a draw-data request by sending the player's current draw state at once, without the
 * feature-switch check that the handler's push applies.
 */
package com.rennorex.tcg.game.res.collectionItem.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 39,b = 1,from = 0,to = 2,title = "召唤数据 の 请求",hasContent = false)
public class CollectionItemCallDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        new CollectionItemCallDataResp(master).sendNow(master);
    }


    
    public String toString() {
        return "CollectionItemCallDataReq()";
    }

}
