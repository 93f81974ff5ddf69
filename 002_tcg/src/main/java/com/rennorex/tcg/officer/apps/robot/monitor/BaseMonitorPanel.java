/*
 * Builds two HTML texts from the static counters in RobotMonitor and puts them into the left and
 * right labels of the inherited panel. The left text covers the account steps, connection counts,
 * handshake responses, message traffic and the cost total. The right text lists further response
 * counters. Each call to update rebuilds both texts from scratch, so it can be called repeatedly
 * to refresh the display.
 */
package com.rennorex.tcg.officer.apps.robot.monitor;

import com.rennorex.tcg.robot.RobotMonitor;

public class BaseMonitorPanel extends MonitorPanel {
	
	public void update() {
		StringBuffer info = new StringBuffer();
		info.append("<html>");
		info.append(BR + RobotMonitor.accountExistCheck.print());
		info.append(BR + RobotMonitor.accountRegister.print());
		info.append(BR + RobotMonitor.accountLogin.print());
		
		info.append(BR + "执行了"+ RobotMonitor.connected +"次连接，");
		info.append(RobotMonitor.disconnected +"次断开, ");
		// Connections still open are derived as connects minus disconnects, so 10 connects and 3
		// disconnects show 7.
		long left = RobotMonitor.connected.num()-RobotMonitor.disconnected.num();
		info.append(BR + "当前存在"+left+"连接");
		info.append("，异常数："+ RobotMonitor.exception +"。");
		
		info.append(BR + RobotMonitor.masterExist.print());
		info.append(BR + RobotMonitor.createResp.print());
		info.append(BR + RobotMonitor.loginResp.print());
		
		info.append(BR + RobotMonitor.playerCloseChannel.print());
		info.append(BR + RobotMonitor.msgSent.print());
		info.append(BR + RobotMonitor.msgRecv.print());
		// Integer division by 1000L drops the remainder, so 2500 shows as 2.
		info.append(BR + "耗时统计：" + (RobotMonitor.costTime/1000L));
		info.append("</html>");
		statusLeftLabel.setText(info.toString());
		
		// A fresh buffer keeps the right label from repeating the left text.
		info = new StringBuffer();
		info.append("<html>");
		// No leading BR here, so the first right-hand row sits at the top of the label.
		info.append(RobotMonitor.echoResp.print());
		info.append(BR + RobotMonitor.heartbeatReq.print());
		info.append(BR + RobotMonitor.heartbeatResp.print());
		info.append(BR + RobotMonitor.noticeMessageResp.print());
		info.append(BR + RobotMonitor.idHexResp.print());
		info.append(BR + RobotMonitor.initDoneResp.print());
		info.append("</html>");
		statusRightLabel.setText(info.toString());
	}
	
}
