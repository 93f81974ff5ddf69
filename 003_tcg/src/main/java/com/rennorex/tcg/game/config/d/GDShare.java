/*
 * Parses the configured share reward into SHRAE_REWARD when initialize runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

import org.apache.commons.lang3.StringUtils;

/**
 * 分享
 */
@ApiClass(note = "分享")
public class GDShare
{
    @ApiField(note = "分享奖励")
    private static String SHARE_REWARD_STR;
    
    @ApiField(note = "分享奖励")
    public static MixRes SHRAE_REWARD;
    
    public static void initialize()
    {
        SHARE_REWARD_STR = GDParamTool.getString(50001, "0:1:100#3:100021:2");
        SHRAE_REWARD = new MixRes();
        // SHRAE_REWARD is created before this check, so a null, empty or whitespace-only string
        // leaves it as an empty MixRes rather than null.
        if (StringUtils.isNotBlank(SHARE_REWARD_STR))
        {
            SHRAE_REWARD.parse(SHARE_REWARD_STR);
        }
    }
}
