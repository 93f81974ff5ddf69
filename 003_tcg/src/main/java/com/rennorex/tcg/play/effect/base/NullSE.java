package com.rennorex.tcg.play.effect.base;

/**
 * 空的，什么都不做
 */
public class NullSE extends SE {
}
