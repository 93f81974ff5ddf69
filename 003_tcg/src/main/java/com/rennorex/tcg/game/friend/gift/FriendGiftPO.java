/*
 * Tracks a player's received friend gifts and daily gift counters, including a per-friend flag for
 * gifts sent today. initialize creates missing collections and quietly drops expired gifts.
 * onDaySpan resets the counters and the sent flags, then drops expired gifts and tells the client
 * which were removed. recv appends a new gift and pushes it at once.
 */
package com.rennorex.tcg.game.friend.gift;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.friend.msg.FriendGiftRecvResp;
import com.rennorex.tcg.game.friend.msg.FriendGiftRemoveResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.time.h.TimeCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ApiClass(note = "好友礼物的列表")
public class FriendGiftPO extends MPO {

    @ApiField(note = "礼物列表", valueClass = FriendGiftItemPO.class)
    @MongoMark(elementClass = FriendGiftItemPO.class)
    public List<FriendGiftItemPO> items;

    @ApiField(note = "今日已送礼物数")
    @MongoMark
    public int sentToday;

    @ApiField(note = "已送过的好友的唯一ID记录", description = "Map<IdHex, 是否已送过>", keyClass = String.class, valueClass = Boolean.class)
    @MongoMark(keyClass = String.class, elementClass = Boolean.class)
    public Map<String, Boolean> sentMap;

    @ApiField(note = "今日已收礼物数")
    @MongoMark
    public int recvToday;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (items == null) {
            items = new ArrayList<>();
        }
        if (sentMap == null) {
            sentMap = new HashMap<>();
        }

        checkGiftTimeout(false);
    }

    public void onDaySpan() {
        sentToday = 0;
        recvToday = 0;
        sentMap = new HashMap<>();

        checkGiftTimeout(true);
    }

    /**
     * Collects every gift for which TimeCheck.spanDay(time) is true, removing it through the
     * Iterator while walking the list. The client gets one message only when notice is set and at
     * least one gift was removed.
     */
    public void checkGiftTimeout(boolean notice) {
        List<FriendGiftItemPO> deleteList = new ArrayList<>();

        Iterator<FriendGiftItemPO> iterator = items.iterator();
        while (iterator.hasNext()) {
            FriendGiftItemPO item = iterator.next();

            // 只有跨天才删除
            if (TimeCheck.spanDay(item.time)) {
                iterator.remove();
                deleteList.add(item);
            }
        }

        if (notice && deleteList.size() > 0) {
            new FriendGiftRemoveResp(deleteList).sendNow(master);
        }
    }

    /**
     * A friend with no entry reads as not sent; the null check avoids unboxing a null Boolean.
     */
    public boolean getSentToday(String friendIdHex) {
        Boolean value = sentMap.get(friendIdHex);
        return value != null && value;
    }

    @JsonIgnore
    public void setSentToday(String friendIdHex) {
        sentMap.put(friendIdHex, true);
    }

    public synchronized void recv(FriendGiftItemPO item) {
        items.add(item);

        FriendGiftRecvResp resp = new FriendGiftRecvResp();
        resp.item = item;
        resp.sendNow(master);
    }

}
