/*
 * Reads one world boss stage: its level group, its stage number, a box count, the side instance to
 * fight, the damage reward group to draw from and a guaranteed reward.
 */
package com.rennorex.tcg.game.config.farm.worldboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "世界BOSS关卡")
public class WorldBossLevelRow extends ERow {

    @ApiField(note = "关卡分组")
    public int levelGroup;
    @ApiField(note = "关卡")
    public int level;
    @ApiField(note = "宝箱数量")
    public int boxNum;
    @ApiField(note = "一方实例")
    public int instanceId;
    @ApiField(note = "伤害奖励分组")
    public int damageRewardGroup;
    @ApiField(note = "保底奖励")
    private String guaranteeRewardStr;
    public MixRes guaranteeReward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The id comes from its own column, so stage numbers need not be unique across level
        // groups.
        this.id = xrw.getInteger("ID", 0);
        this.levelGroup = xrw.getInteger("关卡分组", 0);
        this.level = xrw.getInteger("关卡", 0);
        this.boxNum = xrw.getInteger("宝箱数量", 0);
        this.instanceId = xrw.getInteger("一方实例", 0);
        // This matches group in WorldBossDamageRewardRow; WorldBossDamageRewardSheet.randomReward
        // returns null for a group that has no rows.
        this.damageRewardGroup = xrw.getInteger("伤害奖励分组", 0);
        this.guaranteeRewardStr = xrw.getString("保底奖励");
    }

    @Override
    public void decode() {
        // guaranteeReward stays null until decode runs after parse.
        this.guaranteeReward = new MixRes(guaranteeRewardStr);
    }
}
