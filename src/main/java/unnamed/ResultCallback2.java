/*
 * Callback that receives a b51 value and an int result code.
 */
package unnamed;

public interface ResultCallback2 {
    public void onResult(b51 intent, int resultCode);
}
