/*
 * Tracks a single current mainline task in group 1013 and walks it along each config row's nextId
 * chain. update seeds the current task while nothing is done, and advances once the first done
 * entry's reward is claimed. addNextTask and replaceCurTask clear the group first, so afterwards
 * it holds just the new task.
 */
package com.rennorex.tcg.game.task.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.task.MainlineRow;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "主线任务")
public class MainlinePO extends MPO {

    @ApiField(note = "当前任务ID")
    @MongoMark
    public int curTaskId;

    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @Override
    public void update() {
        super.update();

        TaskGroupPO group = master.task.getGroup(1013);

        boolean doneEmpty = group.isDoneEmpty();

        // An ID of zero or less means no progress yet, so the first config row is used.
        if (curTaskId <= 0) {
            curTaskId = Game.config.task.mainline.first.id;
        }

        MainlineRow tpl = Game.config.task.mainline.get(curTaskId);
        if (tpl != null) {
            if (doneEmpty) {
                group.addItemNoRepeat(curTaskId, true);
            } else {
                // Example: task 5 is done and claimed, and row 5 has nextId 6; addNextTask then
                // clears the group and adds task 6.
                if (!group.doneList.isEmpty() && group.doneList.get(0).rewardGot) {
                    addNextTask();
                }
            }
        } else {
            logger.info("任务已经做到头了");
        }
    }

    public void addNextTask() {
        TaskGroupPO group = master.task.getGroup(1013);
        MainlineRow tpl = Game.config.task.mainline.get(this.curTaskId);
        if (tpl == null) {
            return;
        }
        MainlineRow nextTpl = Game.config.task.mainline.get(tpl.nextId);
        // A nextId of zero or less, or one missing from config, leaves curTaskId and the group
        // unchanged.
        if (tpl.nextId > 0 && nextTpl != null) {
            group.clear();
            int nextTaskId = tpl.nextId;
            group.addItemNoRepeat(nextTaskId, true);
            this.curTaskId = tpl.nextId;
        }
    }

    public void replaceCurTask(int nextTaskId) {
        TaskGroupPO group = master.task.getGroup(1013);
        group.clear();
        group.addItemNoRepeat(nextTaskId, true);
        this.curTaskId = nextTaskId;
    }
}
