/*
 * Keeps task group 790 filled with the task ids of the daily charge config rows returned by
 * getRowByDay. update adds those ids without duplicates. onDaySpan mails the rewards of completed
 * tasks, clears the group, refills it for the new day and sends the group to the client.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.pay.row.DailyChargeRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.msg.TaskGroupDataResp;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "每日累充")
public class DailyChargePO extends MPO {
    /**
     * Only delegates to the base class, since this type holds no fields of its own.
     */
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @Override
    public void update() {
        super.update();
        // The group is used without a null check, so group 790 must exist for this player.
        TaskGroupPO group = master.task.getGroup(790);
        List<Integer> taskIds = new ArrayList<>();
        for (DailyChargeRow eTpl : Game.config.pay.dailyCharge.getRowByDay()) {
            taskIds.add(eTpl.taskId);
        }
        group.addItemListNoRepeat(taskIds);
    }

    public void onDaySpan() {
        TaskGroupPO group = master.task.getGroup(790);
        MixRes reward = new MixRes();
        // Gathers the rewards of done tasks before the clear below discards them.
        group.addDoneListRewardInto(reward);
        if (!reward.isEmpty()) {
            MailPO m = new MailBuilder()
                    .setContentId(53004)
                    .setReward(reward)
                    .setOperation(11201)
                    .build();
            master.mail.add(m);
        }
        // This must come after mailing, because clearing first would lose the done state and the
        // rewards.
        group.clear();
        List<Integer> taskIds = new ArrayList<>();
        for (DailyChargeRow eTpl : Game.config.pay.dailyCharge.getRowByDay()) {
            taskIds.add(eTpl.taskId);
        }
        // The group is refilled from getRowByDay after the clear, so the new day's rows take
        // effect.
        group.addItemListNoRepeat(taskIds);
        new TaskGroupDataResp(group).sendNow(master);
    }
}
