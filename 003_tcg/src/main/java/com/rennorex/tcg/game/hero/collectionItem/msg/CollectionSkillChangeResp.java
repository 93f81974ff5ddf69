/*
 * Server push listing the skill ids currently granted to a hero by its equipped collection items.
 * `CollectionItemOnPO.CheckSendSkills` fills it from the freshly recomputed `cskills`.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 英雄藏品技能改变の 返回
 */
@MsgDef(codec = 1, a = 5, b = 46, from = 2, to = 0, title = "英雄藏品技能改变の 返回", hasContent = true)
public class CollectionSkillChangeResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "要操作哪一个英雄藏品")
    public String heroIdHex;

    @ApiField(note = "变化后的技能ids", description = "Map<部位:Byte, 装备信息>", valueClass = Integer.class)
    public List<Integer> skills = new ArrayList<>();

}
