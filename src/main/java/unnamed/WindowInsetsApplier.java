/*
 * InsetsBinder subclass that writes each inset type into the inherited platformBuilder. It maps
 * the type through InsetsTypeMapper and converts the insets to their platform form.
 */
package unnamed;

public final class WindowInsetsApplier extends InsetsBinder {
    public WindowInsetsApplier() {
    }

    @Override
    public void applyInsets(int i, InsetsCompat insets) {
        platformBuilder.setInsets(InsetsTypeMapper.toPlatformType(i), insets.toPlatformInsets());
    }

    public WindowInsetsApplier(WindowInsetsData windowInsetsData) {
        super(windowInsetsData);
    }
}
