/*
 * Persisted record of one friend request: the id of the player being asked, a snapshot of the
 * requester, and a long timestamp for when it was made.
 */
package com.rennorex.tcg.game.friend.apply;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "好友添加申请")
public class FriendApplyItemPO implements IMongoPO {

    @ApiField(note = "目标的唯一ID")
    @MongoMark
    public String     targetIdHex;

    @ApiField(note = "申请人的快照")
    @MongoMark
    public MasterSnapshotPO applicant;

    @ApiField(note = "申请时间")
    @MongoMark
    public long time;

}
