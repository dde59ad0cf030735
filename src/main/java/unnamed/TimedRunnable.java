/*
 * Abstract Runnable base carrying a delayMillis value and a repeating flag, both mutable after
 * construction.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
   public long delayMillis;
   public boolean repeating;

   public TimedRunnable(long delayMillis, boolean repeating) {
      this.delayMillis = delayMillis;
      this.repeating = repeating;
   }
}
