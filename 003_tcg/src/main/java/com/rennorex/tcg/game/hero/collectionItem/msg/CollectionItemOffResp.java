/*
 * Response to the take-off request, echoing the hero id and listing the emptied slots in request
 * order.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 5, b = 43, from = 2, to = 0, title = "英雄脱藏品の 返回", hasContent = true)
public class CollectionItemOffResp extends GameMsgOutput {
	
	@ApiField(note="英雄ID", description = "脱的是哪个英雄的藏品")
	public String heroIdHex;
	
	@ApiField(note="脱下的装备部位们", description = "", valueClass = Byte.class)
	public List<Byte> posList = new ArrayList<Byte>();
}
