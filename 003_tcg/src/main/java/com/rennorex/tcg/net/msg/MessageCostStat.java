/*
 * Adds up handling time in nanoseconds and counts slow handlings for each message id pair, and
 * renders both tallies as text. Each pair is keyed by a string such as "3-7". The totals are shown
 * in whole milliseconds.
 */
package com.rennorex.tcg.net.msg;

import java.util.HashMap;
import java.util.Map;

public class MessageCostStat {
    private Map<String, Long> sum = new HashMap<>();
    private Map<String, Integer> slow = new HashMap<>();

    /**
     * Joins the two ids with a dash, so ids 3 and 7 give "3-7" and the pair 7 and 3 gets a
     * different key.
     */
    private String key(int msgIdA, int msgIdB) {
        return msgIdA + "-" + msgIdB;
    }

    /**
     * The first cost for a key starts its total and later costs are added to it.
     */
    public void addCost(int msgIdA, int msgIdB, long cost) {
        String k = key(msgIdA, msgIdB);
        Long costSum = sum.get(k);
        if (costSum == null) {
            costSum = cost;
        } else {
            costSum = costSum + cost;
        }
        sum.put(k, costSum);
    }

    public void recordSlow(int msgIdA, int msgIdB) {
        String k = key(msgIdA, msgIdB);
        Integer slowTimes = slow.get(k);
        if (slowTimes == null) {
            slowTimes = 1;
        } else {
            slowTimes = slowTimes + 1;
        }
        slow.put(k, slowTimes);
    }

    /**
     * Nanoseconds per millisecond, used by nsToMs.
     */
    private static final long BASE = 1000000;

    private static long nsToS(long ns) {
        return ns / 1000000000L;
    }

    private static long nsToMs(long ns) {
        return ns / BASE;
    }

    /**
     * Both tables follow HashMap iteration order, which is unspecified. nsToMs truncates, so
     * 1,999,999 ns prints as 1.
     */
    public String print() {
        StringBuilder sb = new StringBuilder();
        sb.append("各消息累计消耗:\n");
        sum.entrySet().forEach(e -> {
            sb.append(e.getKey() + "=" + nsToMs(e.getValue()) + "\n");
        });
        sb.append("高消耗累计次数:\n");
        slow.entrySet().forEach(e -> {
            sb.append(e.getKey() + "=" + e.getValue() + "\n");
        });
        return sb.toString();
    }
}
