/*
 * Reads a pack row with the following data: price and purchase limit; a condition made of event
 * type, parameter, check operator, target value and duration type; level and VIP push ranges; and
 * a pay item id. decode parses the reward text and converts the hour count into packDuration in
 * milliseconds. Both reward and packDuration are valid only after decode has run on a parsed row.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "钜惠礼包")
public class HugeCheapGiftRow extends ERow  {

    @ApiField(note = "礼包id")
    public int tid;

    @ApiField(note = "礼包名称")
    public String name;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "价格")
    public int rmb;

    @ApiField(note = "持续小时数")
    private long hour;

    @ApiField(note = "限购数量")
    public int limitNum;

    @ApiField(note = "事件类型")
    public int event;

    @ApiField(note = "参数")
    public int param;

    @ApiField(note = "检测操作")
    public byte checkOper;

    @ApiField(note = "目标值")
    public long value;

    @ApiField(note = "任务持续时间类型")
    public byte taskDurition;

    @ApiField(note = "推送等级下限")
    public int levelMin;

    @ApiField(note = "推送等级上限")
    public int levelMax;

    @ApiField(note = "vip等级下限")
    public int vipMin;

    @ApiField(note = "vip等级上限")
    public int vipMax;

    @ApiField(note = "充值项ID")
    public int payItemId;


    public MixRes reward;

    public long packDuration;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid share the ID column and fall back to -1, as payItemId does, unlike the 0
        // defaults in most other rows.
        this.id = xr.getInteger("ID", -1);
        this.tid = xr.getInteger("ID", -1);
        this.name = xr.getString("礼包名称");
        this.rewardStr = xr.getString("奖励");
        this.rmb = xr.getInteger("价格", 1);
        this.hour = xr.getLong("持续小时数", 0L);
        this.limitNum = xr.getInteger("限购数量", 1);
        this.event = xr.getInteger("事件类型", 0);
        this.param = xr.getInteger("参数", 0);
        this.checkOper = xr.getByte("检测操作", (byte) 0);
        // The target value defaults to 1 when the cell is missing.
        this.value = xr.getLong("目标值", 1L);
        this.taskDurition = xr.getByte("任务持续时间类型", (byte) 0);
        this.levelMin = xr.getInteger("推送等级下限", 0);
        this.levelMax = xr.getInteger("推送等级上限", 0);
        this.vipMin = xr.getInteger("vip等级下限", 0);
        this.vipMax = xr.getInteger("vip等级上限", 0);
        this.payItemId = xr.getInteger("充值项ID", -1);
    }

    @Override
    public void decode() {
        this.reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            this.reward.parse(rewardStr);
        }
        // 3600000 is the number of milliseconds in an hour, so a 24-hour pack gives 86,400,000.
        // hour is a long, so the product is computed in long arithmetic, and a missing cell gives
        // 0.
        packDuration = hour * 3600000;
    }

}
