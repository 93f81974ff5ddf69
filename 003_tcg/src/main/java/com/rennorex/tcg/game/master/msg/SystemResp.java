/*
 * Carries the master's system settings to the client, taken from MasterPO.system.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.SystemPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角系统配置的返回
 *
 * <p>该类是对应的请求消息的响应类
 */
@MsgDef(title = "主角系统配置の返回",
        codec = 1,
        a = 2,
        b = 21,
        from = 2,
        to = 0,
        hasContent = true,
        description = "系统配置是主角数据的一个组成部分。[PS：该消息既可以由前端发起对应的请求消息，也存在后端主动通知的情形]")
public class SystemResp extends GameMsgOutput {

    @ApiField(note = "系统配置", description = "系统配置包含了如播放倍速、音效设置、等内容")
    public SystemPO data;

    /**
     * Holds the same SystemPO object the master holds, not a copy.
     */
    public SystemResp(MasterPO master) {
        this.data = master.system;
    }

    /**
     * Formats data through SystemPO's own toString, so the printed text depends on that class; a
     * null data prints as "null".
     */
    @Override
    public String toString() {
        return "SystemResp(data=" + data + ")";
    }
}
