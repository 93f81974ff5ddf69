/*
 * Server push (10000/20) announcing a lock's state. The constructor stores the given LockPO
 * reference as the payload.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.po.LockPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10000, b = 20, from = 2,  to = 0,
        title = "游戏对象锁状态更新 の 通知 ", hasContent = true)
public class LockUpdateResp extends GameMsgOutput{
    public LockUpdateResp(LockPO lock){
        this.lock = lock;
    }

    @ApiField(note = "锁对象数据")
    public LockPO lock;
}
