/*
 * Holds a master's runtime-only state, which is lost on logout: its client context, a
 * data-protection lock, the pending-insert flag, the operation log and the super-account flag. The
 * constructor binds the master and creates its OperationLog. cc() lazily creates an offline
 * context when none was set, so offline() can deactivate a context even if no client ever
 * attached.
 */
package com.rennorex.tcg.game.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.net.client.ClientContext;

import java.util.concurrent.locks.ReentrantLock;

@ApiClass(note="主角当前数据", description="下线后丢失")
public class MasterCurrent {

    private MasterPO master;

    public MasterCurrent(MasterPO master) {
        this.master = master;
        this.op = new OperationLog(master);
    }

    @JsonIgnore
    private ClientContext _cc;

    /**
     * Stamps the given context with this master's hex id; a null value throws here.
     */
    public void cc(ClientContext value) {
        _cc = value;
        _cc.masterIdHex = master._idHex;
    }

    public ClientContext cc() {
        if(_cc == null) {
            _cc = ClientContext.createOffline();
        }
        return _cc;
    }

    @ApiField(note="数据保护 Data Protect")
    public ReentrantLock dp = new ReentrantLock();

    @ApiField(note="是否需要被插入到数据库", description="默认是不需要的，比如从数据库中读出来的，都是不需要的")
    public boolean needInsertDB = false;

    @ApiField(note="操作记录")
    public OperationLog op;

    @ApiField(note="是否是超级账户", description="超级账户将可以跳过许多游戏业务逻辑验证环节,主要用于跑机器人")
    public boolean sa = false;

    public void offline() {
        cc().inactive();
    }

}
