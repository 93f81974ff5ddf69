/*
 * Response that combines every invite section for one master.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.invite.po.MyInviteFirstPayPO;
import com.rennorex.tcg.game.invite.po.MyInviteLevelPO;
import com.rennorex.tcg.game.invite.po.MyInvitePO;
import com.rennorex.tcg.game.invite.vo.BeInvitedVO;
import com.rennorex.tcg.game.invite.vo.InviteRegisterVO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 2, from = 2,to = 0, title = "我的邀请数据 の 返回", hasContent = true, codec = 1)
public class InviteDataResp extends GameMsgOutput {

    @ApiField(note = "每日邀请数据") public InviteMsgVO.Daily daily = new InviteMsgVO.Daily();
    @ApiField(note = "注册数据") public InviteRegisterVO register = new InviteRegisterVO();
    @ApiField(note = "每日被邀请") public BeInvitedVO beInvited = new BeInvitedVO();
    /**
     * read replaces the default level and firstPay instances with the master's own objects.
     */
    @ApiField(note = "邀请等级") public MyInviteLevelPO level = new MyInviteLevelPO();
    @ApiField(note = "首充数据") public MyInviteFirstPayPO firstPay = new MyInviteFirstPayPO();

    /**
     * Daily, register and be-invited data are filled into this response's view objects through
     * their read methods. Level and first-pay data are assigned by reference, so the message
     * shares those objects with the master. Returns this for chaining.
     */
    public InviteDataResp read(MyInvitePO po) {
        daily.read(po.daily);
        register.read(po.register);
        beInvited.read(po.beInvited);
        level = po.level;
        firstPay = po.firstPay;
        return this;
    }
}
