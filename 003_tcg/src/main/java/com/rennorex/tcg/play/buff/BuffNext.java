package com.rennorex.tcg.play.buff;

/**
 * 下一步
 * 
 *
 */
public enum BuffNext {
	/** buff处理完后的下一步执行 */
	next,
	/** buff处理完之后，在move范畴内执行 */
	stop,
	/**
	 * The closing semicolon lets fields or methods follow the constants.
	 */
	;
}
