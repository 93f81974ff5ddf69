/*
 * Represents one prophet call type. parse copies the raw cost, group, reward and lucky settings
 * from the cells. decode turns each non-blank string into its parsed object. consume and reward
 * become MixRes, and groupConfig becomes a StarGroupList.
 */
package com.rennorex.tcg.game.config.res.prophet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.res.hero.call.StarGroupList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "先知圣殿召唤类型表")
public class ProphetCallTypeRow extends ERow {
    @ApiField(note = "召唤花费")
    private String consumeStr;

    @ApiField(note = "分组配置")
    public String groupConfigStr;
    /**
     * Boxed Integer and read with no default, unlike id, which falls back to -1.
     */
    @ApiField(note = "幸运召唤触发次数")
    public Integer luckyNum;
    @ApiField(note = "幸运分组")
    public Integer luckyGroup;
    @ApiField(note = "额外奖励")
    public String rewardStr;

    /**
     * Each parsed field stays null when its source string is blank. The three are set
     * independently of one another.
     */
    public MixRes consume;
    public MixRes reward;
    public StarGroupList groupConfig;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Falls back to -1 when the call type cell gives no value.
        id = xr.getInteger("召唤类型", -1);
        consumeStr = xr.getString("召唤花费");
        groupConfigStr = xr.getString("分组配置");
        rewardStr = xr.getString("额外奖励");
        luckyNum = xr.getInteger("幸运召唤触发次数");
        luckyGroup = xr.getInteger("幸运分组");
    }

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(this.consumeStr)) {
            consume = new MixRes();
            consume.parse(this.consumeStr);
        }
        if (StringUtils.isNotBlank(this.rewardStr)) {
            reward = new MixRes();
            reward.parse(this.rewardStr);
        }
        if (StringUtils.isNotBlank(this.groupConfigStr)) {
            this.groupConfig = new StarGroupList();
            this.groupConfig.parse(this.groupConfigStr);
        }
    }
}
