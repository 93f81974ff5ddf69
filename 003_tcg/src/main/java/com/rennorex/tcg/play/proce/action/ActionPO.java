/*
 * Records one fight action for persistence and the API: actor pid, type, template id, play time
 * and an ordered list of results. addResult builds the list lazily, so resultList stays null until
 * the first enabled result is added; readers such as PlayTools check for null.
 */
package com.rennorex.tcg.play.proce.action;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.debug.FHelper;
import com.rennorex.tcg.play.result.ActionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 战斗行动
 *
 */
@ApiClass(note = "行动数据", description = "英雄行动、法宝行动、buff行动、时间行动等")
public class ActionPO implements IMongoPO{

    /**
     * 行动者PID
     */
    @ApiField(note = "行动者的剧本临时id")
    @MongoMark
    public int actorPid;

    /**
     * 行动类型。参考@see PlayEnum
     */
    @ApiField(note = "行为类型")
    @MongoMark
    public byte type;

    /**
     * 行动模板ID，根据type归属(技能ID或BuffID,其他行动为0)
     */
    @ApiField(note = "本次行动的模板ID", description = "比如技能ID或BuffID")
    @MongoMark
    public int tid;

    // ---------- 表现播放 ----------
    /**
     * 播放时长
     */
    @ApiField(note = "播放时长")
    @MongoMark
    public long playTime = 0;

    // ================================ 复合数据 ================================
    /**
     * 结果列表
     */
    @ApiField(note = "结果列表", valueClass = ActionResult.class)
    @MongoMark(elementClass = ActionResult.class)
    public List<ActionResult> resultList;

    // ================================ 辅助方法 ================================
    // 添加结果
    public void addResult(ActionResult result) {
        // Results whose enabled() is false are dropped without notice, and dropping them never
        // allocates the list.
        if (!result.enabled()) {
            return;
        }
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        resultList.add(result);
    }

    @Override
    public String toString() {
        // Prints the type description, actor name and tid on the first line, then one result per
        // line. If the list was never created, it prints 无结果 instead.
        StringBuilder sb = new StringBuilder();
        sb.append(PlayEnum.ActionType.desc(type));
        sb.append(" 行动者=" + FHelper.name(actorPid) + " tid=" + tid + "\n");
        if (resultList != null) {
            resultList.forEach(r -> {
                sb.append(r + "\n");
            });
        } else {
            sb.append("无结果");
        }
        return sb.toString();
    }

    // ---------- implements ----------
    @Override
    public void streamline() {

    }

}
