/*
 * Adapter for a list-style theme picker that turns each ThemePalette into a row. getView fills a
 * reused or newly inflated row with the theme's name, its check state and four coloured swatches.
 * The check state comes from comparing each palette key with the mutable selectedKey.
 */
package com.belrorex.miexpenses.application.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import unnamed.IdRes
import unnamed.LayoutResources

/**
 * The rows of the theme picker: each theme's name, its four preview colours and a radio button
 * checked for the selected theme.
 */
class ThemePickerAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val palettes: List<ThemePickerDialog.ThemePalette>,
    var selectedKey: String,
) : BaseAdapter() {

    override fun getCount(): Int = palettes.size

    override fun getItem(position: Int): ThemePickerDialog.ThemePalette = palettes[position]

    /**
     * The row position is the id, so ids are stable only while the palette list keeps its order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is refilled in full below, so no value from its earlier palette is left
        // on it.
        val row = convertView ?: inflater.inflate(LayoutResources.item_theme_picker, parent, false)
        val palette = palettes[position]
        ViewCompat.requireViewById<TextView>(row, IdRes.theme_name).text = context.getString(palette.nameResId)
        // selectedKey is read here on every bind, so a new value shows only on rows drawn after
        // the change.
        ViewCompat.requireViewById<RadioButton>(row, IdRes.theme_radio).isChecked = palette.key == selectedKey
        // The four swatch views are tinted from colors[0] to colors[3] in turn, so each palette
        // needs at least four colours.
        val swatches = intArrayOf(IdRes.color_swatch_1, IdRes.color_swatch_2, IdRes.color_swatch_3, IdRes.color_swatch_4)
        swatches.forEachIndexed { index, id ->
            ViewCompat.requireViewById<ImageView>(row, id).setColorFilter(palette.colors[index])
        }
        return row
    }
}
