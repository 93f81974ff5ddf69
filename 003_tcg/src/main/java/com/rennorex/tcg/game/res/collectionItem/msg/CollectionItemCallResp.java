/*
 * Lists the hex ids of the items created by one draw batch, in draw order, including items whose
 * base config was missing.
 */
package com.rennorex.tcg.game.res.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1,a = 39,b = 4,from = 2,to = 0,title = "召唤执行 の 返回",hasContent = true)
public class CollectionItemCallResp extends GameMsgOutput {

    @ApiField(note="藏品召唤结果",valueClass = String.class)
    public List<String> result;

    /**
     * Starts empty, so a batch where every group lookup failed still sends an empty list.
     */
    public CollectionItemCallResp() {
        this.result = new ArrayList<>();
    }

    public void add(String _idHex) {
        this.result.add(_idHex);
    }


    
    public String toString() {
        return "CollectionItemCallResp(" +
                "result="+this.result +
                ")";
    }

}
