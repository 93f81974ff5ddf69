/*
 * Holds one master's artifacts, keeping only entries that have been touched and creating the rest
 * lazily from the artifact config table. initialize binds every stored item to the master after
 * loading. getItem is the entry point for both lookup and creation. update registers every
 * configured artifact task with task group 2300.
 */
package com.rennorex.tcg.game.artifact.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.artifact.ArtifactBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的法宝数据
 */
@ApiClass(note = "我的法宝数据")
public class MyArtifactPO extends MPO {
    @ApiField(note = "法宝列表", description = "只记录有过操作数据的法宝数据", valueClass = ArtifactItemPO.class)
    @MongoMark(elementClass = ArtifactItemPO.class)
    public List<ArtifactItemPO> list;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // A null list is replaced so the loop below and getItem can iterate it.
        if (list == null) {
            list = new ArrayList<>();
        }

        for (ArtifactItemPO item : list) {
            item.initialize(master);
        }
    }

    @Override
    public void update() {
        super.update();

        // 法宝任务组增加项
        TaskGroupPO group = master.task.getGroup(2300);
        List<Integer> taskIds = new ArrayList<>();
        // Collects task ids from every artifact template in config order, so the group receives
        // all of them whichever artifacts the master owns.
        for (ArtifactBaseRow aTpl : Game.config.artifact.base.list) {
            for (int tid : aTpl.getTaskIds()) {
                taskIds.add(tid);
            }
        }
        group.addItemListNoRepeat(taskIds);
    }

    /**
     * Searches by tid one item at a time. On a miss, a template id found in config gets a new
     * initialized item appended and returned, so repeated calls return the same object.
     */
    public ArtifactItemPO getItem(Integer artifactTid) {
        if (artifactTid == null) {
            return null;
        }

        for (ArtifactItemPO item : list) {
            if (item.tid == artifactTid) {
                return item;
            }
        }
        // 如果配置表存在此项，但PO不存在，则add并return
        ArtifactBaseRow tpl = Game.config.artifact.base.get(artifactTid);
        // Unknown ids return null: -1 does so silently, and any other id also sends the player a
        // notice.
        if (tpl == null) {
            if (artifactTid != null && artifactTid != -1) {
                Game.common.notice.message(master, "试图获取非法法宝，即将纳入外挂监测列表");
            }
            return null;
        }
        ArtifactItemPO item = new ArtifactItemPO(master, artifactTid);
        list.add(item);
        return item;
    }
}
