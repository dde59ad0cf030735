package unnamed;

/**
 * Hilt base of ExpenseCategoryFragment; the injection is BaseFragment's.
 */
public abstract class ExpenseCategoryFragmentBase extends BaseFragment {
}
