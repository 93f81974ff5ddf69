/*
 * Maps one row of the paid top-up sheet onto plain fields; parse does all the work, and decode
 * builds nothing because no column here needs a MixRes.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "付费充值表")
public class PayRow extends ERow {

    @ApiField(note = "名称")
    public String name;
    @ApiField(note = "价格")
    public int rmb;
    @ApiField(note = "基础元宝")
    public int baseM1;
    @ApiField(note = "首冲赠送元宝")
    public int extraM1;
    @ApiField(note = "充值项ID")
    public int payItemId;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the other columns, ID is read with no default.
        this.id = xr.getInteger("ID");
        this.name = xr.getString("名称");
        // A blank price falls back to 1, both ingot counts fall back to 0, and payItemId falls
        // back to -1.
        this.rmb = xr.getInteger("价格", 1);
        this.baseM1 = xr.getInteger("基础元宝", 0);
        this.extraM1 = xr.getInteger("首冲赠送元宝", 0);
        this.payItemId = xr.getInteger("充值项ID", -1);
    }

    @Override
    public void decode() {
    }

}
