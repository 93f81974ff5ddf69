/*
 * Handles a request to use a bag item, either by template id with a count or by unique id. The
 * call is tagged with operation code 20, which is cleared afterward.
 */
package com.rennorex.tcg.game.bag.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.apache.commons.lang3.StringUtils;

/*
 * 背包物品 使用 の 请求
 */
@MsgDef(codec = 1, a = 3, b = 200, title = "背包物品 使用 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = ItemUseReq.Req.class)
public class ItemUseReq extends GameMsgInput {

    static public class Req {
        @ApiField(note = "物品大类")
        public byte type;

        @ApiField(note = "物品唯一ID", description = "传了唯一id后 模板id就不用传了")
        public String _idHex;

        @ApiField(note = "模板ID")
        public int tid;

        @ApiField(note = "使用数量")
        public int num;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(20);
        // A blank _idHex (null, empty or whitespace) selects use by tid and num. Otherwise only
        // type and _idHex are passed, and num is not used.
        if(StringUtils.isBlank(req._idHex)) {
            master.bag.useByTid(req.type, req.tid, req.num);
        } else {
            master.bag.useByIdHex(req.type, req._idHex);
        }
        master.cur.op.clearOperation();
    }
}
