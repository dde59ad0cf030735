package unnamed;

/**
 * Hilt base of ExpenseFragment; the injection is BaseFragment's.
 */
public abstract class Hilt_ExpenseFragment extends BaseFragment {
}
