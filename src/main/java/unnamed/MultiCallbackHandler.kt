/*
 * Turns a tap on a pie-chart slice into a short toast that describes the matching statistics
 * record. The chart library calls onValueSelected, and the handler reads the records, the user and
 * the currency map from the fragment's view model through its static accessors, then shows the
 * text through the fragment's activity.
 */
package unnamed

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belrorex.miexpenses.application.enumeration.ExpenseType
import com.belrorex.miexpenses.application.enumeration.FuelType
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPieChartFragment
import com.belrorex.miexpenses.application.service.ConverterService
import com.belrorex.miexpenses.application.util.Common

/**
 * The pie chart's value listener: target must be the StatisticsPieChartFragment it serves, or
 * onValueSelected fails at the cast.
 */
class MultiCallbackHandler :
  OnChartValueSelectedListener {
  @JvmField
  var target: Any? = null

  constructor(value: Any?) {
    target = value
  }

  constructor()

  override fun onValueSelected(
    e: Entry?,
    h: Highlight?,
  ) {
    val th = target as StatisticsPieChartFragment
    if (e == null) {
      return
    }

    // The highlight's x value, cut to an Int, indexes the record list, so x 2.0 picks the third
    // record.
    val record = StatisticsPieChartFragment.accessViewModel(th).statisticsRecordsValue[h!!.x.toInt()]
    // If the user or the currency map has not loaded yet, no toast is shown.
    val user = StatisticsPieChartFragment.accessViewModel(th).user.value ?: return
    val currencyMap = StatisticsPieChartFragment.accessViewModel(th).currencyMapID.value ?: return

    // Fuel records add volume and unit: kWh for electric, otherwise the short array entry at the
    // user's volume-system ordinal.
    val toastText =
      "${StatisticsPieChartFragment.accessExpenseCategoryName(th, record)}: " +
        "${
          ConverterService.displaySmartDouble(
            record.cost,
            "0.00",
          )
        }" +
        " ${currencyMap[user.currency_fk]!!.iso}" +
        " ${
          if (ExpenseType.Fuel == record.expenseType) {
            "${
              ConverterService.displaySmartDouble(
                record.volume,
                "0.00",
              )
            }" +
              " ${
                if (FuelType.Electric == record.fuelType) {
                  th.getString(StringResources.general_volume_type_electric_kwh)
                } else {
                  th.resources.getStringArray(ArrayRes.VolumeTypeShortArray)[user.volumeUnitSystem.ordinal]
                }
              }"
          } else {
            ""
          }
        }"

    // Toast を表示
    Common.showToastShort(
      toastText,
      StatisticsPieChartFragment.accessActivity(th),
    )
  }

  /**
   * Clearing the selection does nothing.
   */
  override fun onNothingSelected() {}
}
