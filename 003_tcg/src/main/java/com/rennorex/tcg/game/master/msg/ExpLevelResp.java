/*
 * Notice of the player's current experience and level, copied from the player's growth data.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 100, from = 2, to = 0, title = "主角经验等级变更の通知",
        hasContent = true)
public class ExpLevelResp extends GameMsgOutput {
    @ApiField(note = "主角当前经验")
    public long exp;
    @ApiField(note = "主角当前等级")
    public int level;
    /**
     * Both values are primitives copied at construction, so later growth does not change this
     * notice.
     */
    public ExpLevelResp(final MasterPO master) {
        this.exp = master.grow.exp;
        this.level = master.grow.level;
    }
}
