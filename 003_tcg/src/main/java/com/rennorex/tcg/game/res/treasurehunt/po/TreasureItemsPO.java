/*
 * One prize slot on a treasure wheel, persisted with its position, reward and drawn flag. The
 * group id is persisted too but kept out of JSON sent to clients.
 */
package com.rennorex.tcg.game.res.treasurehunt.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntGroupRow;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntItemsRow;

@ApiClass(note = "寻宝的奖品")
public class TreasureItemsPO implements IMongoPO {

    @MongoMark
    @ApiField(note = "奖品所在轮盘的位置")
    public int pos;

    @MongoMark
    @ApiField(note = "奖品")
    public MixRes reward;

    @MongoMark
    @ApiField(note = "是否被抽中过")
    public boolean hasDraw;

    @MongoMark
    @JsonIgnore
    @ApiField(note = "所属分组")
    public int groupId;

    /**
     * Takes the slot position from the group's config row and a random reward row for that group.
     * If the random pick returns null, the reward stays null. Otherwise it stores a copy of the
     * row's reward rather than the row's own object.
     */
    public TreasureItemsPO(int groupId) {
        this.groupId = groupId;
        this.pos = Game.config.treasure.group.get(groupId).pos;
        TreasureHuntItemsRow row = Game.config.treasure.item.random(groupId);
        if (row != null) {
            this.reward = row.reward.copy();
        }
    }

    public TreasureItemsPO() {
    }
}
