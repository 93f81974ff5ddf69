/*
 * Holds one golden-egg break-mode row: parse reads the row ID into both id and type, plus the
 * summon count and the consume count, and decode has nothing to build.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "砸金蛋方式")
public class GoldenEggTypeRow extends ERow {

    //砸蛋方式
    @ApiField(note = "砸蛋方式")
    public int type;

    //召唤次数
    @ApiField(note = "召唤次数")
    public int breakTime;

    //消耗次数
    @ApiField(note = "消耗次数")
    public int consumeTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);

        // type is not a separate column; it copies the row ID.
        type = xr.getInteger("ID", 0);
        breakTime = xr.getInteger("召唤次数", 0);
        consumeTime = xr.getInteger("消耗次数", 0);
    }

    @Override
    public void decode() {
    }
}
