/*
 * Holds one pay item row: an ID, a name, a base amount, four per-currency prices, linked function
 * and shop item IDs, VIP points and a billing code. parse fills these fields from named columns.
 * getPrice picks the price for a currency and scales it by the server's pay scale.
 */
package com.rennorex.tcg.game.config.payItem.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.def.CurrencyCode;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.sa.SA;

@ApiClass(note = "充值项")
public class PayItemRow extends ERow {

    @ApiField(note = "ID")
    public int tid;

    @ApiField(note = "名称")
    public String name;

    @ApiField(note = "额度", description = "元")
    public double rmb;
    @ApiField(note = "美元", description = "USD")
    public double priceUSD;
    @ApiField(note = "台币", description = "TWD")
    public double priceTWD;
    @ApiField(note = "澳元", description = "MOP")
    public double priceMOP;
    @ApiField(note = "港币", description = "HKD")
    public double priceHKD;

    @ApiField(note = "功能id")
    public int funcId;

    @ApiField(note = "商品id")
    public int shopItemId;

    @ApiField(note = "vip积分")
    public long vipPoints;

    @ApiField(note = "计费点")
    public String tradeCode;

    @Override
    public void parse(XSSFRowWrap xr) {

        //ID
        this.id = xr.getInteger("ID");
        // id is read with no fallback, while tid falls back to -1.
        this.tid = xr.getInteger("ID", -1);

        //名称
        this.name = xr.getString("名称");

        //额度
        this.rmb = xr.getDouble("额度", 99999999d);
        // Each price column is read with 99999999 as the fallback handed to the reader, the same
        // as the base amount.
        this.priceUSD = xr.getDouble("美元", 99999999d);
        this.priceTWD = xr.getDouble("台币", 99999999d);
        this.priceMOP = xr.getDouble("澳元", 99999999d);
        this.priceHKD = xr.getDouble("港币", 99999999d);

        //功能ID
        this.funcId = xr.getInteger("功能ID", -1);

        //商品ID
        this.shopItemId = xr.getInteger("商品ID", -1);

        //vipPoints
        this.vipPoints = xr.getLong("vip积分", 0L);

        //tradeCode
        this.tradeCode = xr.getString("计费点");

    }

    @Override
    public void decode() {
    }

    // 价格转换(人民币->指定货币)
    public double getPrice(CurrencyCode cc) {

        // 获取转换汇率
        double r = 1d;
        // The scale comes from the game locale when one is set. With no locale, or with a scale of
        // zero or below, the factor stays at 1.
        if (SA.basis.srv.getGameLocal() != null) {
            r = SA.basis.srv.getGameLocal().getPayScale();
            if (r <= 0) {
                r = 1d;
            }
        }

        // 价格
        double p = this.rmb;
        // A null currency, or any currency outside the four listed, uses the base amount. For
        // example, USD with priceUSD 0.99 and a scale of 2 returns 1.98.
        if (cc != null) {
            switch (cc) {
                case USD: p = this.priceUSD; break;
                case TWD: p = this.priceTWD; break;
                case MOP: p = this.priceMOP; break;
                case HKD: p = this.priceHKD; break;
                default: p = this.rmb; break;
            }
        }

        // 转换后价格
        return p * r;

    }

}
