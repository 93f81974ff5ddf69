/*
 * Holds a player's incoming friend requests plus the two settings that gate them: a verification
 * switch and a minimum applicant level. initialize loads or creates the list, caps it and
 * refreshes each applicant snapshot. recv filters a new request, replaces any earlier entry from
 * the same applicant, evicts the oldest when full and appends. handle consumes one entry and, when
 * it is accepted, adds each player to the other's friend list. Both recv and handle are
 * synchronized on this object, so their list edits do not interleave.
 */
package com.rennorex.tcg.game.friend.apply;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFriend;
import com.rennorex.tcg.game.friend.msg.FriendApplyRecvResp;
import com.rennorex.tcg.game.friend.msg.FriendApplyRemoveResp;
import com.rennorex.tcg.game.friend.msg.FriendSetApplyLevelResp;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "添加好友的申请列表")
public class FriendApplyPO extends MPO {

    @ApiField(note = "申请列表", valueClass = FriendApplyItemPO.class)
    @MongoMark(elementClass = FriendApplyItemPO.class)
    public List<FriendApplyItemPO> items;

    @ApiField(note = "验证设置", description = "开启后才需要进行加好友验证")
    @MongoMark
    public boolean authentication;

    @ApiField(note = "申请好友等级限制", description = "低于这个等级的玩家不能申请我为好友")
    @MongoMark
    public int levelRequired;

    /**
     * On load a missing list becomes empty, and an existing one is passed through
     * ListTools.trimMaxKeepTail with the cap GDFriend.APPLY_KEEP_MAX; each remaining applicant
     * snapshot is then synced.
     */
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (items == null) {
            items = new ArrayList<>();
        }
        else {
            items = ListTools.trimMaxKeepTail(items, GDFriend.APPLY_KEEP_MAX);
        }

        for (FriendApplyItemPO item : items) {
            item.applicant.sync();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        authentication = GDFriend.DEFAULT_APPLY_AUTHERTICATION;
        levelRequired = GDFriend.DEFAULT_APPLY_LEVEL;
    }

    /**
     * Any level not in GDFriend.APPLY_LEVEL_LIST fails and leaves both settings unchanged;
     * otherwise both are stored, FriendSetApplyLevelResp is sent and a success notice follows.
     */
    public EcResult setApplyConfig(boolean authentication, int levelRequired) {
        EcResult r = new EcResult();
        if (!GDFriend.APPLY_LEVEL_LIST.contains(levelRequired)) {
            return r.fail(LangUtil.tts(80147, "未知的好友限制等级"));
        }
        this.authentication = authentication;
        this.levelRequired = levelRequired;
        new FriendSetApplyLevelResp(master).sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80148, "设置成功"));
        return r.success();
    }

    public synchronized void recv(FriendApplyItemPO item) {
        // The level gate applies only while authentication is on. With levelRequired 20, an
        // applicant at level 19 is dropped silently with no reply, while level 20 passes.
        if (authentication) {
            if (levelRequired > item.applicant.level) {
                return;
            }
        }

        // Each pass logs and removes the current stored entry when it, or the incoming item, lacks
        // an applicant id. Otherwise the stored entry is removed if both ids match, so a repeat
        // applicant is replaced and ends up at the tail.
        Iterator<FriendApplyItemPO> iterator = items.iterator();
        while (iterator.hasNext()) {
            FriendApplyItemPO old = iterator.next();
            if (old == null) {
                logger.error("FriendApplyPO.recv空对象之 old == null");
                iterator.remove();
                continue;
            }
            if (old.applicant == null) {
                logger.error("FriendApplyPO.recv空对象之 old.applicant == null");
                iterator.remove();
                continue;
            }
            if (old.applicant._idHex == null) {
                logger.error("FriendApplyPO.recv空对象之 old.applicant_idHex == null");
                iterator.remove();
                continue;
            }

            if (item == null) {
                logger.error("FriendApplyPO.recv空对象之 item == null");
                iterator.remove();
                continue;
            }
            if (item.applicant == null) {
                logger.error("FriendApplyPO.recv空对象之 item.applicant == null");
                iterator.remove();
                continue;
            }
            if (item.applicant._idHex == null) {
                logger.error("FriendApplyPO.recv空对象之 item.applicant._idHex == null");
                iterator.remove();
                continue;
            }

            if (StringUtils.equals(old.applicant._idHex, item.applicant._idHex)) {
                iterator.remove();
            }
        }

        // Appends go to the end, so index 0 is the oldest entry. With a cap of 3 and entries A, B,
        // C, a new D evicts A, tells the client A was removed, and leaves B, C, D. A repeat from B
        // shrinks the list first, so nothing is evicted.
        if (items.size() >= GDFriend.APPLY_KEEP_MAX) {
            if (items.size() > 0) {
                FriendApplyItemPO del = items.remove(0);
                new FriendApplyRemoveResp(del.applicant._idHex).send(master);
            }
        }

        items.add(item);
        new FriendApplyRecvResp(item).sendNow(master);
    }

    /**
     * Removes every stored entry from the given applicant and keeps the last match. If nothing
     * matches, only a not-found notice is sent. Otherwise the client is told the entry is gone,
     * and on approval both friend lists are updated.
     */
    public synchronized void handle(String applicantIdHex, boolean ok) {
        Iterator<FriendApplyItemPO> iterator = master.friend.apply.items.iterator();
        FriendApplyItemPO applyItem = null;
        while (iterator.hasNext()) {
            FriendApplyItemPO tmp = iterator.next();
            if (StringUtils.equals(tmp.applicant._idHex, applicantIdHex)) {
                iterator.remove();
                applyItem = tmp;
            }
        }

        if (applyItem == null) {
            Game.common.notice.message(master, LangUtil.tts(80133, "找不到该申请人的申请项"));
            return;
        }

        new FriendApplyRemoveResp(applicantIdHex).sendNow(master);

        // 若通过，双方互相添加

        if (ok) {

            // 自己添加

            FriendPO applicant = new FriendPO();
            // The stored snapshot object itself is reused and synced before it goes into this
            // player's friend list.
            applicant.it = applyItem.applicant;
            applicant.it.sync();
            master.friend.add(applicant);

            // 好友添加

            FriendPO acceptor = new FriendPO(master);
            acceptor.ownerIdHex = applyItem.applicant._idHex;
            Game.friend.added(acceptor); // 将自己加进去对方的好友列表
        }

    }

}
