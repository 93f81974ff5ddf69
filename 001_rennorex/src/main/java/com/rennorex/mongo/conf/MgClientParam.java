/*
 * Default MongoDB client settings, grouped as connection-pool limits and socket timeouts, each
 * created with fixed starting values that callers may overwrite through the public fields. Time
 * values are written as seconds times 1000, so the idle time is 25000 and the wait time is 12000.
 */
package com.rennorex.mongo.conf;

public class MgClientParam {
	public  MgClientParam.ConnectionPoolSettings connectionPool= new MgClientParam.ConnectionPoolSettings();
	public MgClientParam.SocketSettings socket = new MgClientParam.SocketSettings();
	public static class ConnectionPoolSettings {
		public long maxConnectionIdleTime=25*1000;
		public long maxWaitTime=12*1000;
		public int minSize=2;
		public int maxSize=5;
	}
	public static class SocketSettings{
		public int connectTimeout=6*1000;
		public int readTimeout=10*1000;
	}
	public static MgClientParam getDefault(){
		return new MgClientParam();
	}
}
