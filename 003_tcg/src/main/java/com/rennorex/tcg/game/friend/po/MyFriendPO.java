/*
 * Keeps a master's friend-related state: the friend list, aid given and received, pending friend
 * applications and received gifts. initialize fills any missing part with an empty default and
 * then initializes each part. After that, update refreshes friend snapshots from loaded or
 * recently seen masters, and add, delete and getFriend edit or search the list. The list methods
 * other than initialize are synchronized on this object, and changes reach the client through
 * response messages sent to the master.
 */
package com.rennorex.tcg.game.friend.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.common.msg.OnlineResp;
import com.rennorex.tcg.game.friend.aid.FriendAidPO;
import com.rennorex.tcg.game.friend.aid.FriendAidRecv;
import com.rennorex.tcg.game.friend.apply.FriendApplyPO;
import com.rennorex.tcg.game.friend.gift.FriendGiftPO;
import com.rennorex.tcg.game.friend.msg.FriendAddResp;
import com.rennorex.tcg.game.friend.msg.FriendAidDataResp;
import com.rennorex.tcg.game.friend.msg.FriendDeleteResp;
import com.rennorex.tcg.game.friend.msg.FriendGiftDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.RecentMaster;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "我的好友相关数据")
public class MyFriendPO extends MPO {

    @JsonIgnore
    private Logger logger = LoggerFactory.getLogger(FriendPO.class);

    @ApiField(note = "好友列表", valueClass = FriendPO.class)
    @MongoMark(elementClass = FriendPO.class)
    public List<FriendPO> list;

    @ApiField(note = "我提供的支援")
    @MongoMark
    public FriendAidPO aid;

    @ApiField(note = "我收到的支援")
    @JsonIgnore
    @MongoMark
    public FriendAidRecv aidRecv;

    @ApiField(note = "添加好友的申请列表")
    @MongoMark
    public FriendApplyPO apply;

    @ApiField(note = "收到的好友赠礼列表")
    @MongoMark
    public FriendGiftPO gift;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);


        // The defaults are created before the calls below, so a stored record that lacks any of
        // these parts still initializes without a null pointer error.
        if (list == null) list = new ArrayList<>();
        if (aid == null) aid = new FriendAidPO();
        if (aidRecv == null) aidRecv = new FriendAidRecv();
        if (apply == null) apply = new FriendApplyPO();
        if (gift == null) gift = new FriendGiftPO();


        for (FriendPO item : list) item.initialize();


        aid.initialize(master);
        aidRecv.initialize(master);
        apply.initialize(master);
        gift.initialize(master);
    }


    public void onDaySpan() {
        aid.onDaySpan();
        aidRecv.onDaySpan();
        gift.onDaySpan();
        // After the daily resets, the new aid and gift data are sent to the master so the client
        // shows the new day's values.
        new FriendAidDataResp(master).send(master);
        new FriendGiftDataResp(master).sendNow(master);
    }

    /**
     * This is a linear scan by id that returns the first match, or null when there is none.
     * StringUtils.equals treats two nulls as equal, so a null id matches a snapshot whose id is
     * also null.
     */
    public synchronized FriendPO getFriend(String _idHex) {
        for (FriendPO f : list) {
            if (StringUtils.equals(f.it._idHex, _idHex)) return f;
        }
        return null;
    }

    @ApiField(note = "获得好友数量")
    @JsonIgnore
    public synchronized int getFriendNum() {
        return list.size();
    }

    /**
     * Stays true until the first update pass ends, so this object sends online notices to friends
     * only once.
     */
    private boolean firstUpdate = true;

    @Override
    @LongRunning(min = 1, max = 10000)
    public synchronized void update() {
        for (FriendPO f : list) {
            // A friend found active on this server gives full data. On the first pass, if that
            // friend is online, the friend is also told that this master came online.
            MasterPO m = Game.master.holder.findActive(f.it._idHex);
            if (m != null) {
                f.it.read(m);

                //如果首次更新，而且是在线用户，就发送一个上线通知
                if (firstUpdate && m.status.isOnline()) {
                    new OnlineResp(master._idHex, true).sendNow(m);
                }

            } else {
                // A friend who is not active is marked offline. If a recent record exists, the
                // snapshot is refreshed from it; otherwise it keeps its last values.
                f.it.online = false;
                RecentMaster rm = Game.master.recent.find(f.it._idHex);
                if (rm != null) f.it.read(rm);
            }
        }

        firstUpdate = false;
    }

    @Override
    public synchronized void offline() {
        for (FriendPO f : list) {

            // An offline notice is sent from here only to friends whose snapshot server reports
            // local, and only if that friend is online now.
            if (f.it.srv != null && f.it.srv.isLocal()) //只要不在本地，各台机器都会发一次，这个排除就行
            {
                MasterPO m = Game.master.holder.findOnline(f.it._idHex);
                if (m != null) new OnlineResp(master._idHex, false).sendNow(m);
            }
        }
    }

    public synchronized void add(FriendPO friend) {
        // A master cannot add itself as a friend.
        if (StringUtils.equals(friend.it._idHex, master._idHex)) return;

        boolean existed = false;

        for (FriendPO old : list) {
            if (StringUtils.equals(old.it._idHex, friend.it._idHex)) {
                existed = true;
                break;
            }
        }

        // If the id is already in the list, nothing is added or sent, but the friend count below
        // is still recorded. The client is notified only while this master is online.
        if (!existed) {
            list.add(friend);
            if (master.status.isOnline()) new FriendAddResp(friend).sendNow(master);
        }

        master.history.action.friendNum(list.size());
    }

    public synchronized FriendPO delete(String itIdHex) {
        // Removing through the iterator avoids the ConcurrentModificationException that a list
        // remove inside a for-each would throw. Only the first match is removed, and the client is
        // told about it.
        Iterator<FriendPO> iterator = list.iterator();
        while (iterator.hasNext()) {
            FriendPO old = iterator.next();
            if (StringUtils.equals(old.it._idHex, itIdHex)) {
                iterator.remove();
                new FriendDeleteResp(itIdHex).sendNow(master);
                return old;
            }
        }

        return null;
    }
}
