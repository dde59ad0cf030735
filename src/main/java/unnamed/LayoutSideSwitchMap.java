package unnamed;

// Maps LayoutSide ordinals to the case labels of switches over LayoutSide.
public abstract class LayoutSideSwitchMap {
    public static final int[] SWITCH_MAP = new int[LayoutSide.values().length];

    static {
        // Each entry is guarded on its own, so a missing constant leaves its slot 0 and the rest
        // still fill.
        try {
            SWITCH_MAP[LayoutSide.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[LayoutSide.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[LayoutSide.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
