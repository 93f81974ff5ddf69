/*
 * Fetches the login server list for a platform from the metadata service and returns a NetProcess
 * for the first enabled server. Any failure is logged, shown in an error dialog, and yields null.
 */
package com.rennorex.tcg.officer.util.client;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.util.ApiUtils;
import com.rennorex.tcg.sys.NetProcess;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginClient {
	private static Logger logger = LoggerFactory.getLogger(LoginClient.class);

	/** 从服务器列表中取得第一个可用的 */
	public NetProcess getLoginNP(String platformId) {
		try {
			String json = ApiUtils.GET(MyData.env.metaUrl + "facade/client/start?platformId=" + platformId);
			EcResult<LoginJsonContent> r_content = JsonTool.i().decodeEc(json, LoginJsonContent.class);
			
			// If the decoded result has no data, getData() returns null and this line throws into
			// the catch block, so the method returns null.
			return r_content.getData().getOneServer();
		} catch (Exception e) {
			logger.error("", e);
			JOptionPane.showMessageDialog(null, e.getMessage(), "以client模式从元数据服务获取LoginServer列表失败",
					JOptionPane.ERROR_MESSAGE);
		}
		return null;
	}
}
