/*
 * Callback for dispatched events, identified by a uuid string for replacement.
 */
package com.rennorex.tcg.game.util.event;

public interface Listener {
  public void fire(Event event);
  public String uuid();
}
