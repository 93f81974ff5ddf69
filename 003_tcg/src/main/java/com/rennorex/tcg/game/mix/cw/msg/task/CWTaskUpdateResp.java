/*
 * Push message with a list of changed country-war task entries. The list given to the constructor
 * is stored as is.
 */
package com.rennorex.tcg.game.mix.cw.msg.task;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.cw.po.CWTaskPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * @模块: 国战
 * @机能: 更新任务
 */
@MsgDef(
        codec = 1, a = 50000, b = 82,
        from = 2, to = 0,
        title = "国战名望任务数据 の 更新*",
        hasContent = true)
public class CWTaskUpdateResp extends GameMsgOutput {

    public CWTaskUpdateResp(List<CWTaskPO> taskList) {
        this.taskList = taskList;
    }

    /**
     * The element class is named in both annotations because the List's generic type is erased at
     * runtime.
     */
    @ApiField(note = "变更的任务",valueClass = CWTaskPO.class,description = "")
    @MongoMark(elementClass = CWTaskPO.class)
    public List<CWTaskPO> taskList;

}
