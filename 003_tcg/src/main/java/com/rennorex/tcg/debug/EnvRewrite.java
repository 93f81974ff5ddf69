/*
 * Hook that takes the server environment; handle currently leaves it unchanged.
 */
package com.rennorex.tcg.debug;

import com.rennorex.tcg.sa.SrvEnv;

public class EnvRewrite {

	public static void handle(SrvEnv env){
	}
}
