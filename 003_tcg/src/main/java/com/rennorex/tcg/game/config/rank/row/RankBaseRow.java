/*
 * Row of the general rank settings: parse reads the rank type, mail ID and a raw settlement time,
 * and decode splits that time into a weekday number and a time string.
 */
package com.rennorex.tcg.game.config.rank.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "通用排行榜配置")
public class RankBaseRow extends ERow
{
    @ApiField(note = "排行榜类型")
    public int type;

    @ApiField(note = "结算时间")
    private String timeStr;

    @ApiField(note = "邮件ID")
    public int mailId;

    @ApiField(note = "需要在星期几结算")
    public int settleDay;

    @ApiField(note = "结算的具体时间配置")
    public String settleTimeStr;

    @Override
    public void parse(XSSFRowWrap xrw)
    {
        super.parse(xrw);
        // id and type are read from the same column, so each row's id equals its type.
        id = xrw.getInteger("排行榜类型", 0);
        type = xrw.getInteger("排行榜类型", 0);
        timeStr = xrw.getString("结算时间");
        mailId = xrw.getInteger("邮件ID", 0);
    }

    @Override
    public void decode()
    {
        // settlement time is written as "<weekday>#<time>"
        if (StringUtils.isNotBlank(timeStr)) {
            String[] split = timeStr.split("#");
            // A value such as 3#X gives settleDay 3 and settleTimeStr X; text without # or with a
            // non-integer before it throws, and a blank value leaves settleDay 0 and settleTimeStr
            // null.
            settleDay = Integer.parseInt(split[0]);
            settleTimeStr = split[1];
        }
    }
}
