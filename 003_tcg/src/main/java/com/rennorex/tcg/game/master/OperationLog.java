/*
 * Per-master rate limiting plus a current-operation tag. Callers check allowInterval(op) before an
 * action, call didInterval(op) afterwards to stamp the time, and may call alert() to ask the
 * player to wait. Each known op has its own last-time field and minimum gap. The operation and
 * operationSub pair is a plain holder that callers set and clear.
 */
package com.rennorex.tcg.game.master;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 操作记录
 */
public class OperationLog {

    private MasterPO master;

    private int operation;
    private int operationSub;

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setOperation(int operation, int operationSub) {
        this.operation = operation;
        this.operationSub = operationSub;
    }

    public void clearOperation() {
        this.operation = 0;
        this.operationSub = 0;
    }

    public int getOperation() {
        return this.operation;
    }

    public int getOperationSub() {
        return this.operationSub;
    }

    public OperationLog(MasterPO master) {
        this.master = master;
    }

    // 好友搜索
    public static final int OP_FRIEND_SEARCH = 1;
    // 兑换码使用
    public static final int OP_GIFT_CODE_USE = 2;
    // 学习他人
    public static final int OP_LEARN_FROM = 3;
    // 跨服观察
    public static final int OP_CROSS_WATCH = 4;
    // 竞技场挑战
    public static final int OP_ARENA_CHALLENGE = 5;
    public static final int OP_PAY_REFUND = 6;

    /**
     * lt_1 to lt_6 hold the last stamp for op codes 1 to 6; they start at 0, so the first check
     * for each op passes.
     */
    private long lt_1;
    private long lt_2;
    private long lt_3;

    private long lt_4;
    private long lt_5;
    private long lt_6;

    /**
     * The gap must be strictly greater than the limit: a friend search stamped at 10000 is refused
     * at 12000 and allowed at 12001.
     */
    public boolean allowInterval(int op) {
        long now = System.currentTimeMillis();
        switch(op) {
            case OP_FRIEND_SEARCH: return (now - lt_1) > 2000; //好友搜索间隔2秒
            case OP_GIFT_CODE_USE: return (now - lt_2) > 3000; //兑换码间隔3秒
            case OP_LEARN_FROM: return (now - lt_3) > 1000; //学习他人间隔1秒
            case OP_CROSS_WATCH: return (now - lt_4) > 1000; //跨服观察
            case OP_ARENA_CHALLENGE: return (now - lt_5) > 1000; //竞技场挑战
            // A refund needs a 30000 ms gap.
            case OP_PAY_REFUND: return (now - lt_6) > 30*1000;
            // Unknown op codes are always allowed.
            default: break;
        }
        return true;
    }

    public void didInterval(int op) {
        long now = System.currentTimeMillis();
        switch(op) {
            case OP_FRIEND_SEARCH:
                lt_1 = now;
                break;
            case OP_GIFT_CODE_USE:
                lt_2 = now;
                break;
            case OP_LEARN_FROM:
                lt_3 = now;
                break;
            case OP_CROSS_WATCH:
                lt_4 = now;
                break;
            case OP_ARENA_CHALLENGE:
                lt_5 = now;
                break;
            case OP_PAY_REFUND:
                lt_6 = now;
                break;
            // Unknown op codes are not recorded.
            default:
                break;
        }
    }

    public void alert() {
        Game.common.notice.message(master, "请歇息片刻再操作吧~");
    }

}
