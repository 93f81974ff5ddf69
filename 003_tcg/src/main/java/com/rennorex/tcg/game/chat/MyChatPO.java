/*
 * Per-master chat data holding the last speaking time and a mute deadline, both in epoch
 * milliseconds. allow and forbidAdd check and extend the deadline against the current clock.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note="我的聊天数据")
public class MyChatPO extends MPO {

    @ApiField(note="上次发言时间")
    @MongoMark
    public long lastChatTime;

    @ApiField(note="禁言截止时间")
    @MongoMark
    public long forbidUntil;

    @Override
    public void initialize(MasterPO master){
        super.initialize(master);
    }

    /**
     * 是否允许发言
     * @return
     */
    public boolean allow() {
        // The check is strictly greater, so speaking stays blocked through the deadline
        // millisecond itself, and the default of 0 always allows.
        return System.currentTimeMillis()>forbidUntil;
    }

    /**
     * 延长禁言时间，已过期的从当前时间开始算
     * @param addMs
     */
    public void forbidAdd(long addMs) {
        // Example: if the deadline has passed at now=10000, adding 6000 gives 16000. An active
        // deadline of 20000 grows to 26000, so mutes stack.
        long now = System.currentTimeMillis();
        if(forbidUntil< now) {
            forbidUntil=now;
        }
        forbidUntil+=addMs;
    }
}
