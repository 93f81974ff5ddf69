/*
 * Outgoing result of an elite call, listing the drawn heroes in order. Each ResultItem pairs a
 * hero template id with a flag that marks it for highlighting.
 */
package com.rennorex.tcg.game.activity.cycle.call.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 精英召唤执行
 *
 */
@MsgDef(codec = 1, a = 1003, b = 4, from = 2, to = 0, title = "精英召唤执行 の 返回", hasContent = true)
public class EliteCallExeResp extends GameMsgOutput {
    @ApiField(note = "英雄召唤结果", valueClass = ResultItem.class)
    public List<ResultItem> result = new ArrayList<>();

    /**
     * Each call appends one item, so repeated calls with the same tid give duplicate entries in
     * the order they were added.
     */
    public void add(int tid, boolean focus) {
        ResultItem item = new ResultItem();
        item.tid = tid;
        item.focus = focus;
        result.add(item);
    }

    @Override
    public String toString() {
        return "EliteCallExeResp(result=" + result + ")";
    }

    @ApiClass(note = "")
    public static class ResultItem {

        @ApiField(note = "英雄模板ID")
        public int tid;

        @ApiField(note = "是否突出显示")
        public boolean focus;
    }

}
