/*
 * A request to delete a friend: who is deleting (the client leaves this empty) and the target's
 * unique id.
 */
package com.rennorex.tcg.game.friend.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "删除好友命令")
public class FriendDeleteCmd {
    @ApiField(note = "[谁]删谁", description = "前端不用填这个")
    public String whoIdHex;
    @ApiField(note = "谁删[谁]", description = "删除目标的唯一ID")
    public String tarIdHex;
}
