/*
 * One zone boss stage row, read column by column in parse. Its three group numbers point into the
 * other zone boss sheets. hpRewardGroup points to the hp reward rows, damageRewardGroup goes to
 * ZoneBossDamageSheet.getReward, and rankGroup matches the 类型 column of the rank reward sheet.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * The boss of one activity day.
 */
@ApiClass(note = "地区BOSS关卡")
public class ZoneBossCombatRow extends ERow {

    @ApiField(note = "BOSS分组")
    public int bossGroup;
    @ApiField(note = "天数")
    public int day;
    @ApiField(note = "BOSS英雄实例")
    public int bossInstanceId;
    /**
     * Read as a double, so a large hp value is not cut down to the int range.
     */
    @ApiField(note = "BOSS血量")
    public double bossHp;
    @ApiField(note = "名称")
    public String name;
    @ApiField(note = "等级")
    public int level;
    @ApiField(note = "血量奖励分组")
    public int hpRewardGroup;
    @ApiField(note = "伤害奖励分组")
    public int damageRewardGroup;
    @ApiField(note = "排行奖励分组")
    public int rankGroup;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.bossGroup = xrw.getInteger("BOSS分组", 0);
        this.day = xrw.getInteger("天数", 0);
        this.bossInstanceId = xrw.getInteger("BOSS英雄实例", 0);
        this.bossHp = xrw.getDouble("BOSS血量", 0.0);
        this.name = xrw.getString("名称");
        this.level = xrw.getInteger("等级", 0);
        this.hpRewardGroup = xrw.getInteger("血量奖励分组", 0);
        this.damageRewardGroup = xrw.getInteger("伤害奖励分组", 0);
        this.rankGroup = xrw.getInteger("排行奖励分组", 0);
    }
}
