/*
 * Copies one player's master document from its own zone's database into a zone the operator picks.
 * The player comes from the shared MasterTarGetter and the target zone from a selector dialog.
 * doCopy resolves both zones to Mongo collections, loads the source document by id, appends a copy
 * log entry, rewrites its zone code and then updates or inserts it in the target.
 */
package com.rennorex.tcg.officer.apps.master.cmd;

import com.mongodb.client.result.UpdateResult;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.cloud.CloudMongo;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.po.log.LogPO;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.srv.game.SrvGameSelector;
import com.rennorex.tcg.srv.SrvGame;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;

public class MasterCopyCmdPanel extends JPanel {
	private MasterTarGetter mtg;

	public MasterCopyCmdPanel(MasterTarGetter mtg) {
		this.mtg = mtg;
		setLayout(new BorderLayout());
		Box vb = Box.createVerticalBox();

		JButton tarSelectBtn = new JButton("选择目标区服（即 想要拷贝到哪个区）");
		tarSelectBtn.addActionListener(e->{
			SrvGameSelector.getInstance().setVisible(true, (zoneList)->{
				// Only the first zone returned by the selector is kept; an empty selection leaves
				// the previous target and its label unchanged.
				if (zoneList.size()>0) {
					this.targetZone = zoneList.get(0);
					targetZoneLabel.setText("目标："+targetZone.getName()+"("+targetZone.getCode()+")");
				}
			});
		});
		vb.add(tarSelectBtn);

		vb.add(targetZoneLabel);

		JButton copyBtn = new JButton("执行拷贝");
		copyBtn.addActionListener(e->doCopy());
		vb.add(copyBtn);

		add(vb, BorderLayout.CENTER);
	}

	private SrvGame targetZone;
	private JLabel targetZoneLabel = new JLabel();

	private void doCopy() {
		// existTar(true) already alerts when no player is chosen, so this path just returns
		// without a second message.
		if (mtg.existTar(true)) {
			if (targetZone==null) {
				ApiCall.alertFail("选择目标区服", "过程中查找失败");
				return;
			}
			MasterSnapshotPO ms = mtg.getTar();
			MgCollection src = getMasterMgCollection(ms.srv.code);
			MgCollection tar = getMasterMgCollection(targetZone.getCode());
			if (src==null || tar==null) {
				ApiCall.alertFail("获取master集合", "过程中查找失败");
				return;
			}

			MasterPO master = src.find.byId(MasterPO.class, ms._idHex);
			if (null==master) {//源库没有 直接退出
				ApiCall.alertFail("没有找到MasterPO", "过程中查找失败");
				return;
			}
			// A document stored without a log gets a fresh one bound to this master before the
			// copy entry is written.
			if (master.log==null) {
				master.log = new LogPO();
				master.log.initialize(master);
			}
			master.log.log("角色复制", "从 "+ms.srv.name+"("+ms.srv.code+")复制到了 "+targetZone.getName()+"("+targetZone.getCode()+")");
			// The zone code changes only on the in-memory object; nothing is written back to the
			// source collection.
			master.srv.code = targetZone.getCode();
			MasterPO masterOld = tar.find.byId(MasterPO.class, master._idHex);
			// Checks the target for the same id: an existing document is replaced whole, otherwise
			// the copy is inserted as new.
			if (masterOld!=null) {
				UpdateResult ur = tar.update.whole(master);
				ApiCall.alertSuccess("match="+ur.getMatchedCount()+",mod="+ur.getModifiedCount(), "执行了目标库的update");
			}else {
				tar.insert.one(master);
				ApiCall.alertSuccess("插入了新的数据", "执行了目标库的insert");
			}
		}
	}

	/**
	 * Resolves a zone code to its master collection. It looks up the zone, finds the Mongo config
	 * whose code equals the zone's Mongo code, then points that config at the zone's database and
	 * the "master" collection. Any failed API call or missing config yields null.
	 */
	private MgCollection getMasterMgCollection(String zoneCode) {
		EcResult<SrvGame> r_zone = ApiCall.console.srv.game.byCode(WebApiAuth.LOGIN, zoneCode);
		if (!r_zone.ok())return  null;
		SrvGame zone = r_zone.getData();

		EcResult<List<CloudMongo>> r_mongoList = ApiCall.console.cloud.mongo.list(WebApiAuth.LOGIN);
		if (!r_mongoList.ok())return  null;

		CloudMongo gsMongo = null;
		for (CloudMongo mongo : r_mongoList.getData()) {
			if (StringUtils.equals(mongo.code, zone.getMongoCode())) {
				gsMongo = mongo;
				break;
			}
		}
		if (gsMongo==null)return  null;

		MongoConf mc = new MongoConf().read(gsMongo.conf);
		mc.database = CommonDef.getDbNameForMongo(zone.getCode());
		mc.collection = "master";

		return mc.buildMgCollection();
	}


}
