package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeTwoFragment;

/**
 * Follows the welcome pager: the step bar shows the page reached out of the pages, and the setup
 * page is refreshed when it is shown.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WelcomeScreen screen;
    public final int pages;

    public PageChangeCallback(WelcomeScreen screen, int pages) {
        this.screen = screen;
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        WelcomeScreen.accessStepProgressBar(screen).setProgress((position + 1) * 100 / pages);
        if (position == 1) {
            WelcomeTwoFragment fragment = WelcomeScreen.accessWelcomeTwoFragment(screen);
            if (fragment != null) {
                fragment.onPageSelected();
            }
        }
    }
}
