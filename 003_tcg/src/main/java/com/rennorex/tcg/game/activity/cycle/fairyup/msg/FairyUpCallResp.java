/*
 * Server-to-client result of a call request, holding one entry per produced result in the order
 * that add was called.
 */
package com.rennorex.tcg.game.activity.cycle.fairyup.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 1048, b = 3, from = 2, to = 0, title = "召唤执行 の 返回", hasContent = true)
public class FairyUpCallResp extends GameMsgOutput {
    @ApiField(note = "召唤结果", valueClass = ResultItem.class)
    public List<ResultItem> result;

    public FairyUpCallResp() {
        // The list starts empty so add can append without a null check, and an empty list is sent
        // if nothing is added.
        result = new ArrayList<>();
    }

    /**
     * Example: add(5, true) appends an entry with tid 5 that is marked for highlighting.
     */
    public void add(int tid, boolean focus) {
        ResultItem item = new ResultItem();
        item.tid = tid;
        item.focus = focus;
        result.add(item);
    }

    @Override
    public String toString() {
        return "FairyUpCallResp(result=" + result + ")";
    }

    @ApiClass(note = "")
    public static class ResultItem {
        @ApiField(note = "ID")
        public int tid;
        @ApiField(note = "是否突出显示")
        public boolean focus;
    }
}
