/*
 * Holds the head frames a player has activated, as a decoration tab with a list and a next-check
 * time for expiry. Using a head-frame item either adds a new frame or extends an owned one; if the
 * extension fails, the item's reward is granted instead. After any frame with a time limit
 * changes, checkTime is recomputed as the earliest expiry. When frames expire, updateProfile moves
 * the profile back to the default frame.
 */
package com.rennorex.tcg.game.show.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.blog.msg.ActiveHeadFrameResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDBlog;
import com.rennorex.tcg.game.config.item.show.row.HeadFrameItemRow;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.HeadFramePO;

import java.util.List;

@ApiClass(note = "我的头像框")
public class MyHeadFramePO extends DecorationTabPO<HeadFramePO> {

    @ApiField(note = "激活的头像框", valueClass = HeadFramePO.class)
    @MongoMark(elementClass = HeadFramePO.class)
    public List<HeadFramePO> list;
    @ApiField(note = "下次检测时间")
    @JsonIgnore
    public long checkTime;
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }
    @Override
    public List<HeadFramePO> getList() {
        return this.list;
    }
    @Override
    public void setList(List<HeadFramePO> value) {
        this.list = value;
    }
    @Override
    public byte getType() {
        // Type code for this tab; each decoration tab shown returns a different value (head icon
        // 1, head frame 2, skin 5).
        return 2;
    }
    @Override
    @JsonIgnore
    public long getCheckTime() {
        return this.checkTime;
    }
    @Override
    public void onCreate() {
        // Seeds a new player's list with the default frame, so the profile's fallback in
        // updateProfile points at a frame the player owns.
        HeadFramePO headFrame = new HeadFramePO(GDBlog.DEFAULT_HEAD_FRAME);
        this.list.add(headFrame);
    }
    @Override
    public void updateProfile(List<Integer> expireTids, boolean notice) {
        for (Integer tid : expireTids) {
            // The Integer tid is unboxed for this comparison, so values are compared; when the
            // displayed frame is among the expired ones it falls back to the default, and the
            // update is pushed only when notice is set.
            if (this.master.profile.headFrame == tid) {
                this.master.profile.headFrame = GDBlog.DEFAULT_HEAD_FRAME;
                if (notice) {
                    this.master.profile.noticeUpdate();
                }
            }
        }
    }

    public void activeHeadFrame(PropPO item) {
        HeadFrameItemRow row = Game.config.item.headFrame.get(item.tid);
        if (row == null) {
            Game.common.notice.message(this.master, LangUtil.tts(80183, "头像框激活道具不存在!"));
            return;
        }

        // The row's headFrameId decides whether this is a first activation or an extension of an
        // owned frame.
        HeadFramePO headFrame = this.master.show.headFrame.getItem(row.headFrameId);
        if (headFrame == null) {
            headFrame = new HeadFramePO(row);
            this.master.show.headFrame.list.add(headFrame);
            new ActiveHeadFrameResp(headFrame).sendNow(master);
            Game.common.notice.message(this.master, LangUtil.tts(80184, "头像框激活成功"));
        } else {
            // The extension time comes from the item row; when extendTime reports failure, the
            // row's reward is granted and shown in a dialog in place of the extension.
            EcResult r = headFrame.extendTime(row.valiedTime);
            if (!r.ok()) {
                // 转化为奖励
                row.reward.add(this.master, true, 0);
                Game.common.notice.dialogReward(this.master, row.reward);
            } else {
                new ActiveHeadFrameResp(headFrame).sendNow(master);
                Game.common.notice.message(this.master, LangUtil.tts(80185, "头像框时间延期成功"));
            }
        }
        // Once the row is found, the item is removed whichever branch ran, including when it was
        // turned into a reward; an unknown item returns earlier and is kept.
        this.master.props.removeItem(item._idHex, null);
        // Only items with a positive valiedTime can set or move an expiry, so only those need
        // checkTime recomputed.
        if (row.valiedTime > 0) {
            resetCheckTime();
        }
    }

    @Override
    public void resetCheckTime() {
        // Picks the smallest positive expireTime, or 0 if none: for expireTimes 0, 500 and 300 the
        // loop skips 0, takes 500, then lowers to 300.
        this.checkTime = 0;
        for (HeadFramePO item : this.list) {
            if (item.expireTime > 0) {
                if (this.checkTime == 0 || this.checkTime > item.expireTime) {
                    this.checkTime = item.expireTime;
                }
            }
        }
    }
    
    public MyHeadFramePO copy() {
        // Returns a fresh instance; neither list nor checkTime is carried over from this one.
        return new MyHeadFramePO();
    }
}
