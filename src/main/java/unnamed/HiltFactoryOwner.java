/*
 * Single-method interface that exposes a ScreenState through getHiltInternalFactoryFactory.
 */
package unnamed;

public interface HiltFactoryOwner {
    ScreenState getHiltInternalFactoryFactory();
}
