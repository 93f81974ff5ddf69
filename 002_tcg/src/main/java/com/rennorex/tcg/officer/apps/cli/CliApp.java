/*
 * Declares an empty class that has no fields or methods.
 */
package com.rennorex.tcg.officer.apps.cli;

public class CliApp {

}
