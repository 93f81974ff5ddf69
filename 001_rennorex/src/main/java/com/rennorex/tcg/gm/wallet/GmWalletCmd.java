/*
 * Holds one GM command that changes a protagonist's wallet: the target, a long value, a type byte
 * and an execution log. Callers fill the public fields. initialize() supplies a default target and
 * log, and check() throws EcResultException while the target is null.
 */
package com.rennorex.tcg.gm.wallet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.gm.common.ExeLog;
import com.rennorex.tcg.gm.common.MasterTar;

@ApiClass(note = "GM改变主角钱包操作")
public class GmWalletCmd {

    @ApiField(note = "目标主角")
    public MasterTar master;

    //
    // 数据
    //

    @ApiField(note = "值")
    public long value;

    @ApiField(note = "指令类型", description = "GDObj.Num.M~")
    public byte type;

    @ApiField(note = "执行记录")
    public ExeLog el;

    /**
     * Creates objects only for fields that are still null, so values the caller set are kept.
     * Returns this so calls can chain.
     */
    public GmWalletCmd initialize() {
        if (master == null) {
            master = new MasterTar();
        }
        if (el == null) {
            el = new ExeLog();
        }
        return this;
    }

    public void check() {
        if (master == null) {
            throw new EcResultException("master不能为null");
        }
    }

}
