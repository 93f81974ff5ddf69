/*
 * Keeps the list of elite head frames a player owns and handles activating and levelling them. An
 * activation item is looked up in config to find its frame, and that item is consumed only after
 * the frame is confirmed new. levelUp delegates to the owned frame's own levelUp, or falls back to
 * activation when the frame is not owned yet. The player is informed through notices and update
 * messages rather than return values, except for levelUp, which also returns an EcResult.
 */
package com.rennorex.tcg.game.show.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.blog.msg.EliteHeadFrameUpdate;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.res.elite.headframe.row.EliteHeadFrameActiveRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.EliteHeadFramePO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的精英头像框")
public class MyEliteHeadFramePO extends MPO {

    @ApiField(note = "我的精英头像框", valueClass = EliteHeadFramePO.class)
    @MongoMark(elementClass = EliteHeadFramePO.class)
    public List<EliteHeadFramePO> list;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Documents saved without this field load with a null list, so it is replaced by an empty
        // one; findHeadFrame and active iterate and add to it without null checks.
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    /**
     * Linear scan that returns the first entry whose tid matches, or null when none does; active
     * and levelUp treat null as "not owned".
     */
    public EliteHeadFramePO findHeadFrame(int headFreamId) {
        for (EliteHeadFramePO headFrame : list) {
            if (headFrame.tid == headFreamId) {
                return headFrame;
            }
        }
        return null;
    }

    public void active(int itemId) {
        // Each failed check below sends the player a notice message and returns, so the caller
        // gets no result value.
        EliteHeadFrameActiveRow row = Game.config.eliteHeadFrame.active.get(itemId);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80739, "精英头像框激活道具不存在"));
            return;
        }
        // Both config and ownership are checked before removeItem, so an unknown or already-active
        // frame never consumes the item.
        EliteHeadFramePO headFrame = findHeadFrame(row.headFreamId);
        if (headFrame != null) {
            Game.common.notice.message(master, LangUtil.tts(80740, "精英头像框已激活"));
            return;
        }
        // Removes exactly one of the item; if that fails, the error message from the result is
        // shown and no frame is added.
        EcResult r = master.props.removeItem(itemId, 1, null);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        headFrame = new EliteHeadFramePO(row.headFreamId);
        list.add(headFrame);
        new EliteHeadFrameUpdate(headFrame).sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80509, "激活成功"));
    }

    public EcResult levelUp(int headFrameId) {
        EcResult r = new EcResult();
        EliteHeadFramePO headFrame = findHeadFrame(headFrameId);

        if (headFrame != null) {
            r = headFrame.levelUp(master);
            if (!r.ok()) {
                return r;
            }
            // The profile holds its own copy of the displayed elite frame, so after a level change
            // that copy is replaced and the profile update is pushed; frames not on display leave
            // the profile untouched.
            if (master.profile.eliteHeadFrame != null && master.profile.eliteHeadFrame.tid == headFrameId) {
                master.profile.eliteHeadFrame = headFrame.copy();
                master.profile.noticeUpdate();
            }
        } else {
            // For an unowned frame, the activation item row is found from the frame id and
            // active() is run with its itemId; active reports its own outcome through notices, so
            // this path returns success once the row exists.
            EliteHeadFrameActiveRow itemRow = Game.config.eliteHeadFrame.active.findItemRow(headFrameId);
            if (itemRow == null) {
                return r.fail(LangUtil.tts(80743, "道具配置不存在"));
            }
            active(itemRow.itemId);
        }

        return r.success();
    }

    public MyEliteHeadFramePO copy() {
        MyEliteHeadFramePO headFramePO = new MyEliteHeadFramePO();
        // The copy shares this list instance rather than duplicating it, so adding to either
        // object's list is visible through both.
        headFramePO.list = this.list;
        return headFramePO;
    }

}
