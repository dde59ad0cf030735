/*
 * Drives the expense chart screen of a vehicle with two fill-ups and one service, then reads back
 * the plotted points. The tab helper selects a chart tab and waits until its chart holds data. The
 * figures helper flattens that data into comparable strings, so each assertion lists exactly the
 * points a chart shows.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ExpenseChartTest {
    /**
     * Walks the data sets in order and each set's entries in order, giving "label x:y"; the bar
     * chart's set has an empty label, so its strings start with a space.
     */
    private static List<String> figures(Chart<?> chart) {
        List<String> out = new ArrayList<>();
        for (IDataSet<? extends Entry> set : chart.getData().getDataSets()) {
            for (Entry entry : set.getEntries()) {
                out.add(set.getLabel() + " " + entry.getX() + ":" + entry.getY());
            }
        }
        return out;
    }

    private static Chart<?> tab(MainScreen main, TabLayout tabs, int index, int chart) {
        tabs.getTabAt(index).select();
        // The chart is looked up again on every check, so the wait ends only once a view with that
        // id exists and has data set.
        AppHost.await(() -> ((Chart<?>) main.findViewById(chart)) != null && ((Chart<?>) main.findViewById(chart)).getData() != null);
        return main.findViewById(chart);
    }

    @Test
    public void chartsOfAVehicle() {
        AppHost.prepare();
        User user = AppHost.user("charts@example.com");
        Vehicle car = AppHost.vehicle(user, "Ceed", 1000);
        AppHost.expense(car, 0, 60, 1000, 40, 40);
        AppHost.expense(car, 0, 45, 1500, 30, 10);
        AppHost.expense(car, 1, 120, 1500, 0, 5);
        MainScreen main = AppHost.signIn("charts@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_expense_list, "ExpenseListPagerFragment");
        shadowOf(main).clickMenuItem(IdRes.menu_action_expense_chart);
        AppHost.shows(main, "ExpenseChartPagerFragment");
        TabLayout tabs = main.findViewById(IdRes.tab_layout);
        // All three tabs must exist before tab() selects indexes 0 to 2; on the first tab, month 2
        // sums 45 + 120 = 165.
        AppHost.await(() -> tabs.getTabCount() == 3);
        // monthly charges: November's first fill-up, December's fill-up and service
        assertEquals(List.of(" 1.0:60.0", " 2.0:165.0"), figures(tab(main, tabs, 0, IdRes.barChart)));
        // fuel consumption after the second full tank: 30 l over 500 km
        List<String> consumption = figures(tab(main, tabs, 1, IdRes.lineChart));
        // Only the last consumption point is checked: 30 / 500 * 100 = 6. On the price tab, 60 /
        // 40 and 45 / 30 both give 1.5.
        assertEquals("Diesel 1.0:6.0", consumption.get(consumption.size() - 1));
        // fuel price per litre of each fill-up
        assertEquals(List.of("Diesel 1.0:1.5", "Diesel 2.0:1.5"), figures(tab(main, tabs, 2, IdRes.lineChart)));
    }
}
