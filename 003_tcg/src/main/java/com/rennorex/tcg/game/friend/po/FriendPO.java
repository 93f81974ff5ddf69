/*
 * Holds one entry of a master's friend list: a snapshot of the friend's master data and a capped
 * private chat history. The snapshot comes either from a MasterPO or from Mongo through the empty
 * constructor. In both cases initialize must run on it afterwards. Sort orders friends by online
 * flag, then power, then level.
 */
package com.rennorex.tcg.game.friend.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoConstruct;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.chat.ChatPrivateItem;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.Comparator;
import java.util.LinkedList;

@ApiClass(note = "我的一个好友")
public class FriendPO implements IMongoPO {
    @ApiField(note = "好友的快照")
    @MongoMark
    public MasterSnapshotPO it;
    @ApiField(note = "拥有者唯一ID", description = "这个好友是谁的？这个不需要持久化，也不需要发给前端，而是在消息队列的时候使用", clientIgnore = true)
    public String ownerIdHex;

    @ApiField(note = "私聊内容", valueClass = FriendChatPO.class)
    @MongoMark(elementClass = FriendChatPO.class)
    @MongoConstruct(decodeClass = LinkedList.class)
    public LinkedList<FriendChatPO> chatList;


    /**
     * use for mongo
     */
    public FriendPO() {
    }

    public FriendPO(MasterPO master) {
        it = new MasterSnapshotPO(master);
    }

    public void initialize() {
        // The null check is needed because a FriendPO built by the empty constructor may not have
        // a snapshot yet.
        if (it != null) it.initialize();
    }

    /**
     * 添加聊天记录
     */
    public void addChat(ChatPrivateItem item, boolean iSaid) {
        if (chatList == null) chatList = new LinkedList<>();


        // Only the oldest entry is dropped on each call. At 101 entries the list falls to 100, and
        // the append brings it back to 101, so a list that starts at or below 101 stays at or
        // below 101.
        if (chatList.size() > 100) chatList.removeFirst();


        FriendChatPO chat = new FriendChatPO();
        chat.c = item.content;
        chat.t = System.currentTimeMillis();
        chat.iSaid = iSaid;


        chatList.add(chat);
    }

    /**
     * 清理
     */
    public void clearChat() {
        chatList = new LinkedList<>();
    }

    public static class Sort implements Comparator<FriendPO> {
        @Override
        public int compare(FriendPO a, FriendPO b) {
            // ASC is fixed at true, so the else branches never run and the order is ascending.
            // Offline friends (0) come before online ones (1), then lower power, then lower level.
            // Friends equal on all three compare as 0.
            final boolean ASC = true;
            int onlineA = a.it.online ? 1 : 0, onlineB = b.it.online ? 1 : 0;


            //按照在线状态排序
            if (onlineA != onlineB) return ASC ? onlineA - onlineB : onlineB - onlineA;
            //当前在线状态一样，按照主角战力排序
            if (a.it.power != b.it.power) {
                if (ASC) {
                    return a.it.power - b.it.power > 0 ? 1 : -1;
                } else {
                    return b.it.power - a.it.power > 0 ? 1 : -1;
                }
            }

            //当前在线状态一样，按照角色等级
            if (a.it.level != b.it.level) {
                if (ASC) {
                    return a.it.level - b.it.level > 0 ? 1 : -1;
                } else {
                    return b.it.level - a.it.level > 0 ? 1 : -1;
                }
            }


            return 0;
        }
    }

    @Override
    public String toString() {
        // This needs both it and its profile to be non-null.
        return "[" + it.profile.name + "]";
    }

}
