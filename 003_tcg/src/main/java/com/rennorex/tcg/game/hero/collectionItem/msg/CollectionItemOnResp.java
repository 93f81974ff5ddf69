/*
 * Response to the put-on request, echoing the hero id and carrying the items worn in this request.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashMap;
import java.util.Map;

@MsgDef(codec = 1, a = 5, b = 41, from = 2, to = 0, title = "英雄穿藏品の 返回", hasContent = true)
public class CollectionItemOnResp extends GameMsgOutput {
    
    @ApiField(note="英雄ID", description = "要给哪一个英雄穿藏品")
    public String heroIdHex;

    @ApiField(note="本次穿上的藏品s", description = "Map<部位:Byte, 装备信息>", keyClass = Byte.class, valueClass = CollectionItemPO.class)
    public Map<Byte,CollectionItemPO> CollectionMap = new HashMap<Byte,CollectionItemPO>();

}
