/*
 * Loads one privilege mall entry: parse stores the raw columns, and decode, which must follow it,
 * derives an ingot cost, the privilege and extra goods, and the purchase cycle in milliseconds.
 * Callers read the derived public fields, while m1 and cycleSec stay private.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "特权商城表")
public class PrivilegeMallItemRow extends ERow {

    @ApiField(note = "特权名称")
    public String name;
    @ApiField(note = "特权商品")
    private String privilegeItemStr;
    @ApiField(note = "额外商品")
    private String extraItemStr;
    @ApiField(note = "元宝价格")
    private int m1;
    @ApiField(note = "人民币价格")
    public int rmb;
    @ApiField(note = "限购周期", description = "秒")
    private long cycleSec;
    @ApiField(note = "充值项ID")
    public int payItemId;

    public MixRes m1Consume;
    public MixRes privilegeItem;
    public MixRes extraItem;
    /**
     * Derived from cycleSec in decode, and 0 when no positive cycle is configured.
     */
    public long cycleMilliSecond;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.name = xr.getString("特权名称");
        this.privilegeItemStr = xr.getString("特权商品");
        this.extraItemStr = xr.getString("额外商品");
        this.m1 = xr.getInteger("元宝价格", 0);
        this.rmb = xr.getInteger("人民币价格", 0);
        this.cycleSec = xr.getLong("限购周期", 0l);
        this.payItemId = xr.getInteger("充值项ID", -1);
    }

    @Override
    public void decode() {
        this.m1Consume = new MixRes();
        // A zero or negative ingot price leaves m1Consume with no item added; otherwise one item
        // of type 0, id 1 and count m1 is added, so m1 = 300 gives (0, 1, 300).
        if (m1 > 0) {
            this.m1Consume.addItem(new MixResItem((byte) 0, 1, m1));
        }
        // Unlike m1Consume, privilegeItem and extraItem stay null when their column is blank, so
        // readers must null-check them.
        if(StringUtils.isNotBlank(this.privilegeItemStr)){
            this.privilegeItem = new MixRes();
            this.privilegeItem.parse(this.privilegeItemStr);
        }
        if(StringUtils.isNotBlank(this.extraItemStr)){
            this.extraItem = new MixRes();
            this.extraItem.parse(this.extraItemStr);
        }
        // The reset means a non-positive cycleSec yields 0; cycleSec 604800 gives 604800000. The
        // multiplication is on long, so it does not wrap at the int limit.
        this.cycleMilliSecond = 0;
        if(this.cycleSec > 0){
            this.cycleMilliSecond = this.cycleSec * 1000;
        }
    }

}
