/*
 * Describes one reward tier of the quick-fight fund, keyed by a quick-fight count: parse stores
 * the base and extra reward strings, and decode merges both into the single reward field.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "快速作战基金")
public class QuickFightFundRow extends ERow {

    @ApiField(note = "快速作战次数")
    public int quickFightNum;
    @ApiField(note = "基础奖励")
    private String baseStr;
    @ApiField(note = "额外奖励")
    private String extraStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        // A blank count defaults to 1.
        this.quickFightNum = xr.getInteger("快速作战次数", 1);
        this.baseStr = xr.getString("基础奖励");
        this.extraStr = xr.getString("额外奖励");
    }

    @Override
    public void decode() {
        // reward exists after decode. Each non-blank source string is parsed into its own MixRes
        // and the result of its copy() is appended, base first and then extra, so a tier with only
        // one column set still yields that part.
        this.reward = new MixRes();
        if (StringUtils.isNotBlank(this.baseStr)) {
            MixRes baseReward = new MixRes();
            baseReward.parse(this.baseStr);
            this.reward.addList(baseReward.copy());
        }
        if (StringUtils.isNotBlank(this.extraStr)) {
            MixRes extraReward = new MixRes();
            extraReward.parse(this.extraStr);
            this.reward.addList(extraReward.copy());
        }
    }

}
