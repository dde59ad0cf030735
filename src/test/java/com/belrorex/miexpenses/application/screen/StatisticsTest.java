/*
 * Seeds one vehicle with three expenses, opens the statistics pages on their All time tab and
 * checks the summary figures, then the category split of the pie chart. The tab loop selects by
 * visible label, so tab order does not matter, and the text helper reads every figure checked.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belrorex.miexpenses.AppHost;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private static String text(MainScreen main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void allTimeFiguresAndPieChart() {
        AppHost.prepare();
        User user = AppHost.user("stats@example.com");
        Vehicle car = AppHost.vehicle(user, "Focus", 1000);
        AppHost.expense(car, 0, 60, 1000, 40, 20);
        AppHost.expense(car, 0, 45, 1500, 30, 10);
        AppHost.expense(car, 1, 120, 1500, 0, 5);
        MainScreen main = AppHost.signIn("stats@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_statistics, "StatisticsPagerFragment");
        TabLayout tabs = main.findViewById(IdRes.tab_layout);
        // Tabs appear only after loading, so the loop waits for more than one before looking for
        // the label.
        AppHost.await(() -> tabs.getTabCount() > 1);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("All time".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        // The record count reaching 3 marks the all-time figures as filled in; the other figures
        // are read only after it.
        AppHost.await(() -> main.findViewById(IdRes.totalRecordsValueTextView) != null
                && "3".equals(text(main, IdRes.totalRecordsValueTextView)));
        // three records, 500 km between the full tanks, 30 l over them
        assertEquals("Total spent, EUR", text(main, IdRes.totalSpentTextView));
        // 225 is 60 + 45 + 120, the three amounts seeded above; 225 over the 500 km asserted next
        // gives 0.45 EUR per km, and 30 l over 500 km gives 6 l/100 km.
        assertEquals("225", text(main, IdRes.totalSpentValueTextView));
        assertEquals("500 km", text(main, IdRes.totalPathValueTextView));
        assertEquals("0.45 EUR", text(main, IdRes.pathCostValueTextView));
        assertEquals("Diesel", text(main, IdRes.consumption1TextView));
        assertEquals("6 l/100 km", text(main, IdRes.consumptionValue1TextView));
        // the pie chart of the period has a slice per category
        shadowOf(main).clickMenuItem(IdRes.menu_action_pie_chart);
        AppHost.shows(main, "StatisticsPieChartFragment");
        PieChart chart = main.findViewById(IdRes.chart);
        AppHost.await(() -> chart.getData() != null);
        List<String> slices = new ArrayList<>();
        for (PieEntry entry : chart.getData().getDataSets().get(0).getEntries()) {
            // Entry values are shares in percent, rounded to whole numbers: 120 of 225 is 53.3 and
            // 60 + 45 = 105 of 225 is 46.7, giving Service 53 and Diesel 47 in the chart's own
            // entry order.
            slices.add(entry.getLabel() + " " + Math.round(entry.getValue()));
        }
        assertEquals(List.of("Service 53", "Diesel 47"), slices);
    }
}
