/*
 * Holds whether a player's free-back activity is open: activityId is 10001 up to
 * GDHero.FreeBack.END_TIME and 0 after it. initialize and onDaySpan both recompute the value
 * through checkClose, and onDaySpan sends MyFreeBackResp when it sees the activity close. back
 * checks the activity, the hero and the hero's template before handing the work to
 * master.heros.action.back.
 */
package com.rennorex.tcg.game.res.free.back;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.free.back.msg.MyFreeBackResp;

/**
 * 免费回退
 */
@ApiClass(note = "免费回退", description = "")
public class FreeBackPO extends MPO {
    @ApiField(note = "活动id", description = "")
    public int activityId;


    // ------------------------------------------------------
    // init
    // ------------------------------------------------------

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        checkClose();
    }

    private void checkClose() {
        // The comparison is a strict greater-than, so the exact END_TIME millisecond still counts
        // as open.
        if (System.currentTimeMillis() > GDHero.FreeBack.END_TIME) {
            activityId = 0;
        } else {
            activityId = 10001;
        }
    }

    // ------------------------------------------------------
    // span
    // ------------------------------------------------------

    public void onDaySpan() {
        // Once the activity is closed, it is not checked again here; only initialize sets the
        // value anew.
        if (activityId == 0) {
            return;
        }

        checkClose();

        // An update is sent only on the change from open to closed, not on every day span.
        if (activityId == 0) {
            noticeUpdate();
        }
    }

    // ------------------------------------------------------
    // action
    // ------------------------------------------------------

    public EcResult back(String _idHex) {
        EcResult r = new EcResult();

        if (activityId == 0) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }

        HeroPO hero = master.heros.getItem(_idHex);
        if (hero == null) {
            return r.fail(LangUtil.tts(80192, "英雄不存在"));
        }

        if (!GDHero.FreeBack.HERO_SET.contains(hero.getTpl().protoId)) {
            return r.fail(LangUtil.tts(80494, "英雄选择有误"));
        }

        // Templates of 5 stars or fewer are refused, so only heroes above 5 stars reach the back
        // call, which receives 5 and 14310.
        if (hero.getTpl().star <= 5) {
            return r.fail(LangUtil.tts(80495, "英雄无法回退"));
        }

        return master.heros.action.back(_idHex, 5, 14310);
    }

    // ------------------------------------------------------
    // notice update
    // ------------------------------------------------------

    public void noticeUpdate() {
        new MyFreeBackResp(master).sendNow(master);
    }
}
