/*
 * Holds the player's activated titles as one decoration tab and keeps checkTime at the earliest
 * positive expiry among them. Titles are added or extended in two ways: by using up a title item
 * (activeTitle) or directly by id (activeTitleWithoutItem). Both paths push an ActiveTitleResp to
 * the client and refresh checkTime when the granted time is finite. When titles expire,
 * updateProfile puts a worn expired title back to the default one. getAttr adds up the configured
 * attributes of every owned title into one FightAttr.
 */
package com.rennorex.tcg.game.show.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.blog.msg.ActiveTitleResp;
import com.rennorex.tcg.game.common.PowerAttrSupport;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDBlog;
import com.rennorex.tcg.game.config.item.show.row.TitleItemRow;
import com.rennorex.tcg.game.config.res.blog.row.TitleRow;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.show.item.TitlePO;

import java.util.List;

/**
 * 我的称号
 *
 */
@ApiClass(note = "我的称号")
public class MyTitlePO extends DecorationTabPO<TitlePO> implements PowerAttrSupport {

    /**
     * 称号列表
     */
    @ApiField(note = "激活的称号", valueClass = TitlePO.class)
    @MongoMark(elementClass = TitlePO.class)
    public List<TitlePO> list;

    /**
     * 系统检测时间，即最快一个称号过期的时间
     */
    @ApiField(note = "下次检测时间")
    @JsonIgnore
    public long checkTime;


    @Override
    public List<TitlePO> getList() {
        return list;
    }

    @Override
    public void setList(List<TitlePO> value) {
        this.list = value;
    }

    /**
     * 称号类型
     *
     * @return
     */
    @Override
    public byte getType() {
        // Fixed type code that marks this tab as the title tab.
        return 4;
    }

    /**
     * 检测时间
     *
     * @return
     */
    @Override
    @JsonIgnore
    public long getCheckTime() {
        return checkTime;
    }

    /**
     * 头像更新，佩戴的称号过期时恢复为默认称号
     *
     * @param expireTids
     * @param notice
     */
    @Override
    public void updateProfile(List<Integer> expireTids, boolean notice) {
        // Each expired id is checked against the worn title; any other expired ids leave the
        // profile alone.
        for (Integer tid : expireTids) {
            if (master.profile.titleId == tid) {
                master.profile.titleId = GDBlog.DEFAULT_TITLE;
                if (notice) {
                    master.profile.noticeUpdate();
                }
            }
        }
        // Power is recomputed even when no worn title matched, because losing any title removes
        // its attributes.
        master.power.updatePower(1001);
    }

    /**
     * 激活称号道具
     *
     * @param item
     */
    public void activeTitle(PropPO item) {
        // The item's tid looks up the item row, and that row names the title it grants.
        TitleItemRow row = Game.config.item.title.get(item.tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80195, "称号激活道具不存在！"));
            return;
        }
        // The lookup goes through master.show.title, and a new title is added to that same
        // object's list.
        TitlePO title = master.show.title.getItem(row.titleId);
        if (title == null) {
            title = new TitlePO(row);
            master.show.title.list.add(title);
            new ActiveTitleResp(title).sendNow(master);
            Game.common.notice.message(master, LangUtil.tts(80196, "称号激活成功"));
        } else {
            // An owned title is extended by the row's valid time instead of being added a second
            // time.
            EcResult r = title.extendTime(row.valiedTime);
            if (!r.ok()) {
                // 返回奖励
                row.reward.add(master, true, 0);
                // If the extension is refused, the item's reward is paid out and shown in a dialog
                // instead, and the item is still used up below.
                Game.common.notice.dialogReward(master, row.reward);
            } else {
                new ActiveTitleResp(title).sendNow(master);
                Game.common.notice.message(master, LangUtil.tts(80197, "称号延期成功"));
            }
        }
        //消耗道具
        master.props.removeItem(item._idHex, null);
        master.power.updatePower(1001);
        // 设置下次检测时间
        if (row.valiedTime > 0) {
            resetCheckTime();
        }
    }

    /**
     * 不使用道具，直接激活称号
     * 1.如果没有直接给，有且需求时间大则增加，需求时间-1则增加永久时间
     *
     * @param titleId
     * @param expireTime
     */
    public void activeTitleWithoutItem(int titleId, long expireTime, boolean show, boolean send) {
        // expireTime is an absolute time, and -1 means the title never expires.
        TitlePO title = master.show.title.getItem(titleId);
        if (title == null) {
            TitleItemRow row = new TitleItemRow();
            row.titleId = titleId;
            row.valiedTime = expireTime;
            title = new TitlePO(row);
            if (expireTime > 0) {
                // A positive expiry is written straight onto the new title, over whatever the
                // constructor derived from the row.
                title.expireTime = expireTime;
            }
            master.show.title.list.add(title);
            new ActiveTitleResp(title, show).sendNow(master);
        } else {
            // 已经获取的情况
            if (expireTime > title.expireTime) {
                title.extendTime(expireTime - title.expireTime);
                new ActiveTitleResp(title, show).sendNow(master);
            } else if (expireTime == -1) {
                title.expireTime = -1L;
                new ActiveTitleResp(title, show).sendNow(master);
            }
        }
        // send only controls the power refresh; the ActiveTitleResp above is sent either way.
        if (send) {
            master.power.updatePower(1001);
        }
        // 设置下次检测时间
        if (expireTime > System.currentTimeMillis()) {
            resetCheckTime();
        }
    }

    /**
     * 让称号立即失效
     *
     * @param titleId
     */
    public void makeTitleInvalidNow(int titleId) {
        TitlePO title = master.show.title.getItem(titleId);
        if (title != null) {
            // Setting the expiry one second in the past makes the title count as expired, and
            // tick(true, true) is then called at once.
            title.expireTime = System.currentTimeMillis() - 1000;
            tick(true, true);
        }
    }

    /**
     * 获取五维属性
     *
     * @return
     */
    @Override
    @JsonIgnore
    public FightAttr getAttr() {
        FightAttr attr = new FightAttr();
        // A title whose config row is missing adds nothing; an empty list gives an empty
        // FightAttr.
        for (TitlePO titlePO : list) {
            TitleRow row = titlePO.getRow();
            if (row != null) {
                attr.add(row.attr);
            }
        }
        return attr;
    }

    /**
     * 称号无额外战力
     *
     * @return
     */
    @Override
    public long getPowerExt() {
        return 0L;
    }

    /**
     * 更新战力属性，称号无需处理
     */
    @Override
    public void updatePowerAttr() {
    }

    /**
     * 复制一份对象
     *
     * @return
     */
    public MyTitlePO copy() {
        MyTitlePO cp = new MyTitlePO();
        // The copy points at this same list object, and its checkTime keeps the default of 0.
        cp.list = this.list;
        return cp;
    }

    /**
     * 重置称号最快失效时间
     */
    @Override
    public void resetCheckTime() {
        checkTime = 0;
        for (TitlePO item : list) {
            // Zero means that no expiry has been found yet. For example, expiries of 5000, 3000
            // and -1 give 3000, and an empty list or all-permanent titles leave 0.
            if (item.expireTime > 0 && (checkTime == 0 || checkTime > item.expireTime)) {
                checkTime = item.expireTime;
            }
        }
    }
}
