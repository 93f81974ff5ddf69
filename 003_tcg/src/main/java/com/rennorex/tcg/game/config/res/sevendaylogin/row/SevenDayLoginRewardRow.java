/*
 * Maps one sheet row to a login reward entry. parse copies the day column into the row id, along
 * with two reward strings and a price. decode then turns each string into a MixRes.
 */
package com.rennorex.tcg.game.config.res.sevendaylogin.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "七日登录奖励")
public class SevenDayLoginRewardRow extends ERow {

    @ApiField(note = "登录奖励")
    private String loginRewardStr;
    @ApiField(note = "追加奖励")
    private String extraRewardStr;
    @ApiField(note = "追加奖励价格")
    public int rmb;

    public MixRes loginReward;
    public MixRes extraReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id=xr.getInteger("登录天数",0);
        this.loginRewardStr=xr.getString("登录奖励");
        this.extraRewardStr=xr.getString("追加奖励");
        // A missing price cell defaults to 1, not 0.
        this.rmb=xr.getInteger("追加奖励价格",1);
    }

    @Override
    public void decode() {
        loginReward=new MixRes();
        // A blank string skips parsing and leaves an empty MixRes, so loginReward and extraReward
        // are never null after decode.
        if (StringUtils.isNotBlank(loginRewardStr)) {
            loginReward.parse(loginRewardStr);
        }
        extraReward=new MixRes();
        if (StringUtils.isNotBlank(extraRewardStr)) {
            extraReward.parse(extraRewardStr);
        }
    }
}
