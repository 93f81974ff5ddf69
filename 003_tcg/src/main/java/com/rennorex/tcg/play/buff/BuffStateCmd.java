package com.rennorex.tcg.play.buff;

/**
 * buff状态命令
 * 
 *
 */
public class BuffStateCmd {

	/** 立刻使用 */
	public static final String USE_NOW = "use_now";
	
	/** 复活信物 */
	public static final String RESURRECT_HF = "resurrect_hf";
	
}
