package unnamed;

/**
 * Hilt base of VehicleWorldListFragment; the injection is BaseFragment's.
 */
public abstract class VehicleWorldListFragmentBase extends BaseFragment {
}
