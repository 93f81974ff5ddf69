/*
 * Base for persisted parts of a master record. initialize links the owning master, which is kept
 * out of JSON along with the logger. onCreate, update, onEnter and offline are empty hooks for
 * subclasses.
 */
package com.rennorex.tcg.game.base;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MPO implements IMongoPO {
	
	@JsonIgnore
	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@JsonIgnore
	public MasterPO master;

	public void initialize(MasterPO master) {
		this.master = master;
	}
	
	public void onCreate() {}
	
	public void update() {}
	
	public void onEnter() {}
	
	public void offline() {}	
}
