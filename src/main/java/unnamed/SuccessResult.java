/*
 * A Result subtype whose only behaviour is that it prints as SUCCESS.
 */
package unnamed;

public final class SuccessResult extends Result {
   @Override
   public final String toString() {
      return "SUCCESS";
   }
}
