package unnamed;

/**
 * Hilt base of pager fragments; the injection is BaseFragment's.
 */
public abstract class BasePagerFragment extends BaseFragment {
}
