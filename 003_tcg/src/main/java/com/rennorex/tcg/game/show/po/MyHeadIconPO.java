/*
 * Holds the head icons a player has activated, as a decoration tab with an expiry check time.
 * Using a head-icon item adds the icon, or extends an owned one, or grants the item's reward when
 * the extension fails. The item is consumed once its config row is found. Expired icons displayed
 * on the profile are reset to the player's initial head icon.
 */
package com.rennorex.tcg.game.show.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.blog.msg.ActiveHeadIconResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.item.show.row.HeadIconItemRow;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.show.item.HeadIconPO;

import java.util.List;

@ApiClass(note = "我的头像")
public class MyHeadIconPO extends DecorationTabPO<HeadIconPO> {

    @ApiField(note = "激活的头像", valueClass = HeadIconPO.class)
    @MongoMark(elementClass = HeadIconPO.class)
    public List<HeadIconPO> list;
    @ApiField(note = "下次检测时间")
    @JsonIgnore
    public long checkTime;
    @Override
    public List<HeadIconPO> getList() {
        return this.list;
    }
    @Override
    public void setList(List<HeadIconPO> value) {
        this.list = value;
    }
    @Override
    public byte getType() {
        // Type code for this tab, distinct from the head frame (2) and skin (5) tabs.
        return 1;
    }
    @Override
    @JsonIgnore
    public long getCheckTime() {
        return this.checkTime;
    }
    
    @Override
    public void updateProfile(List<Integer> expireTids, boolean notice) {
        for (Integer tid : expireTids) {
            // The Integer is unboxed for the comparison; a displayed icon that expired is replaced
            // by profile.initHeadIcon, and the profile update is pushed only when notice is set.
            if (this.master.profile.headIcon == tid) {
                this.master.profile.headIcon = this.master.profile.initHeadIcon;
                if (notice) {
                    this.master.profile.noticeUpdate();
                }
            }
        }
    }

    public void activeHeadIcon(PropPO item) {
        HeadIconItemRow row = Game.config.item.headIcon.get(item.tid);
        if (row == null) {
            Game.common.notice.message(this.master, LangUtil.tts(80186, "头像激活道具不存在！"));
            return;
        }

        // getItem looks up by the icon id from the item row, so two different items for the same
        // icon extend one entry rather than adding a duplicate.
        HeadIconPO headIcon = getItem(row.headIconId);
        if (headIcon == null) {
            headIcon = new HeadIconPO(row);
            this.list.add(headIcon);
            new ActiveHeadIconResp(headIcon).sendNow(master);
            Game.common.notice.message(this.master, LangUtil.tts(80187, "头像激活成功"));
        } else {
            // A failed extension gives the row's reward and shows it in a dialog; no
            // ActiveHeadIconResp is sent on that path.
            EcResult r = headIcon.extendTime(row.valiedTime);
            if (!r.ok()) {
                // 转化为奖励
                row.reward.add(this.master, true, 0);
                Game.common.notice.dialogReward(this.master, row.reward);
            } else {
                new ActiveHeadIconResp(headIcon).sendNow(master);
                Game.common.notice.message(this.master, LangUtil.tts(80188, "头像时间延期成功"));
            }
        }
        // Removed on every path past the config check, including the reward path; an item with no
        // config row is left in the bag.
        this.master.props.removeItem(item._idHex, null);
        // Only time-limited icons affect checkTime, so permanent grants skip the rescan.
        if (row.valiedTime > 0) {
            resetCheckTime();
        }
    }
    
    @Override
    public void resetCheckTime() {
        // Sets checkTime to the earliest positive expireTime, or leaves it 0 when no entry has
        // one; expireTimes 700 and 0 give 700.
        this.checkTime = 0;
        for (HeadIconPO item : this.list) {
            if (item.expireTime > 0) {
                if (this.checkTime == 0 || this.checkTime > item.expireTime) {
                    this.checkTime = item.expireTime;
                }
            }
        }
    }
    
    public MyHeadIconPO copy() {
        // The result is a new, empty instance with no list and a zero checkTime.
        return new MyHeadIconPO();
    }
}
