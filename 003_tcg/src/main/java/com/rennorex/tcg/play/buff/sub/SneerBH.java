/*
 * Marks its owner with the 嘲讽 buff; it overrides only toString and adds no behaviour beyond
 * BuffHandler.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.buff.BuffHandler;

@ApiClass(note = "嘲讽")
public class SneerBH extends BuffHandler {

    @Override
    public String toString() {
        return "该buff的拥有者被嘲讽";
    }
}
