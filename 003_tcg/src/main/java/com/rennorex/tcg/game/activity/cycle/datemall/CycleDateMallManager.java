/*
 * Keeps the server-wide list of open cycle date mall activity ids and refreshes it when the config
 * says one of them starts or ends. initializeSelf parses every base row's time fields and then
 * computes checkTime. tickSelf waits until checkTime has passed. It then recomputes the open ids
 * and the next checkTime, and pushes the new id list to every online player's mall state with
 * sending turned on. getCurrentIds keeps at most one activity per funcId.
 */
package com.rennorex.tcg.game.activity.cycle.datemall;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
    基础活动
    管理活动是否开启的管理器
    activityId == row.id
 */
@ApiClass(note = "循环商城管理")
public class CycleDateMallManager extends StdModule {
    /*
        当前开启的活动id们
     */
    @ApiField(note = "当前开启的活动id们", description = "需要定期检测活动是否过期")
    public List<Integer> activityIds;

    /**
     * A value of 0 means no row has a future open or end time; tickSelf then never refreshes until
     * resetCheckTime finds one again.
     */
    @ApiField(note = "下次检测时间")
    public long checkTime; // 下次检测的时间

    // 获取当前活动id获取配置数据
    public CycleMallDateBaseRow getRow(int activityId) {
        return Game.config.cycleMall.dateBase.get(activityId);
    }

    @Override
    protected void initializeSelf() {
        if (activityIds == null) activityIds = new ArrayList<>();
        // Rows are parsed before resetCheckTime reads their openDayTime and endTime.
        parseTime();
        resetCheckTime();
    }

    @Override
    protected void tickSelf() {
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) return;

        // 更新活动id们，通知到在线的人，让他们执行下各个活动的检测是否过期，更新活动即可
        activityIds = getCurrentIds();
        resetCheckTime();
        // Every online player receives the same list object that was just stored in activityIds.
        Game.master.holder.activeForOnline(master -> {
            master.activity.cycle.cycleDateMall.updateActivitys(activityIds, true);
        });
    }

    private void parseTime() {
        for(CycleMallDateBaseRow row : Game.config.cycleMall.dateBase.getList()) {
            row.parseTime();
        }
    }

    // 重制下次检测时间的值
    public void resetCheckTime() {
        // Each row adds only its nearest future edge: openDayTime if not open yet, endTime if
        // open, nothing if ended. Example: at now=100, rows (open 150, end 300) and (open 50, end
        // 120) give [150, 120], so checkTime becomes 120.
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for(CycleMallDateBaseRow row : Game.config.cycleMall.dateBase.getList()) {
            if (row.openDayTime > now) list.add(row.openDayTime);
            else if (row.endTime > now) list.add(row.endTime);
        }
        if (list.size() > 0) checkTime = Collections.min(list);
    }

    public List<Integer> getCurrentIds() {
        List<Integer> activityIds = new ArrayList<>();

        // 已开启的功能id，同一功能只取一个活动
        Set<Integer> funcIdSet = new HashSet<>();

        // Within one funcId the first row in getRowByTime's order wins. Example: rows id 5 func 2,
        // id 7 func 2, id 9 func 3 give [5, 9].
        for(CycleMallDateBaseRow row : Game.config.cycleMall.dateBase.getRowByTime(System.currentTimeMillis())) {
            if (!funcIdSet.contains(row.funcId)) {
                funcIdSet.add(row.funcId);
                activityIds.add(row.id);
            }
        }
        return activityIds;
    }

}
