/*
 * Reply to the take-off request, listing the hero and only the positions whose items were actually
 * returned to the bag.
 */
package com.rennorex.tcg.game.hero.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 5, b = 14, from = 2, to = 0, title = "英雄脱装备の 返回", hasContent = true)
public class EquipOffResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "脱的是哪个英雄的装备")
    public String heroIdHex;

    @ApiField(note = "脱下的装备部位们", description = "", valueClass = Byte.class)
    public List<Byte> posList = new ArrayList<>();

}
