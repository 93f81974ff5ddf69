/*
 * Constants naming the statistics tag and its mapper package.
 */
package com.rennorex.tcg.db;

public class MysqlTag {

	public static final String STAT = "stat";//统计


	public static final String STAT_MAPPER_PACKAGE = "com.rennorex.tcg.stat.mapper"; 
}
