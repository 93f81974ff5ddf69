/*
 * One gift-pack instance held by a player. It stores the config tid, the purchase count and the
 * creation time. Expiry is derived from the config row's packDuration.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.pay.row.HugeCheapGiftRow;

@ApiClass(note = "钜惠礼包")
public class CheapItemPO {
    @ApiField(note = "礼包tid")
    @MongoMark
    public int tid;
    @ApiField(note = "购买数量")
    @MongoMark
    public int purchaseNum;
    @ApiField(note = "礼包生成时间", description = "")
    @MongoMark
    public long activeTime;

    @JsonIgnore
    public HugeCheapGiftRow getRow() {
        return Game.config.pay.hugeCheapGift.get(this.tid);
    }

    @JsonIgnore
    public boolean expired() {
        HugeCheapGiftRow row = getRow();
        if (row == null) return true;
        // A missing config row counts as expired. For example, with activeTime 1000 and
        // packDuration 500, the pack is live at now 1500 and expired at 1501.
        return activeTime + row.packDuration < Game.time.now(false);
    }

    @JsonIgnore
    public long getExpiredTime() {
        HugeCheapGiftRow row = getRow();
        // Returns 0 when the config row is missing, instead of an expiry based on activeTime.
        if (row == null) return 0L;
        return activeTime + row.packDuration;
    }
}
