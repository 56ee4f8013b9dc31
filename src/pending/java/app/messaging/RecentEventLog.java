/*
 * Keeps at most the 20 most recent events in a bounded queue, evicting the oldest when it is full;
 * toString prints the queue's contents.
 */
package app.messaging;

import com.facebook.drawee.components.DraweeEventTracker$Event;

import java.util.concurrent.ArrayBlockingQueue;

public final class RecentEventLog {
  public static final RecentEventLog INSTANCE = new RecentEventLog();

  public static final boolean ENABLED;

  static {
    ENABLED = true;
  }

  public final ArrayBlockingQueue<DraweeEventTracker$Event> mEvents = new ArrayBlockingQueue<>(20);

  public final void log(DraweeEventTracker$Event event) {
    if (ENABLED) {
      // offer fails only while the queue is full. Each failure drops the head and tries again, and
      // after five evictions with the queue still full, the new event is discarded.
      int retries = 5;
      while (!mEvents.offer(event)) {
        if (retries <= 0) {
          return;
        }
        mEvents.poll();
        retries--;
      }
    }
  }

  @Override
  public final String toString() {
    return mEvents.toString();
  }
}
