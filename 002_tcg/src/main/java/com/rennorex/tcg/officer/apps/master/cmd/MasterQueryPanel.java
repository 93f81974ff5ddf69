/*
 * Holds the player chosen for the command tabs. The query button opens the shared player selector,
 * and the first picked snapshot becomes the target, with its name and mid shown in the label.
 * Other panels read the target through MasterTarGetter.
 */
package com.rennorex.tcg.officer.apps.master.cmd;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.master.MasterSelector;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MasterQueryPanel extends JPanel implements MasterTarGetter {

	private JLabel masterInfoLabel = new JLabel();

	@Override
	public MasterSnapshotPO getTar() {
		return tar;
	}

	private MasterSnapshotPO tar = null;

	@Override
	public boolean existTar(boolean needAlertIfNull) {
		// The target stays null until a selection is made; with needAlertIfNull set, the operator
		// is told to pick a player first.
		if (tar==null) {
			if (needAlertIfNull) ApiCall.alert(new EcResult().fail("请先选择指定玩家!"));
			return  false;
		}
		return true;
	}

	public MasterQueryPanel() {
		this.setLayout(new BorderLayout());

		Box vb = Box.createVerticalBox();
		JButton queryBtn = new JButton("查询玩家");
		queryBtn .setPreferredSize(new Dimension(64, 28));
		queryBtn.addActionListener(e->{
			doQuery();
		});
		vb.add(UiUtils.line(new JLabel("玩家："), masterInfoLabel, queryBtn));
		this.add(vb, BorderLayout.NORTH);
	}

	private void doQuery() {
		MasterSelector.getInstance().setVisible(true, msList->{
			// An empty selection keeps the previous target and label.
			if (msList.size()>0) {
				this.tar = msList.get(0);
				masterInfoLabel.setText(""+tar.profile.name+"(mid="+tar.mid+")");
			}
		});
	}


}
