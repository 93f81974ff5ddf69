/*
 * Collects configuration warnings, such as duplicate sheet IDs, into one static list shared by
 * every caller, and prints them all to standard error on request.
 */
package com.rennorex.tcg.game.config;

import java.util.ArrayList;
import java.util.List;

/**
 * excel检查封装
 */
public class ConfigCheck {
	/**
	 * Nothing here clears this list, so warnings from repeated loads accumulate.
	 */
	private static List<Warning> warningList = new ArrayList<>();
	
	public static final class Warning{
		public String message;
		public Exception exception;
	}
	
	public static void warning(String message) {
		warning(message, null);
	}
	
	public static void warning(String message, Exception exception) {
		Warning warning = new Warning();
		warning.message = message;
		warning.exception = exception;
		warningList.add(warning);
	}
	
	public static void listWarning() {
		// Prints the total first, then one block per warning.
		System.err.println("共计"+warningList.size()+"条警告");
		for (Warning warnning : warningList) {
			System.err.println("-----------警告----------");
			System.err.println(warnning.message);
			if(warnning.exception != null) {
				warnning.exception.printStackTrace();
			}
			System.err.println();
		}
	}
}
