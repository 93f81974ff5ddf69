/*
 * One stored private-chat message with a friend: its text, the time it was added in epoch
 * milliseconds, and whether the owner or the friend sent it.
 */
package com.rennorex.tcg.game.friend.po;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "好友聊天")
public class FriendChatPO implements IMongoPO {
    @ApiField(note = "聊天内容")
    @MongoMark
    public String c;
    @ApiField(note = "消息接收时间")
    @MongoMark
    public long t;
    /**
     * Jackson reads and writes this flag under the JSON key "i", not under the field name.
     */
    @ApiField(note = "是否是自己说的", description = "如果是false，代表是好友说的")
    @JsonProperty("i")
    @MongoMark
    public boolean iSaid;
}
