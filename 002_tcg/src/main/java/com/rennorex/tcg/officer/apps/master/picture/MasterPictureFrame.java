/*
 * Shows a read-only HTML summary of one player: profile, account, status, wallet, gift codes and
 * payment. The constructor only titles and sizes the frame. load must be called to fetch the data,
 * after which the label shows success or the error message and the text pane renders the sections
 * built by toMainText.
 */
package com.rennorex.tcg.officer.apps.master.picture;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.vo.MasterPicture;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.ui.MyFrame;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.util.date.DateTools;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

public class MasterPictureFrame  extends MyFrame {
	private JLabel alertLabel = new JLabel("数据加载中，请稍后...");
	private JTextPane viewer = new JTextPane();

	public MasterPictureFrame(MasterSnapshotPO ms) {
		setup("【" + ms.profile.name + "】", 800, 600);
		setupUI();
	}

	private void setupUI() {
		Box vb = Box.createVerticalBox();
		vb.add(UiUtils.line(alertLabel));
		viewer.setContentType("text/html");
		vb.add(UiUtils.line(viewer));
		getContentPane().add(vb, BorderLayout.NORTH);
	}

	public MasterPictureFrame load(MasterSnapshotPO ms) {
		// The fetch and all label and pane updates are queued on the Swing event thread, so load
		// returns the frame at once for chaining.
		SwingUtilities.invokeLater(()->{
			EcResult<MasterPicture> r_picture = ApiCall.master.picture(ms.srv.code, ms._idHex);
			if (!r_picture.ok()) {
				alertLabel.setText("加载失败：" + r_picture.getErrormsg());
				return;
			}
			alertLabel.setText("加载成功！");

			MasterPicture mp = r_picture.getData();
			viewer.setText(toMainText(mp));
		});

		return this;
	}

	/**
	 * Sections are joined in a fixed order, with a br tag between each pair and none after the
	 * last.
	 */
	private String toMainText(MasterPicture mp) {
		String BR = "<br>";
		StringBuffer sb = new StringBuffer();
		sb.append("<html>");
		sb.append(toProfileText(mp));
		sb.append("<br>");
		sb.append(toAccountText(mp));
		sb.append("<br>");
		sb.append(toStatusText(mp));
		sb.append("<br>");
		sb.append(toWalletText(mp));
		sb.append("<br>");
		sb.append(toGiftCodeText(mp));
		sb.append("<br>");
		sb.append(toOther(mp, BR));
		sb.append("</html>");
		return sb.toString();
	}

	/**
	 * Renders a bold key, a full-width colon and the value by string concatenation, so a null
	 * value prints as "null"; KVC adds a trailing comma separator, which is why each section ends
	 * with a KV field.
	 */
	private static String KV(String k, Object v) {
		return "<b>" + k + "</b>：" + v;
	}

	private static String KVC(String k, Object v) {
		return "<b>" + k + "</b>：" + v + " ,  ";
	}

	private String toProfileText(MasterPicture mp) {
		String str = KVC("名字", mp.profile.name);
		str += KVC("性别", GD.Gender.description(mp.profile.gender));
		str += KVC("主角唯一ID", mp.masterIdHex);
		str += KVC("mid", mp.mid);
		str += KV("主角等级", mp.grow.level);

		return str;
	}

	private String toAccountText(MasterPicture mp) {
		String str = KVC("账户唯一ID", mp.account.uid);
		str += KVC("平台openid:", mp.account.openId);
		str += KV("所属服务器", mp.srv.name + "(" + mp.srv.code + ")");

		return str;
	}

	private String toStatusText(MasterPicture mp) {
		// The online flag is printed as true or false.
		String str = KVC("在线", mp.status.isOnline());
		str += KVC("最近活跃时间", DateTools.format(mp.status.activeTime));
		str += KVC("创建时间", DateTools.format(mp.status.createTime));
		str += KV("累计登录天数", mp.status.loginDays);

		return str;
	}

	private String toWalletText(MasterPicture mp) {
		String str = KVC("金币", mp.wallet.m0);
		str += KVC("元宝", mp.wallet.m1);
		str += KV("友情点", mp.wallet.friendship);

		return str;
	}

	private String toGiftCodeText(MasterPicture mp) {
		String str = "已领取的礼包码：";
		// A null gift-code list prints only the heading. Each code, including the last, is
		// followed by ", ", so codes A and B give "A, B, ".
		if (mp.giftCodeGot!=null) {
			for (String code : mp.giftCodeGot)
				str += code + ", ";
		}
		return str;
	}

	private String toOther(MasterPicture mp, String BR) {
		String str = KVC("注册ID", mp.archive.regIP);
		str += KV("累积充值金额(元)", mp.pay.sum);
		return str;
	}
}
