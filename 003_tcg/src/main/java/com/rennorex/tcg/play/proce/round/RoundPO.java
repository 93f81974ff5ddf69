/*
 * Stores the action records of one round. toString lists them one per line, and streamline trims
 * each action and then drops empty ones of certain kinds.
 */
package com.rennorex.tcg.play.proce.round;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.proce.action.ActionPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "回合数据")
public class RoundPO implements IMongoPO {

    @ApiField(note = "本回合中的所有行动", valueClass = ActionPO.class)
    @MongoMark(elementClass = ActionPO.class)
    public List<ActionPO> actionList = new ArrayList<>();


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        ListTools.list(sb, actionList, "\n");
        return sb.toString();
    }

    public void streamline() {
        Iterator<ActionPO> iterator = actionList.iterator();
        while (iterator.hasNext()) {
            ActionPO action = iterator.next();
            // Each action is trimmed before its result list is checked.
            action.streamline();

            // 类型为2、3或行动者为-1的行动，如果没有结果，则删掉
            if (action.type == PlayEnum.ActionType.SKILL_ACTIVE || action.type == PlayEnum.ActionType.BUFF || action.actorPid == PlayEnum.Pid.TIME) {
                if (XT.isBlank(action.resultList)) {
                    // Removal goes through the iterator so the list can shrink during the loop.
                    iterator.remove();
                }
            }
        }
    }
}
