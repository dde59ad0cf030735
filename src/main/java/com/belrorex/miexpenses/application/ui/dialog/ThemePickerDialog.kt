package com.belrorex.miexpenses.application.ui.dialog

import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import java.util.function.Consumer
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import unnamed.AttrIds2 as AppAttrResources
import androidx.appcompat.R.attr as LibraryAttrResources
import unnamed.StringResources
import unnamed.StyleResources

/**
 * Shows a picker dialog for theme selection.
 *
 * Each theme is listed with its name and four preview colors read from the
 * theme's own attributes:
 *   1. colorPrimary
 *   2. colorBackground
 *   3. theme_dependent_color_accent
 *   4. theme_dependent_color_card
 */
object ThemePickerDialog {

    /**
     * colors holds four entries in PREVIEW_ATTRS order.
     */
    data class ThemePalette(
        val key: String,
        val nameResId: Int,
        val colors: List<Int>,
    )

    /** Ordered map of theme key → style resource (null for system default). */
    private val THEME_STYLE_MAP: LinkedHashMap<String, Int?> = linkedMapOf(
        "SystemDefault" to null,
        "Dark"         to  StyleResources.DarkAppTheme,
        "Light"        to  StyleResources.LightAppTheme,
        "Accent"       to  StyleResources.AccentAppTheme,
        "DeepPurple"   to  StyleResources.DeepPurpleAppTheme,
        "Triad"        to  StyleResources.TriadAppTheme,
        "NeutralLight" to  StyleResources.NeutralLightAppTheme,
        "NeutralDark"  to  StyleResources.NeutralDarkAppTheme,
        "MaterialYou"  to  StyleResources.DynamicAppTheme,
    )

    /** Maps theme keys to their string resource IDs. */
    private val THEME_NAME_MAP: Map<String, Int> = mapOf(
        "SystemDefault" to StringResources.preferences_theme_system_default,
        "Dark"         to StringResources.preferences_theme_dark,
        "Light"        to StringResources.preferences_theme_light,
        "Accent"       to StringResources.preferences_theme_accent,
        "DeepPurple"   to StringResources.preferences_theme_deep_purple,
        "Triad"        to StringResources.preferences_theme_triad,
        "NeutralLight" to StringResources.preferences_theme_neutral_light,
        "NeutralDark"  to StringResources.preferences_theme_neutral_dark,
        "MaterialYou"  to StringResources.preferences_theme_material_you,
    )

    /** Attributes read for the preview colors: (colorPrimary, colorBackground, accent, card). */
    private val PREVIEW_ATTRS: IntArray = intArrayOf(
        LibraryAttrResources.colorPrimary,
        android.R.attr.colorBackground,
        AppAttrResources.theme_dependent_color_accent,
        AppAttrResources.theme_dependent_color_card,
    )

    /** Whether a theme entry should be skipped on this device (Material You needs API 31+). */
    private fun isUnsupportedMaterialYou(entry: Map.Entry<String, Int?>): Boolean {
        // Skipping this entry below API 31 removes it from the palette list, so list positions
        // shift by one for it.
        return entry.key == "MaterialYou" && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }

    /** Resolves colors for all supported themes from their style attributes. */
    private fun buildPalettes(context: Context): List<ThemePalette> =
        THEME_STYLE_MAP.entries
            .filterNot { isUnsupportedMaterialYou(it) }
            .map { entry -> createPalette(context, entry) }

    /** Resolves a single [ThemePalette] from a theme map entry. */
    private fun createPalette(context: Context, entry: Map.Entry<String, Int?>): ThemePalette {
        val key = entry.key
        val themeStyle = entry.value
        // Every key in THEME_STYLE_MAP must also be in THEME_NAME_MAP, or getValue throws
        // NoSuchElementException.
        return ThemePalette(
            key = key,
            nameResId = THEME_NAME_MAP.getValue(key),
            colors = resolveColors(context, themeStyle),
        )
    }

    /** Reads [PREVIEW_ATTRS] from a themed context, falling back to gray. */
    private fun resolveColors(context: Context, themeStyle: Int?): List<Int> {
        // A null style reads the caller's current theme, so the system default entry previews
        // those colors.
        val wrapped = if (themeStyle != null) ContextThemeWrapper(context, themeStyle) else context
        val ta = wrapped.obtainStyledAttributes(PREVIEW_ATTRS)
        try {
            // Any attribute the theme does not define falls back to opaque gray. The literal is a
            // Long because it exceeds Int range, and toInt() keeps the ARGB bits.
            return PREVIEW_ATTRS.indices.map { ta.getColor(it, 0xFF888888.toInt()) }
        } finally {
            // Recycling in finally returns the TypedArray even if getColor throws.
            ta.recycle()
        }
    }

    /**
     * Lets Java callers use ThemePickerDialog.show(...) directly.
     */
    @JvmStatic
    fun show(context: Context, selectedKey: String, consumer: Consumer<String>) {
        val palettes = buildPalettes(context)
        val inflater = LayoutInflater.from(context)

        val adapter = ThemePickerAdapter(context, inflater, palettes, selectedKey)

        val dialog = AlertDialogBuilder(context)
            .setTitle(StringResources.preferences_theme)
            .setAdapter(adapter, null)
            .setNegativeButton(StringResources.general_button_cancel, null)
            .create()

        // Replaces the null listener given to setAdapter after create(). Index maps directly into
        // palettes because the adapter was built from the same list. If listView is null, no
        // listener is set and taps do nothing.
        dialog.listView?.onItemClickListener = AdapterView.OnItemClickListener {
            _: AdapterView<*>?, _: View?, index: Int, _: Long ->
            val palette = palettes[index]
            // Marks the new choice in the adapter before the consumer runs and the dialog is
            // dismissed.
            adapter.selectedKey = palette.key
            adapter.notifyDataSetChanged()
            consumer.accept(palette.key)
            dialog.dismiss()
        }

        dialog.show()
    }
}
