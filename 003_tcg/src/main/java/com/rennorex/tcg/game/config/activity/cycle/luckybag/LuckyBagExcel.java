/*
 * Groups the three lucky-bag worksheets of one workbook so they are handled as a unit: base
 * settings per activity, purchasable rewards, and extra-quota unlock rows.
 */
package com.rennorex.tcg.game.config.activity.cycle.luckybag;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.sheet.LuckyBagBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.sheet.LuckyBagQuotaSheet;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.sheet.LuckyBagRewardSheet;

public class LuckyBagExcel extends EExcel {
    public LuckyBagBaseSheet base = new LuckyBagBaseSheet();
    public LuckyBagRewardSheet reward = new LuckyBagRewardSheet();
    public LuckyBagQuotaSheet quota = new LuckyBagQuotaSheet();

    @Override
    public String getFileName() {
        return "天降福袋.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        // The array holds the same instances as the public fields, so rows loaded through it are
        // the rows callers later read through base, reward and quota.
        return new ESheet[]{
                base, reward, quota
        };
    }
}
