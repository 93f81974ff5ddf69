/*
 * Refreshes only the left label with an HTML list of the challenge request and result counters
 * kept in RobotMonitor, one row per counter. The right label inherited from the base panel is
 * never set here and stays empty.
 */
package com.rennorex.tcg.officer.apps.robot.monitor;

import com.rennorex.tcg.robot.RobotMonitor;

public class FarmMonitorPanel extends MonitorPanel {
	
	public void update() {
		StringBuffer info = new StringBuffer();
		info.append("<html>");
		info.append(BR + RobotMonitor.adventureChallengeReq.print());
		info.append(BR + RobotMonitor.adventureResultResp.print());
		info.append(BR + RobotMonitor.expeditionChallengeReq.print());
		info.append(BR + RobotMonitor.expeditionResultResp.print());
		info.append(BR + RobotMonitor.arenaResultResp.print());
		info.append("</html>");
		// The label renders the text as HTML because it is wrapped in the html tags.
		statusLeftLabel.setText(info.toString());
	}
	
}
