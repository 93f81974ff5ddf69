/*
 * Result of a friend search: snapshots of matching players, filled by FriendSearchReq.search and
 * sent from a worker thread.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 搜索好友 
 */
@MsgDef(codec = 1, a = 10, b = 2, from = 2, to = 0, title = "搜索好友 の 返回", hasContent = true)
public class FriendSearchResp extends GameMsgOutput {
    @ApiField(note = "符合搜索要求的好友列表", valueClass = MasterSnapshotPO.class)
    public List<MasterSnapshotPO> list;

}
