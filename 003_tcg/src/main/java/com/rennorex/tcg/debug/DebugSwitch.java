/*
 * Holds a compile-time constant flag, set to false here.
 */
package com.rennorex.tcg.debug;

public class DebugSwitch {
	public final static boolean DEBUG_MODE = false;
}
