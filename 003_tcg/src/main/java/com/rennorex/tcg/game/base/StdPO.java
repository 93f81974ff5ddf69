/*
 * Persisted child object with a JSON-excluded link to its parent, which initialize sets.
 */
package com.rennorex.tcg.game.base;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.mongo.IMongoPO;

public class StdPO<T extends IMongoPO> implements IMongoPO {
	
	@JsonIgnore
	protected T parent;
	
	public void initialize(T parent) {
		this.parent = parent;
	}
}
