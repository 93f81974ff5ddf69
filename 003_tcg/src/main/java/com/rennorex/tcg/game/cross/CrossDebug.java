/*
 * Prints each cross-server member to standard output for debugging, but only when the static
 * ENABLED flag is true; the flag starts as false.
 */
package com.rennorex.tcg.game.cross;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrossDebug {
    private static boolean ENABLED = false;
    private static Logger logger = LoggerFactory.getLogger(CrossDebug.class);

    public static void print(List<CrossMemberPO> memberList) {
        if (!ENABLED) {
            return;
        }
        System.out.println("跨服成员信息:");
        for (CrossMemberPO item : memberList) {
            System.out.println(item.toString());
        }
    }
}
