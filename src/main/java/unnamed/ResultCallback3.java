/*
 * A callback that receives an integer result code together with an untyped payload object.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult2(int code, Object result);
}
