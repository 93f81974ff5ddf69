/*
 * Delivers events by type string to listeners held through weak references, so registering a
 * listener does not keep it alive. Each listener is wrapped in an ELP record. Adding a listener
 * drops cleared records and any earlier record with the same type and listener uuid. Dispatch
 * fires every record whose type matches the event.
 */
package com.rennorex.tcg.game.util.event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Dispatcher {

  /**
   * Counts records whose listener has not been garbage-collected; cleared records still in the
   * list are not counted.
   */
  public synchronized int activeCount() {
    int count = 0;
    for (ELP pack : this.weakPacks) {
      if (pack.valid()) {
        count++;
      }
    }
    return count;
  }
  /**
   * Pairs an event type with a weak listener reference and the listener's uuid, which is captured
   * at construction so matching still works after the listener is gone.
   */
  public static class ELP {
    private String uuid;
    public String type;
    public WeakReference<Listener> listenerRef;
    public ELP(String type, Listener listener) {
      this.type = type;
      this.listenerRef = new WeakReference<>(listener);
      this.uuid = listener.uuid();
    }
    public void fire(Event event) {
      Listener listener = this.listenerRef.get();
      if (listener != null) {
        listener.fire(event);
      }
    }
    /**
     * 检测监听器是否有效
     */
    public boolean valid() {
      return null != this.listenerRef.get();
    }
    /**
     * Two records match when both type and uuid are equal, with null matching null.
     */
    public boolean similar(ELP pack) {
      if (StringUtils.equals(this.type, pack.type) && StringUtils.equals(this.uuid, pack.uuid)) {
        return true;
      }
      return false;
    }
  }

  protected ArrayList<ELP> weakPacks = new ArrayList<>();

  private void checkValid() {
    Iterator<ELP> iter = this.weakPacks.iterator();
    while (iter.hasNext()) {
      ELP p = iter.next();
      if (!p.valid()) {
        iter.remove();
      }
    }
  }

  /**
   * Adding a listener again under the same type replaces its old record and moves it to the end of
   * the list.
   */
  public synchronized void addListener(String type, Listener listener) {
    ELP pack = new ELP(type, listener);
    Iterator<ELP> iter = this.weakPacks.iterator();
    while (iter.hasNext()) {
      ELP old = iter.next();
      if (!old.valid()) {
        iter.remove();
        continue;
      }
      if (old.similar(pack)) {
        iter.remove();
      }
    }
    this.weakPacks.add(pack);
  }

  public synchronized boolean dispatch(Event event) {
    // Loops over a snapshot, so a listener that registers others from inside fire, which the
    // reentrant lock allows on the same thread, does not change the list being iterated. Listeners
    // added this way miss the current event.
    List<ELP> cp = new ArrayList<>();
    for (ELP pack : weakPacks) {
      cp.add(pack);
    }
    for (ELP pack : cp) {
      if (StringUtils.equals(event.type, pack.type)) {
        pack.fire(event);
      }
    }
    return true;
  }

}
