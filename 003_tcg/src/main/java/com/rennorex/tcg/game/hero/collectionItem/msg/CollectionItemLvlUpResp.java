/*
 * Response to the collection-item level-up request, carrying the hero id echoed from the request
 * and the upgraded item.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashMap;
import java.util.Map;

@MsgDef(codec = 1, a = 5, b = 49, from = 2, to = 0, title = "英雄身上藏品升级の 返回", hasContent = true)
public class CollectionItemLvlUpResp extends GameMsgOutput {
	
	@ApiField(note="英雄ID", description = "升级的是哪个英雄的藏品")
	public String heroIdHex;
	
	@ApiField(note="藏品升级返回", description = "Map<部位:Byte, 装备信息>", keyClass = Byte.class, valueClass = CollectionItemPO.class)
	public Map<Byte,CollectionItemPO> CollectionMap = new HashMap<Byte,CollectionItemPO>();

}
