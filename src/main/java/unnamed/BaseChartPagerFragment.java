package unnamed;

/**
 * Hilt base of the chart pager fragment; the injection is BaseFragment's.
 */
public abstract class BaseChartPagerFragment extends BaseFragment {
}
