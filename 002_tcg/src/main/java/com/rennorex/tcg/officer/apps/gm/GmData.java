/*
 * Declares an empty class with no fields or methods.
 */
package com.rennorex.tcg.officer.apps.gm;

public class GmData {
}
