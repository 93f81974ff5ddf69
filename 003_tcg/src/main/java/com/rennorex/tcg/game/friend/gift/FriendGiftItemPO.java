/*
 * Persisted record of one gift from a friend: the recipient's id, a snapshot of the sender, and a
 * long timestamp that FriendGiftPO uses to expire it.
 */
package com.rennorex.tcg.game.friend.gift;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "来自好友的赠礼")
public class FriendGiftItemPO extends MongoPO {

    @ApiField(note = "送给谁的唯一ID")
    @MongoMark
    public String targetIdHex;

    @ApiField(note = "赠送人的快照")
    @MongoMark
    public MasterSnapshotPO sender;

    @ApiField(note = "赠送时间")
    @MongoMark
    public long time;

}
