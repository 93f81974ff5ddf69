/*
 * Holds one function's tasks split into in-progress and done lists, with taskIdSet mirroring every
 * task ID in either list so duplicates are refused. initialize drops items whose config row is
 * gone, binds the rest and rebuilds the set. record routes progress events to matching in-progress
 * items and moves finished ones to doneList, and the span hooks reset items by config duration.
 * The add, remove, record, span, clear and lookup methods are synchronized on the group instance.
 */
package com.rennorex.tcg.game.task.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.task.TaskLibRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.msg.TaskGroupUpdateResp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@ApiClass(note = "任务组", description = "每一个功能或者活动，将对应一个任务组")
public class TaskGroupPO extends MPO {

    @ApiField(note = "该任务组对应的功能ID")
    @MongoMark
    public int funcId;

    @ApiField(note = "是否启用", description = "默认是启用的，如需关闭，需要各个模块自行调用设置")
    @MongoMark
    public boolean enabled = true;

    @ApiField(note = "进行中的任务记录", valueClass = TaskItemPO.class)
    @MongoMark(elementClass = TaskItemPO.class)
    public List<TaskItemPO> ingList;

    @ApiField(note = "已完成的任务记录", valueClass = TaskItemPO.class)
    @MongoMark(elementClass = TaskItemPO.class)
    public List<TaskItemPO> doneList;
    /**
     * Carries no storage annotation; initialize refills it from both lists, and adds, removals and
     * clear keep it in step.
     */
    public Set<Integer> taskIdSet = new HashSet<>();

    public TaskGroupPO() {

    }

    public TaskGroupPO(int funcId) {
        this.funcId = funcId;
    }

    public void initialize(MasterPO master) {
        super.initialize(master);
        if(ingList == null){
            ingList = new ArrayList<>();
        }
        if(doneList == null){
            doneList = new ArrayList<>();
        }

        // 对任务进行清理
        Iterator<TaskItemPO> it = ingList.iterator();
        while(it.hasNext()){
            TaskItemPO ing = it.next();
            if(ing.getTpl() == null){
                it.remove();
            }
        }
        Iterator<TaskItemPO> it2 = doneList.iterator();
        while(it2.hasNext()){
            TaskItemPO ing = it2.next();
            if(ing.getTpl() == null){
                it2.remove();
            }
        }

        ingList.forEach(item -> {
            item.initialize(master);
            // Each item takes its funcId from the group here.
            item.funcId = this.funcId;
            taskIdSet.add(item.tid);
        });
        doneList.forEach(item -> {
            item.initialize(master);
            item.funcId = this.funcId;
            taskIdSet.add(item.tid);
        });
    }

    @Override
    public void update(){
        super.update();
        ingList.forEach(item -> {
            item.update();
        });
        doneList.forEach(item -> {
            item.update();
        });
    }

    /**
     * Searches the in-progress list before the done list and returns the first match, or null.
     */
    public synchronized TaskItemPO getItem(int taskId) {
        for (TaskItemPO item : ingList) {
            if (item.tid == taskId) {
                return item;
            }
        }
        for (TaskItemPO item : doneList) {
            if (item.tid == taskId) {
                return item;
            }
        }
        return null;
    }

    public synchronized TaskItemPO addItemNoRepeat(int taskId, boolean notice) {
        // An ID already in either list, even a done one, is refused with null.
        if (taskIdSet.contains(taskId)) {
            return null;
        }
        TaskLibRow tpl = Game.config.task.lib.get(taskId);
        if (tpl == null) {
            logger.error("缺少id={}的任务！！！！", taskId);
            return null;
        }
        TaskItemPO item = new TaskItemPO(taskId, this.funcId);
        item.initialize(master);
        // The item is checked once before being listed, so a task already met can be done at once;
        // it stays in ingList until the next record call moves it.
        item.update();    // 第一次直接进行检查
        this.ingList.add(item);
        taskIdSet.add(taskId);
        if (notice) {
            new TaskGroupUpdateResp(item).sendNow(master);
        }
        return item;
    }

    public synchronized List<TaskItemPO> addItemListNoRepeat(List<Integer> taskIds) {
        List<TaskItemPO> itemList = new ArrayList<>();
        for (Integer taskId : taskIds) {
            TaskItemPO item = addItemNoRepeat(taskId, false);
            if(item != null) {
                itemList.add(item);
            }
        }
        // One batch message is sent even when itemList is empty.
        new TaskGroupUpdateResp(funcId, itemList).sendNow(master);
        return itemList;
    }

    public synchronized void removeItemList(List<Integer> taskIds){
        this.ingList.removeIf(task -> taskIds.contains(task.tid));
        this.doneList.removeIf(task -> taskIds.contains(task.tid));
        this.taskIdSet.removeIf(taskId -> taskIds.contains(taskId));
    }

    /**
     * Only in-progress items with duration 1 are reset, and they are rechecked at once; the week
     * and month hooks reset without rechecking.
     */
    public synchronized void onDaySpan(){
        for (TaskItemPO item : ingList){
            if(item.getTpl().duration == 1){
                item.reset();
                item.update();
            }
        }
    }

    public synchronized void onWeekSpan(){
        for (TaskItemPO item : ingList){
            if(item.getTpl().duration == 2){
                item.reset();
            }
        }
    }

    public synchronized void onMonthSpan(){
        for (TaskItemPO item : ingList){
            if(item.getTpl().duration == 3){
                item.reset();
            }
        }
    }

    /**
     * Example: record(5, 0, 3, true) reaches every in-progress item whose config has event 5 and
     * param 0; setValue decides how 3 applies and reports a change. Any item found done, matched
     * or not, moves to doneList.
     */
    public synchronized void record(int event, int param, long value, boolean add) {

        List<TaskItemPO> changes = new ArrayList<>();

        Iterator<TaskItemPO> iterator = this.ingList.iterator();
        while (iterator.hasNext()) {
            TaskItemPO item = iterator.next();

            // Items whose config row vanished since initialize are dropped here too.
            if(item.getTpl() == null){
                iterator.remove();
                continue;
            }

            if (event == item.getTpl().event && param == item.getTpl().param) {
                boolean change = item.setValue(value, add);
                if (change) {
                    changes.add(item);
                }
            }
            if (item.done) {
                iterator.remove();
                this.doneList.add(item);
            }
        }
        // Only changed items are sent, and nothing is sent when none changed.
        if (changes.size() > 0) {
            new TaskGroupUpdateResp(this.funcId, changes).sendNow(master);
        }
    }

    public synchronized void clear() {
        this.ingList.clear();
        this.doneList.clear();
        this.taskIdSet.clear();
    }

    /**
     * Adds copies of the rewards of done, unclaimed items that have one into tar, without marking
     * them claimed.
     */
    public synchronized void addDoneListRewardInto(MixRes tar){
        for(TaskItemPO task : doneList){
            if(task.rewardGot){
                continue;
            }
            TaskLibRow tpl = task.getTpl();
            if(tpl == null){
                continue;
            }
            if(tpl.reward != null){
                tar.addList(tpl.reward.copy());
            }
        }
    }

    // 已完成列表是否为空
    public synchronized boolean isDoneEmpty(){
        // A null list counts as empty, so this works before initialize.
        return doneList == null || doneList.isEmpty();
    }

}
