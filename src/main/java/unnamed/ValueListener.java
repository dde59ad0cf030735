/*
 * A callback for changes addressed by an int index: a new float value, a resize, or a removal.
 */
package unnamed;

public interface ValueListener {
    void onUpdated(int i, float f);

    void onResized(int i);

    void onRemoved(int i);
}
