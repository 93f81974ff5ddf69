/*
 * Exposes the ordered list of log lines a component has recorded.
 */
package com.rennorex.tcg.util.log;

import java.util.List;

public interface LogHistory {
	List<String> getHistory();
}
