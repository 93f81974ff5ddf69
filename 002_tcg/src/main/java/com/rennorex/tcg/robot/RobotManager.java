/*
 * Runs a load test as groupTotal batches of robot players on a fixed pool of groupNum threads. A
 * background thread submits the batches, so start returns immediately. Each task builds its
 * players under a shared lock, connects them through a BatchConnector, blocks until the batch
 * finishes, then sleeps groupWaiting. stop shuts the pool down and stops every registered
 * connector.
 */
package com.rennorex.tcg.robot;

import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.officer.apps.robot.RobotLog;
import com.rennorex.tcg.robot.base.ModuleTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RobotManager {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	private ExecutorService executor;

	private List<BatchConnector> connectorList = new ArrayList<>();
	private ReentrantLock exeLock = new ReentrantLock();
	
	public void start(RobotParam param) {
		// A batch checks its own run's pool, so a stopped run's batch never joins a later run.
		ExecutorService executor = Executors.newFixedThreadPool(param.groupNum);
		this.executor = executor;
		ModuleTimer.start();
		
		new Thread(() -> {
			// With the defaults, groupTotal 10 and groupNum 10, all ten batches run at once with
			// 20 players each, 200 in total.
			for (int i = 0; i < param.groupTotal; i++) {
				int no = 1 + i;
				
				executor.submit(() -> {
					try {
						// 创建player时串行执行
						exeLock.lock();
						
						List<RobotPlayer> playerList = new ArrayList<>();
						for (int g = 0; g < param.groupSize; g++) {
							RobotPlayer player = new RobotPlayer(param);
							player.startInit();
							playerList.add(player);
						}
						
						exeLock.unlock();
						
						final String gateUrl = param.zt.gateNP.url(true);
						String batchName = "第" + no + "组";
						BatchConnector connector = new BatchConnector(batchName, playerList);
						connector.initialize(gateUrl);
						
						RobotLog.warn(""+batchName+"已初始化完成，即将启动");
						// The shutdown check and the add share this lock with stop. A batch is
						// therefore either stopped here or added before stop walks the list.
						synchronized (connectorList) {
							if (executor.isShutdown()) {
								connector.stop();
								return;
							}
							connectorList.add(connector);
						}
						connector.start();
						
						ThreadUtils.sleep(param.groupWaiting);
					} catch (Exception e) {
						logger.error("", e);
					} finally {
						// Releases the lock if player creation threw before the explicit unlock.
						if (exeLock.isHeldByCurrentThread()) {
							exeLock.unlock();
						}
					}
				});
			}
		}).start();
	}

	public void stop() {
		ModuleTimer.stop();
		
		if (executor != null) {
			executor.shutdownNow();
		}

		synchronized (connectorList) {
			for(BatchConnector connector : connectorList) {
				connector.stop();
			}

			connectorList.clear();
		}
	}

}
