/*
 * Holds the decoded server-list payload and picks its first enabled entry, copying scheme, host
 * and port into a newly initialized NetProcess.
 */
package com.rennorex.tcg.officer.util.client;

import com.rennorex.tcg.sys.NetProcess;

import java.util.List;

public class LoginJsonContent {
	public String note;
	public String version;
	public List<LSInfo> serverList;

	public static class LSInfo {
		public String note;
		public String scheme;
		public String host;
		public int port;
		public boolean enabled;
	}

	/**
	 * Returns null when the list is null, is empty or has no enabled entry. Any enabled entries
	 * after the first are ignored.
	 */
	public NetProcess getOneServer() {
		if (serverList != null) {
			for (LSInfo ls : serverList) {
				if (ls.enabled) {
					NetProcess np = new NetProcess().init();
					np.scheme = ls.scheme;
					np.host.WAN = ls.host;
					np.host.domain = ls.host;
					np.port = ls.port;
					np.autoSsl();
					return np;
				}
			}
		}

		return null;
	}
}
