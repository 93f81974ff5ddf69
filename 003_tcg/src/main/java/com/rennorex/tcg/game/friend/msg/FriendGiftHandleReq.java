/*
 * Claims received friend gifts, either one gift by id or all of them when the id is blank.
 * handleGift first removes the chosen gifts from the master's list and builds one combined MixRes
 * reward. It then tells the client which gifts were removed, grants the reward with an operation
 * code set, and shows a reward notice.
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
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@MsgDef(
    codec = 1,
    a = 10,
    b = 12,
    from = 0,
    to = 2,
    title = "处理礼物（即接收礼物） の 请求",
    hasContent = true
)
@MsgInputData(type=FriendGiftHandleReq.Req.class)
public class FriendGiftHandleReq extends GameMsgInput
{
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        handleGift(master, req.giftIdHex);
    }


    public static void handleGift(final MasterPO master, final String giftIdHex) {
        // 要移除的礼物
        List<FriendGiftItemPO> targets = new ArrayList<>();

        // 给出需要移除的礼物
        if (StringUtils.isBlank(giftIdHex) == false) {
            // 非空, 找到特定的礼物
            l:for(Iterator<FriendGiftItemPO> it=master.friend.gift.items.iterator();
                it.hasNext();
            ) {
                FriendGiftItemPO giftItem = it.next();
                if (StringUtils.equals(giftItem._idHex, giftIdHex)) {
                    // The iterator's remove drops the match from the live list during the loop;
                    // only the first gift with that id is taken.
                    it.remove();
                    targets.add(giftItem);
                    break l;
                }
            }
        }
        else {
            // 收取所有的礼物
            targets.addAll(master.friend.gift.items);
            // The gifts are copied into targets before the clear, so the claimed gifts are still
            // there for the reward and the removal notice.
            master.friend.gift.items.clear();
        }

        // 没有礼物
        if (targets.size() <= 0) {
            // An unknown id and an empty gift list both end here, and nothing is granted.
            Game.common.notice.message(master, 
                LangUtil.tts(80143, "没有可以领取的礼物"));
            return;
        }

        // 先移除, 再计算礼物内容（礼物不变, 每份都是一样）
        MixRes totalRecvReward = new MixRes();
        // Every gift adds the base reward, but friendship is added only while recvToday is below
        // GDFriend.GIFT_FRIENDSHIP_LIMIT. recvToday rises for each gift whether or not friendship
        // was given. With a limit of 10 and recvToday at 8, claiming 4 gifts gives friendship for
        // the first 2 and leaves recvToday at 12.
        for(int loop=0; loop<targets.size(); ++loop) {
            // 好友度
            // 每天有上限
            if (master.friend.gift.recvToday < GDFriend.GIFT_FRIENDSHIP_LIMIT) {
                totalRecvReward.addItem(
                    new MixResItem(
                        (byte) 0, 5, GDFriend.GIFT_RECV_FRIENDSHIP));
            }
            // 普通奖励
            totalRecvReward.addItem(
                new MixResItem(
                    (byte) 0, 0, GDFriend.GIFT_REWARD_M0));
            // 增加计次
            ++master.friend.gift.recvToday;
        }

        // 通知移除
        new FriendGiftRemoveResp(targets)
            .send(master);

        // 领取奖励
        master.cur.op.setOperation(502);
        // The operation code 502 is set just before this grant and cleared right after it, so only
        // this add runs under it.
        totalRecvReward.add(master, true, 0);
        master.cur.op.clearOperation();
        // 提醒用户
        Game.common.notice.miniReward(master, totalRecvReward);
    }



    @ApiClass(note = "处理礼物（即接收礼物） の 请求")
    public static class Req {
        @ApiField(note = "礼物的唯一ID", description = "如果传空，则代表一键领取")
        public String giftIdHex;
    }
}
