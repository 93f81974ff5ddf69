/*
 * Declares one no-argument initialize() hook with no return value.
 */
package com.rennorex.tcg.pattern;

public interface Initializable {

    void initialize();

}
