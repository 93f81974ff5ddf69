/*
 * Holds one row of the adventure-level sheet. parse copies the raw cells into fields, and decode
 * then turns the reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.master;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class MasterLevelRow extends ERow {
    public int level;
    public long upExp;
    public String rewardStr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // id and level both come from the 等级 column, so a row's id always equals its level;
        // MasterLevelSheet.getByLevel depends on this.
        this.id = xrw.getInteger("等级", 0);
        this.level = xrw.getInteger("等级", 0);
        this.upExp = xrw.getLong("升级所需经验", 0L);
        this.rewardStr = xrw.getString("升级奖励");
    }

    public MixRes reward;

    @Override
    public void decode() {
        // A blank reward cell leaves reward null, so callers must check for null before using it.
        if (!StringUtils.isBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
    }

}
