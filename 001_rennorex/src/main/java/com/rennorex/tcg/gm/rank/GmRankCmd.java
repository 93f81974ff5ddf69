/*
 * Describes one GM command against a master's ranking entry: the target master, a command type
 * byte and an execution record.
 */
package com.rennorex.tcg.gm.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.gm.common.ExeLog;
import com.rennorex.tcg.gm.common.MasterTar;

@ApiClass(note = "主角排行榜操作")
public class GmRankCmd {

    public static final byte TYPE_CLEAR = 0;
    public static final byte TYPE_OTHER = 1;

    @ApiField(note = "目标主角")
    public MasterTar master;

    @ApiField(note = "指令类型")
    public byte type;

    @ApiField(note = "执行记录")
    public ExeLog el;

    /**
     * Fills a null master and a null log with new objects, leaves set ones alone, and returns this
     * for chaining.
     */
    public GmRankCmd initialize() {
        if (master == null) {
            master = new MasterTar();
        }
        if (el == null) {
            el = new ExeLog();
        }
        return this;
    }

    /**
     * Throws EcResultException only when master is null; type is not validated here.
     */
    public void check() {
        if (master == null) {
            throw new EcResultException("master不能为null");
        }
    }
}
