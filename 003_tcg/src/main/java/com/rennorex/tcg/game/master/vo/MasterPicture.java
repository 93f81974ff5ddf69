/*
 * Collects a master's core persisted sections, such as account, archive, status, pay, server,
 * profile, growth, wallet and log, into one flat object. It also adds the master's hex id, its
 * per-server id and the list of redeemed gift codes.
 */
package com.rennorex.tcg.game.master.vo;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.AccountPO;
import com.rennorex.tcg.game.master.po.ArchivePO;
import com.rennorex.tcg.game.master.po.GrowPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.ProfilePO;
import com.rennorex.tcg.game.master.po.SrvPO;
import com.rennorex.tcg.game.master.po.StatusPO;
import com.rennorex.tcg.game.master.po.WalletPO;
import com.rennorex.tcg.game.master.po.log.LogPO;
import com.rennorex.tcg.game.pay.po.MyPayPO;

import java.util.List;

/**
 * Fills its fields either from a MasterPO through read or field by field through the no-argument
 * constructor. It holds no logic beyond that copy.
 */
public class MasterPicture {

    @ApiField(note = "主角唯一ID")
    public String        masterIdHex;
    @ApiField(note = "主角在本服的ID")
    public int           mid;
    @ApiField(note = "归属的账号信息")
    public AccountPO     account;     // 归属的账号信息
    @ApiField(note = "角色档案")
    public ArchivePO     archive;     // 角色档案
    @ApiField(note = "实时状态")
    public StatusPO      status;      // 实时状态
    @ApiField(note = "支付数据")
    public MyPayPO       pay;         // 支付数据
    @ApiField(note = "所属区服数据")
    public SrvPO         srv;         // 所属区服数据

    @ApiField(note = "个人简介")
    public ProfilePO      profile;     // 个人简介
    @ApiField(note = "主角成长数据" ,description = "主角经验等级")
    public  GrowPO         grow;

    @ApiField(note = "主角钱包" ,description = "各种数值货币皆在此处")
    public WalletPO         wallet;

    /**
     * Taken from master.activity.giftCode rather than from a top-level section, so it depends on
     * that chain being set.
     */
    @ApiField(note = "已领取的礼包码")
    public List<String>    giftCodeGot;

    @ApiField(note = "主角日志")
    public LogPO log;

    public MasterPicture(){}

    public MasterPicture(MasterPO master) {
        read(master);
    }

    /**
     * Assigns the master's own section objects, not copies, so the picture shares live state with
     * the master. Returns this so the constructor and callers can chain it.
     */
    public MasterPicture read(MasterPO master) {
        this.masterIdHex = master._idHex;
        this.mid            = master.mid;
        this.account        = master.account;
        this.archive        = master.archive;
        this.status       = master.status;
        this.pay                = master.pay;
        this.srv                = master.srv;
        this.profile            = master.profile;
        this.grow               = master.grow;
        this.wallet             = master.wallet;
        this.log                = master.log;
        // This is the only field read through a multi-step chain. If activity or giftCode is null,
        // this line throws after the earlier fields are already set.
        this.giftCodeGot        = master.activity.giftCode.codeGot;
        return this;
    }
}
