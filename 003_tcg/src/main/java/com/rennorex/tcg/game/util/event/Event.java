package com.rennorex.tcg.game.util.event;

/**
 * What a Dispatcher hands to the listeners registered for its type.
 */
public class Event {
  public String type;
}
