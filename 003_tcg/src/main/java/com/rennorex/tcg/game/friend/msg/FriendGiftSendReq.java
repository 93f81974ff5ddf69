/*
 * Handles a player's request to send friendship gifts to one or more friends, within a daily cap.
 * handle parses the id list and passes it to giftFor. giftFor keeps only friends that pass
 * invalid, have not been gifted today and are not repeated, sorts them with FriendPO.Sort, and
 * keeps as many as today's remaining allowance permits. For each chosen friend it builds a gift
 * item, delivers it through Game.friend.recvGift, marks that friend as gifted today and adds a
 * fixed reward for the sender. It then records history, sends a FriendGiftSendResp with the
 * updated state, and credits and shows the reward.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDFriend;
import com.rennorex.tcg.game.friend.gift.FriendGiftItemPO;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 赠送礼物请求
 *
 */
@MsgDef(codec = 1, a = 10, b = 10, from = 0, to = 2, title = "赠送礼物 の 请求", hasContent = true)
@MsgInputData(type = FriendGiftSendReq.Req.class)
public class FriendGiftSendReq extends GameMsgInput {

    private static Logger logger = LoggerFactory.getLogger(FriendGiftSendReq.class);

    @Override
    public void handle(Msg msg, MasterPO master) {
        // Without a player there is nobody to notify, so the request is dropped silently.
        if (master == null) {
            return;
        }

        Req req = msg.jsonValue(Req.class);
        // A missing or empty list gets a prompt instead of reaching giftFor, whose single-id
        // branch reads element 0.
        if (req.ids == null || req.ids.size() == 0) {
            Game.common.notice.message(master, "请传好友们的唯一ID");
        } else {
            giftFor(master, req.ids);
        }

    }

    @ApiClass(note = "赠送礼物请求")
    public static class Req {
        @ApiField(note = "好友们的唯一ID们", valueClass = String.class)
        public List<String> ids;
    }

    private static void giftFor(MasterPO master, List<String> friendIds) {
        // Remaining allowance for today; e.g. a cap of 5 with 3 already sent leaves 2, and zero or
        // below stops here.
        int leftSendTime = GDFriend.GIFT_DAY_MAX - master.friend.gift.sentToday;
        if (leftSendTime <= 0) {
            Game.common.notice.message(master, LangUtil.tts(80_144, "今日赠送次数已用完"));
            return;
        }

        List<FriendPO> targets = new ArrayList<>();
        // In the multi-id path, ids that fail a check are skipped without any message.
        if (friendIds.size() > 1) {
            List<FriendPO> giftableList = new ArrayList<>();
            for (String friendId : friendIds) {
                FriendPO f = master.friend.getFriend(friendId);
                if (invalid(master, f)) {
                    continue;
                }
                if (master.friend.gift.getSentToday(f.it._idHex)) {
                    continue;
                }
                // Duplicate ids in one request collapse to a single entry, so one friend cannot
                // take two slots.
                if (giftableList.stream().anyMatch(g -> g.it._idHex.equals(f.it._idHex))) {
                    continue;
                }
                giftableList.add(f);
            }

            // Sorting before the cut means FriendPO.Sort decides who is gifted when more friends
            // qualify than the allowance; e.g. 4 qualifying with 2 left keeps the first 2.
            giftableList.sort(new FriendPO.Sort());
            int num = Math.min(giftableList.size(), leftSendTime);
            for (int i = 0; i < num; ++i) {
                FriendPO f = giftableList.get(i);
                targets.add(f);
            }
        } else {
            // In the single-id path, an id already gifted today gets its own message; a null
            // friend returns quietly through invalid.
            FriendPO f = master.friend.getFriend(friendIds.get(0));
            if (invalid(master, f)) {
                return;
            }
            if (master.friend.gift.getSentToday(f.it._idHex)) {
                Game.common.notice.message(master, LangUtil.tts(80_145, "每天只能赠送好友一次礼物"));
                return;
            }
            if (f != null) {
                targets.add(f);
            }
        }

        // Reached when every id in a multi-id request was filtered out.
        if (targets.size() <= 0) {
            Game.common.notice.message(master, LangUtil.tts(80_146, "没有可以被赠送礼物的好友啦"));
            return;
        }

        // The counter rises by the whole batch at once; num was bounded by leftSendTime, so for
        // several ids this cannot pass the cap.
        master.friend.gift.sentToday += targets.size();

        MixRes myReward = new MixRes();
        for (FriendPO f : targets) {
            FriendGiftItemPO giftItem = new FriendGiftItemPO();
            giftItem.genId();
            giftItem.sender = new MasterSnapshotPO(master);
            giftItem.targetIdHex = f.it._idHex;
            giftItem.time = System.currentTimeMillis();
            Game.friend.recvGift(giftItem);
            // Each gift adds the same reward into one MixRes, which is credited once after the
            // loop.
            myReward.addItem(new MixResItem((byte) 0, 0, GDFriend.GIFT_REWARD_M0));
            // Marking each friend makes getSentToday reject them in later requests today, in both
            // paths.
            master.friend.gift.setSentToday(f.it._idHex);
        }

        master.history.action.friendGiftSentTimes(targets.size());
        // The response is built after the counter and marks change, so it carries the post-gift
        // state.
        new FriendGiftSendResp(master).send(master);
        myReward.add(master);
        Game.common.notice.miniReward(master, myReward);
    }

    /**
     * Returns true when a friend cannot be gifted; a null friend returns true with no message, and
     * other failures are logged and joined into one notice.
     */
    private static boolean invalid(MasterPO master, FriendPO friend) {
        if (friend == null) {
            return true;
        }
        boolean err = false;
        String errMsg = "";
        if (master == null) {
            err = true;
            errMsg += "好友赠礼master==null,";
            logger.error("好友赠礼master==null");
        }

        if (master.friend == null) {
            err = true;
            errMsg += "好友赠礼master.friend==null,";
            logger.error("好友赠礼master.friend==null");
        }

        if (friend == null) {
            err = true;
            errMsg += "好友赠礼friend==null,";
            logger.error("好友赠礼friend==null");
        }

        if (friend.it == null) {
            err = true;
            errMsg += "好友赠礼friend.it==null,";
            logger.error("好友赠礼friend.it==null");
        }

        if (StringUtils.isBlank(friend.it._idHex)) {
            err = true;
            errMsg += "好友赠礼friend.it._idHex is blank,";
            logger.error("好友赠礼friend.it._idHex is blank");
        }

        if (err) {
            Game.common.notice.message(master, errMsg);
        }
        return err;
    }

}
