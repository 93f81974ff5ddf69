/*
 * Response to the slot swap, echoing the hero id. `CollectionMap` holds only the slots that
 * received an item after the swap; slots emptied by it are reported through the off response
 * instead.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashMap;
import java.util.Map;

/**
 * 英雄藏品换位の 返回
 */
@MsgDef(codec = 1, a = 5, b = 45, from = 2, to = 0, title = "英雄藏品换位の 返回", hasContent = true)
public class CollectionItemPosChangeResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "要操作哪一个英雄藏品")
    public String heroIdHex;

    @ApiField(note = "换位后的藏品位置", description = "Map<部位:Byte, 装备信息>", keyClass = Byte.class, valueClass = CollectionItemPO.class)
    public Map<Byte, CollectionItemPO> CollectionMap = new HashMap<>();

}
