/*
 * Empty acknowledgement for a successful item choice, and its constructor ignores the player it
 * receives.
 */
package com.rennorex.tcg.game.res.collectionItem.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 39,b = 6,from = 2,to = 0,title = "自选返回 の 返回",hasContent = true)
public class CollectionOptionalResp extends GameMsgOutput {

    public CollectionOptionalResp(MasterPO master) {
    }


    
    public String toString() {
        return "CollectionOptionalResp()";
    }

}
