package unnamed;

/**
 * Hilt base of ExpenseFragment; the injection is BaseFragment's.
 */
public abstract class x90 extends BaseFragment {
}
