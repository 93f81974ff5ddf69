/*
 * Refreshes only the left label with an HTML list of the friend response counters from
 * RobotMonitor, one row per counter. The right label inherited from the base panel is never set
 * here.
 */
package com.rennorex.tcg.officer.apps.robot.monitor;

import com.rennorex.tcg.robot.RobotMonitor;

public class FriendMonitorPanel extends MonitorPanel {
	
	public void update() {
		StringBuffer info = new StringBuffer();
		info.append("<html>");
		info.append(BR + RobotMonitor.friendInitResp.print());
		info.append(BR + RobotMonitor.friendSearchResp.print());
		info.append(BR + RobotMonitor.friendRecommendResp.print());
		info.append(BR + RobotMonitor.friendApplyRecvResp.print());
		info.append(BR + RobotMonitor.friendAddResp.print());
		info.append("</html>");
		statusLeftLabel.setText(info.toString());
	}
	
}
