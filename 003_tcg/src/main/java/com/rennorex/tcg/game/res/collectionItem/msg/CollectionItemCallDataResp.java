/*
 * Carries the player's draw state to the client as the answer to a data request and as the
 * handler's push after draws or level-ups.
 */
package com.rennorex.tcg.game.res.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.collectionItem.CollectionItemCallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 39,b = 2,from = 2,to = 0,title = "召唤数据 の 返回",hasContent = true)
public class CollectionItemCallDataResp extends GameMsgOutput  {

    @ApiField(note="藏品抽奖数据")
    public CollectionItemCallPO data;


    /**
     * Holds a reference to the player's live state object, not a snapshot.
     */
    public CollectionItemCallDataResp(MasterPO master) {
        this.data = master.res.colltCall;
    }


    
    public String toString() {
        return "CollectionItemCallDataResp(" +
                "data="+this.data +
                ")";
    }

}
