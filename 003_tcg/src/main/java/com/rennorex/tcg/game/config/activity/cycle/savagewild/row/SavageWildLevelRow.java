/*
 * One savage wild level. parse copies the level, sanctum, monster instance, buff and group columns
 * plus four raw reward strings, and decode turns each non-blank reward string into a MixRes. Rows
 * in this sheet and in the level base sheet both read the 圣域ID and 活动分组 columns.
 */
package com.rennorex.tcg.game.config.activity.cycle.savagewild.row;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 蛮荒纪关卡
 *
 */
@ApiClass(note = "蛮荒纪关卡")
public class SavageWildLevelRow extends ERow {
    public int level;   // 关卡

    public int saintId;   // 圣域ID

    /**
     * Read with fallback 0, like the buff columns, so a missing cell gives 0.
     */
    public int instanceId;   // 怪物一方实例

    private String rewardStr1;   // 奖励1

    private String rewardStr2;   // 奖励2

    private String rewardStr3;   // 奖励3

    private String rewardStr4;   // 奖励4

    public int buff1;   // buff1

    public int buff2;   // buff2

    public int buff3;   // buff3

    public int buff4;   // buff4

    public int activityGroupId;   // 活动分组

    /**
     * Each reward field stays null when its source string is blank, so callers must check before
     * use.
     */
    public MixRes reward1;   // 奖励1
    public MixRes reward2;   // 奖励2
    public MixRes reward3;   // 奖励3
    public MixRes reward4;   // 奖励4


    @Override
    public void parse(XSSFRowWrap xr) {
        super.id = xr.getInteger("ID", 0);
        this.level = xr.getInteger("关卡", 0);
        this.saintId = xr.getInteger("圣域ID", 0);
        this.instanceId = xr.getInteger("怪物一方实例", 0);
        this.rewardStr1 = xr.getString("奖励1");
        this.rewardStr2 = xr.getString("奖励2");
        this.rewardStr3 = xr.getString("奖励3");
        this.rewardStr4 = xr.getString("奖励4");
        this.buff1 = xr.getInteger("buff1", 0);
        this.buff2 = xr.getInteger("buff2", 0);
        this.buff3 = xr.getInteger("buff3", 0);
        this.buff4 = xr.getInteger("buff4", 0);
        this.activityGroupId = xr.getInteger("活动分组", 0);
    }

    @Override
    public void decode() {
        // Runs the base decode first, then handles each reward slot on its own; one blank slot
        // does not stop the others.
        super.decode();
        // isNotBlank rejects null, empty and whitespace-only text, so a cell holding only " "
        // leaves reward1 null.
        if (StringUtils.isNotBlank(rewardStr1)) {
            reward1 = new MixRes();
            reward1.parse(rewardStr1);
        }
        if (StringUtils.isNotBlank(rewardStr2)) {
            reward2 = new MixRes();
            reward2.parse(rewardStr2);
        }
        if (StringUtils.isNotBlank(rewardStr3)) {
            reward3 = new MixRes();
            reward3.parse(rewardStr3);
        }
        if (StringUtils.isNotBlank(rewardStr4)) {
            reward4 = new MixRes();
            reward4.parse(rewardStr4);
        }
    }
}
