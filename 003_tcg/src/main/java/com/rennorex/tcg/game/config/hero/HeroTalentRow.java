/*
 * Holds one hero talent level read from the talent sheet. parse reads its cells, with -1 as the
 * default for id, skillId, nextId and level. decode turns the cost and refund strings into
 * resource objects and resolves protoId through the hero skill sheet, so that sheet must already
 * be loaded.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class HeroTalentRow extends ERow {
    @ApiField(note = "名称")
    public String name;
    @ApiField(note = "技能ID")
    public int skillId;
    @ApiField(note = "下一级ID")
    public int nextId;
    @ApiField(note = "技能等级")
    public int level;
    @ApiField(note = "获得天赋所需消耗")
    public String costStr;
    @ApiField(note = "是否顶级")
    public boolean top;
    @ApiField(note = "遗忘返还")
    public String backStr;
    @ApiField(note = "遗忘消耗元宝")
    public int forget_m1;
    @ApiField(note = "战力")
    public long power;
    /**
     * Both are non-null from construction and are filled by decode from costStr and backStr.
     */
    public MixRes cost = new MixRes();
    public MixRes back = new MixRes();
    // 非配置填充
    @ApiField(note = "原型ID")
    public int protoId;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", -1);
        name = xrw.getString("名称");
        skillId = xrw.getInteger("技能ID", -1);
        nextId = xrw.getInteger("下一级ID", -1);
        level = xrw.getInteger("技能等级", -1);
        costStr = xrw.getString("获得天赋所需消耗");
        top = xrw.getBoolean("是否顶级", false);
        backStr = xrw.getString("遗忘返还");
        forget_m1 = xrw.getInteger("遗忘消耗元宝", 0);
        power = xrw.getLong("战力", 0L);
    }

    @Override
    public void decode() {
        cost.parse(costStr);
        back.parse(backStr);
        // protoId comes from the referenced skill row when the skill sheet has it, and otherwise
        // falls back to skillId itself. A talent pointing at skill 3005, whose protoId is 3000,
        // gets 3000.
        HeroSkillRow skr = Game.config.hero.skill.get(skillId);
        if (skr != null) {
            protoId = skr.protoId;
        } else {
            protoId = skillId;
        }
    }
}
