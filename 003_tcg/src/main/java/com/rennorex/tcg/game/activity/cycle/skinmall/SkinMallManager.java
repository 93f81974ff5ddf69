/*
 * Tracks which limited-time skin shop activity is live and pushes a change of activity to online
 * players. It sets checkTime to the nearest future start or end boundary, and on each tick past
 * that boundary re-reads the live id, updating players and the next boundary when the id changed.
 * It also builds and caches a preview play for a shop item, pairing the item row's two side
 * instances into a played context; the cache is dropped whenever the activity changes.
 */
package com.rennorex.tcg.game.activity.cycle.skinmall;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.row.LimitSkinBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.row.LimitSkinMallItemRow;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayCtx;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.PlayStory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动时间管理器
 */
@ApiClass(note = "限时皮肤商店活动管理")
public class SkinMallManager extends StdModule {
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;
    @ApiField(note = "下次检测时间")
    public long checkTime;


    /**
     * Caches built plays by shop item tid so each preview is built once per activity; tickSelf
     * clears it on an activity change.
     */
    @ApiField(note = "皮肤的展示剧本", description = "Map<档位id，剧本>")
    private Map< Integer, PlayPO > playMap = new HashMap< Integer, PlayPO >();


    @Override
    protected void initializeSelf() {
        parseTime();
        // resetCheckTime compares each row's startTime and endTime, which is why the times are
        // parsed before it.
        resetCheckTime();
        activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no configured row has a future start or end, so ticking stays
        // idle.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) return;

        int newActivityId = getActivityId();
        if (activityId != newActivityId) {
            activityId = newActivityId;
            playMap.clear();
            Game.master.holder.activeForOnline(master -> master.activity.cycle.skinMall.updateActivity(newActivityId,true));
            resetCheckTime();
        }
    }

    private void parseTime()
    {
        for(LimitSkinBaseRow row : Game.config.skinMall.base.getList())
        {
            row.parseTime();
        }
    }

    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Example: now 100, rows (50–150) and (200–300) give [150, 200], so checkTime becomes 150;
        // finished rows add nothing.
        for (LimitSkinBaseRow row : Game.config.skinMall.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
                continue;
            }
            if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    /**
     * 获取当前生效活动
     * @return 0.没有活动
     */
    public int getActivityId() {
        LimitSkinBaseRow row = Game.config.skinMall.base.getRowByTime( System.currentTimeMillis() );
        if (row == null) return 0;
        return row.activityId;
    }

    @JsonIgnore
    public PlayPO getPlay( int tid ) {
        // With no row for the current activityId, including id 0 when nothing is live, there is no
        // preview and null is returned.
        LimitSkinBaseRow row = Game.config.skinMall.base.get(activityId);

        if (row == null) return null;
        PlayPO play = playMap.get(tid);
        if(play == null) {
            LimitSkinMallItemRow itemRow = Game.config.skinMall.mallItem.get(tid);
            if (itemRow == null) {
                return null;
            }
            PlayCtx ctx = new PlayCtx();

            FightSide fs_a = FightSideBuilder.createBySideInstance(GDFight.Team.A,itemRow.instanceA);
            FightSide fs_b = FightSideBuilder.createBySideInstance(GDFight.Team.B,itemRow.instanceB);
            // Nothing is cached when either side can't be built, so a later call tries again.
            if(fs_a == null || fs_b == null) return null;

            // The context starts with side A against side B, its result gets a story tagged with
            // the skin mall function, and that result is cached and returned.
            ctx.start( fs_a, fs_b );
            ctx.po.story = new PlayStory();
            ctx.po.story.funcId = GDFunc.SKIN_MALL;
            play = ctx.po;
            playMap.put(tid, play);
        }

        return play;
    }
}
