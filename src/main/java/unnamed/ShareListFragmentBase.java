package unnamed;

/**
 * Hilt base of ShareListFragment; the injection is BaseFragment's.
 */
public abstract class ShareListFragmentBase extends BaseFragment {
}
