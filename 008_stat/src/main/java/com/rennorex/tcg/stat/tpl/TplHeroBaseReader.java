/*
 * Single-method lookup that returns a hero name for a given prototype id.
 */
package com.rennorex.tcg.stat.tpl;

public interface TplHeroBaseReader {
    String getHeroNameByPid(int pid);
}
