/*
 * Sends a friend application to another player. The handler refuses when the sender's own list has
 * reached GDFriend.FRIEND_MAX. applyFor then refuses a target equal to the sender's id. It builds
 * a FriendApplyItemPO holding a snapshot of the sender, the target id and the send time, and
 * passes it to Game.friend.recvApply.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFriend;
import com.rennorex.tcg.game.friend.apply.FriendApplyItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(
    codec = 1,
    a = 10,
    b = 3,
    from = 0,
    to = 2,
    title = "申请添加好友 の 请求",
    hasContent = true
)
@MsgInputData(type=FriendApplySendReq.Req.class)
public class FriendApplySendReq extends GameMsgInput
{
    private static Logger logger = LoggerFactory.getLogger(FriendApplySendReq.class);

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The cap counts master.friend.list directly and limits only the sender here; the target's
        // list is not checked in this handler.
        Req req = msg.jsonValue(Req.class);

        // 做个拦截
        if (master.friend.list.size() >= GDFriend.FRIEND_MAX) {
            Game.common.notice.message(master, "好友数量已满!");
            return;
        }


        applyFor(master, req._idHex, req.zoneCode);
    }




    @ApiClass(note = "添加好友请求")
    public static class Req  {
        @ApiField(note="好友的唯一ID") public String _idHex;
        @ApiField(note="游戏分区代码", description="如果为空，则是添加本服好友")
        public String zoneCode;
    }

    /**
     * Ids are compared with StringUtils.equals, so naming the sender's own id gets a notice and no
     * application item is created.
     */
    private static void applyFor(MasterPO master, String targetIdHex, String zoneCode) {
        logger.debug("申请添加好友[applyFor] master._idHex={}, targetIdHex={}, zoneCode={}, "+
            "Game.env.zoneCode={}", master._idHex, targetIdHex, zoneCode, Game.env.srvCode);
        // 不可以添加自己为好友
        if (StringUtils.equals(targetIdHex, master._idHex)) {
            Game.common.notice.message(master,
                LangUtil.tts(80142, "不能添加自己为好友"));
            return;
        }
        
        FriendApplyItemPO applyItem = new FriendApplyItemPO();
        // The applicant is recorded as a MasterSnapshotPO built from the sender.
        applyItem.applicant = new MasterSnapshotPO(master);
        applyItem.targetIdHex = targetIdHex;
        // The time is wall-clock milliseconds from System.currentTimeMillis.
        applyItem.time = System.currentTimeMillis();

        // applyFor sends no success notice after this hand-off.
        Game.friend.recvApply(applyItem);

        
    }

}
