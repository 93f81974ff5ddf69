/*
 * Reply to the equip request: the hero id and, for each slot filled by this request, the item now
 * worn there.
 */
package com.rennorex.tcg.game.hero.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashMap;
import java.util.Map;

@MsgDef(codec = 1, a = 5, b = 12, from = 2, to = 0, title = "英雄穿装备の 返回", hasContent = true)
public class EquipOnResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "要给哪一个英雄穿装备")
    public String heroIdHex;

    /**
     * Holds only slots filled by this request, not the hero's full loadout.
     */
    @ApiField(note = "本次穿上的装备们", description = "Map<部位:Byte, 装备信息>", keyClass = Byte.class, valueClass = EquipPO.class)
    public Map<Byte, EquipPO> equipMap = new HashMap<>();

}
