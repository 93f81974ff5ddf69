/*
 * Keeps one player's displacement activities, keyed by activity id, in step with the ids reported
 * as open, and routes each client request to the matching DisplacePO. updateActivitys runs with
 * the manager's list on each tick for online players. From update it runs with a freshly computed
 * list and sends no message. Requests for an id not in the map get a notice instead.
 */
package com.rennorex.tcg.game.activity.cycle.displace;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.displace.msg.DisplaceDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "循环活动 之 置换")
public class MyDisplacePO extends MPO {
    @ApiField(note = "具体开启的置换活动" , description = "Map<活动id，活动>"
            ,keyClass = Integer.class, valueClass = DisplacePO.class)
    @MongoMark(keyClass = Integer.class, elementClass = DisplacePO.class)
    public Map<Integer, DisplacePO> activities;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (activities == null) {
            activities = new HashMap<>();
        }
        // Each stored activity gets the master reference it uses for item lookups and notices.
        activities.values().forEach(a -> a.initialize(master));
    }

    @Override
    public void update() {
        updateActivitys(Game.activity.displace.getCurrentIds(), false);
    }

    /**
     * 更新当前开启的置换活动，将新增和过期的活动加入/移除
     */
    public void updateActivitys(List<Integer> newIds, boolean send) {
        // Ids to drop are gathered first, because removing from the map while iterating its keySet
        // would throw ConcurrentModificationException.
        List<Integer> removeIds = new ArrayList<>();
        for (Integer oldIds : activities.keySet()) {
            if (!newIds.contains(oldIds)) {
                removeIds.add(oldIds);
            }
        }
        for (Integer removeId : removeIds) {
            DisplacePO activity = activities.get(removeId);
            // Switching the id to 0 makes the activity unlock its source and clear its state
            // before it is discarded.
            activity.updateActivity(0, false);
            activities.remove(removeId);
        }
        // 创建新数据
        for (Integer activityId : newIds) {
            DisplacePO activity = activities.get(activityId);
            // Existing entries are left as they are, so a pending roll survives a refresh; new
            // ones are initialized and updated before being stored.
            if (activity == null){
                activity = new DisplacePO();
                activity.activityId = activityId;
                activity.initialize(master);
                activity.update();
                activities.put(activityId, activity);
            }
        }
        if(send) {
            noticeUpdate();
        }
    }

    public void getData(int activityId) {
        DisplacePO displace = activities.get(activityId);
        if (displace == null) {
            Game.common.notice.message(master, LangUtil.tts(80080, "该活动不可参与"));
            return;
        }
        displace.getData();
    }

    public void displace(int activityId, String idHex) {
        DisplacePO displace = activities.get(activityId);
        if (displace == null) {
            Game.common.notice.message(master, LangUtil.tts(80080, "该活动不可参与"));
            return;
        }
        displace.displace(master, idHex);

    }


    public void saveOrCancel(int activityId, boolean isSave) {
        DisplacePO displace = activities.get(activityId);
        if (displace == null) {
            Game.common.notice.message(master, LangUtil.tts(80080, "该活动不可参与"));
            return;
        }
        displace.saveOrCancel(isSave);

    }

    public void onDaySpan() {
        activities.values().forEach(DisplacePO::onDaySpan);
    }

    public void noticeUpdate(){
        new DisplaceDataResp(master).sendNow(master);
    }
}
