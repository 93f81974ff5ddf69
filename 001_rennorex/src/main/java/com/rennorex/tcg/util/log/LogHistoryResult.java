/*
 * Collects messages in order and can also send each one to an SLF4J logger at a chosen level.
 * Every log method returns this, so calls can be chained. getHistory returns the live list, not a
 * copy.
 */
package com.rennorex.tcg.util.log;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class LogHistoryResult implements LogHistory{
	private List<String> history;    //日志历史记录

	public LogHistoryResult() {
		history = new ArrayList<>();
	}

	@Override
	public List<String> getHistory() {
		return history;
	}

	public LogHistoryResult log(String content) {
		history.add(content);
		return this;
	}

	public LogHistoryResult logDebug(Logger logger, String content) {
		logger.debug(content);
		history.add(content);
		return this;
	}

	public LogHistoryResult logInfo(Logger logger, String content) {
		logger.info(content);
		history.add(content);
		return this;
	}

	public LogHistoryResult logWarn(Logger logger, String content) {
		logger.warn(content);
		history.add(content);
		return this;
	}

	public LogHistoryResult logError(Logger logger, String content) {
		logger.error(content);
		history.add(content);
		return this;
	}

	@Override
	public String toString() {
		return "LogHistoryResult{" +
				"history=" + history +
				'}';
	}

	/**
	 * Adds the separator after every entry, including the last. For example, ["a","b"] with "\n"
	 * gives "a\nb\n", and an empty history gives "".
	 */
	public String print(String br) {
		StringBuilder sb = new StringBuilder();
		for (String h : history) {
			sb.append(h).append(br);
		}
		return sb.toString();
	}
}
