/*
 * Maps one row of the rune skill sheet to a skill that belongs to a group and carries a weight, so
 * the sheet can pick among a group's rows through RWList. parse reads the columns, and decode then
 * checks id and groupId and fills protoId, which no column supplies.
 */
package com.rennorex.tcg.game.config.item.rune.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.random.RWItem;

public class RuneSkillRow extends ERow implements RWItem {

	@ApiField(note = "技能ID")
	public int skillId;

	@ApiField(note = "权重")
	public double weight;

	@ApiField(note = "所属技能组")
	public int groupId;

    @ApiField(note = "原型ID")
    public int protoId;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID", -1);
		skillId = xr.getInteger("技能ID", -1);
		weight = xr.getDouble("权重", 1.0D);
		groupId = xr.getInteger("所属技能组", -1);
	}

	@Override
	public double getWeight() {
		return weight;
	}

	/**
	 * Set only through setWeightPos; parse and decode never touch it.
	 */
	private double weightPos;

	@Override
	public double getWeightPos() {
		return weightPos;
	}

	@Override
	public void setWeightPos(double value) {
		this.weightPos = value;
	}
	
    @Override
    public void decode() {
        if (id <= 0) {
            ConfigCheck.warning("符文技能表【ID】字段配置有误！");
        }
        if (groupId <= 0) {
            ConfigCheck.warning("符文技能表【所属技能组】字段配置有误！");
        }
        // protoId comes from the hero skill table. For example, skillId 1001 whose hero row has
        // protoId 1000 gives 1000, and with no hero row it falls back to 1001.
        HeroSkillRow skr = Game.config.hero.skill.get(skillId);
        if (skr != null) {
            protoId = skr.protoId;
        } else {
            protoId = skillId;
        }
    }
}
