/*
 * Sends a clear-ranking command for the chosen player after a Yes/No/Cancel confirmation; the
 * target comes from the shared MasterTarGetter, and the server's result is shown as an alert.
 */
package com.rennorex.tcg.officer.apps.master.cmd;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.gm.rank.GmRankCmd;
import com.rennorex.tcg.officer.api.ApiCall;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MasterRankCmdPanel extends JPanel {

	private MasterTarGetter mtg;

	public MasterRankCmdPanel(MasterTarGetter mtg) {
		this.mtg = mtg;
		setLayout(new BorderLayout());

		JButton rankClearBtn = new JButton("清除排行榜");
		rankClearBtn.addActionListener(e->doRankClear());

		Box vb = Box.createVerticalBox();
		vb.add(rankClearBtn);

		add(vb, BorderLayout.CENTER);
	}

	private void doRankClear() {
		int r = JOptionPane.showConfirmDialog(this, "请谨慎操作！", "清除排行榜", JOptionPane.YES_NO_CANCEL_OPTION);
		// Only Yes goes on; No, Cancel or closing the dialog just prints a cancel message to
		// standard output.
		if(r == JOptionPane.YES_OPTION) {
			if (mtg.existTar(true)) {
				GmRankCmd cmd = new GmRankCmd();
				cmd.master = mtg.getTar().buildTar();
				cmd.type = 0;
				// Whatever result comes back, success or failure, is passed straight to the alert.
				EcResult ec = ApiCall.master.cmd_rank(cmd);
				ApiCall.alert(ec);
			}
		} else{
			System.out.println("已取消");
		}
	}
	
	
}
