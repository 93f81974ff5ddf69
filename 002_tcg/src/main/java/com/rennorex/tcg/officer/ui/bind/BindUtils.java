/*
 * Declares no members and so has no state or behaviour.
 */
package com.rennorex.tcg.officer.ui.bind;

public class BindUtils {

}
