/*
 * Lets command panels read the selected player and check that one was chosen.
 */
package com.rennorex.tcg.officer.apps.master.cmd;

import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

public interface MasterTarGetter {
	MasterSnapshotPO getTar();
	boolean existTar(boolean needAlertIfNull);
}
