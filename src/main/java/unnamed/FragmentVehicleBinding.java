/*
 * Collects a CoordinatorLayout root and thirty-seven child views of one form: AutoCompleteTextView
 * and TextInputEditText inputs with their TextInputLayout wrappers, image buttons, cards,
 * separators and a progress indicator. The constructor stores each argument in the field of the
 * same name and does no lookup or check. getRoot and the public rootView field give the same
 * object.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentVehicleBinding {
    /**
     * Public here, so callers can reach the root either directly or through getRoot, and both give
     * the same reference.
     */
    public final CoordinatorLayout rootView;

    /**
     * brandNameEditText and modelNameEditText are AutoCompleteTextView, the only inputs here that
     * can take a suggestion list through setAdapter. The rest are TextInputEditText.
     */
    public final AutoCompleteTextView brandNameEditText;

    public final TextInputLayout brandNameEditTextLayout;

    /**
     * brandNameImageButton, modelNameImageButton, volume1ImageButton and volume2ImageButton all
     * share the type AppCompatImageButton, so nothing but parameter order tells them apart.
     */
    public final AppCompatImageButton brandNameImageButton;

    public final TextInputEditText engineVolumeEditText;

    public final TextInputLayout engineVolumeEditTextInputLayout;

    public final MaterialCardView fuelBlockCardView;

    public final TextInputEditText fuelTankCountEditText;

    public final TextInputLayout fuelTankCountEditTextLayout;

    /**
     * fuelTankVolume1EditText and fuelTankVolume2EditText, with their layouts, are separate
     * fields, and nothing in this class links them to fuelTankCountEditText.
     */
    public final TextInputEditText fuelTankVolume1EditText;

    public final TextInputLayout fuelTankVolume1EditTextLayout;

    public final TextInputEditText fuelTankVolume2EditText;

    public final TextInputLayout fuelTankVolume2EditTextLayout;

    public final TextInputLayout fuelType1EditTextLayout;

    public final TextInputEditText fuelType2EditText;

    /**
     * fuelType2EditText and fuelTypeEditText are both TextInputEditText, and
     * fuelType1EditTextLayout and fuelType2EditTextLayout are both TextInputLayout. The
     * constructor keeps each one as passed.
     */
    public final TextInputLayout fuelType2EditTextLayout;

    public final TextInputEditText fuelTypeEditText;

    public final TextInputEditText mileageEditText;

    /**
     * Wrapper names end in EditTextInputLayout, EditTextLayout or TextInputLayout, as with
     * vinTextInputLayout. Search by prefix, not suffix, to find an input's wrapper.
     */
    public final TextInputLayout mileageEditTextInputLayout;

    public final AutoCompleteTextView modelNameEditText;

    public final TextInputLayout modelNameEditTextLayout;

    public final AppCompatImageButton modelNameImageButton;

    public final TextInputEditText plateNumberEditText;

    public final TextInputLayout plateNumberEditTextInputLayout;

    public final TextInputEditText releaseYearEditText;

    public final TextInputLayout releaseYearEditTextInputLayout;

    /**
     * separatorFuelBlock and vehicleTypeSeparatorView are plain View, so only View methods such as
     * setVisibility are reachable without a cast.
     */
    public final View separatorFuelBlock;

    public final MaterialCardView vehicleDetailsCardView;

    /**
     * The only progress indicator in this binding.
     */
    public final LinearProgressIndicator vehicleProgressIndicator;

    public final TextInputEditText vehicleTitleEditText;

    public final TextInputLayout vehicleTitleEditTextLayout;

    public final TextInputEditText vehicleTypeEditText;

    public final TextInputLayout vehicleTypeEditTextLayout;

    public final View vehicleTypeSeparatorView;

    public final TextInputEditText vinEditText;

    public final TextInputLayout vinTextInputLayout;

    public final AppCompatImageButton volume1ImageButton;

    public final AppCompatImageButton volume2ImageButton;

    /**
     * Thirty-eight parameters, most of them TextInputEditText or TextInputLayout, so a misplaced
     * argument of the same type compiles and binds the wrong view. The caller must follow this
     * order exactly; it matches the field order above.
     */
    public FragmentVehicleBinding(CoordinatorLayout rootView, AutoCompleteTextView brandNameEditText, TextInputLayout brandNameEditTextLayout, AppCompatImageButton brandNameImageButton, TextInputEditText engineVolumeEditText, TextInputLayout engineVolumeEditTextInputLayout, MaterialCardView fuelBlockCardView, TextInputEditText fuelTankCountEditText, TextInputLayout fuelTankCountEditTextLayout, TextInputEditText fuelTankVolume1EditText, TextInputLayout fuelTankVolume1EditTextLayout, TextInputEditText fuelTankVolume2EditText, TextInputLayout fuelTankVolume2EditTextLayout, TextInputLayout fuelType1EditTextLayout, TextInputEditText fuelType2EditText, TextInputLayout fuelType2EditTextLayout, TextInputEditText fuelTypeEditText, TextInputEditText mileageEditText, TextInputLayout mileageEditTextInputLayout, AutoCompleteTextView modelNameEditText, TextInputLayout modelNameEditTextLayout, AppCompatImageButton modelNameImageButton, TextInputEditText plateNumberEditText, TextInputLayout plateNumberEditTextInputLayout, TextInputEditText releaseYearEditText, TextInputLayout releaseYearEditTextInputLayout, View separatorFuelBlock, MaterialCardView vehicleDetailsCardView, LinearProgressIndicator vehicleProgressIndicator, TextInputEditText vehicleTitleEditText, TextInputLayout vehicleTitleEditTextLayout, TextInputEditText vehicleTypeEditText, TextInputLayout vehicleTypeEditTextLayout, View vehicleTypeSeparatorView, TextInputEditText vinEditText, TextInputLayout vinTextInputLayout, AppCompatImageButton volume1ImageButton, AppCompatImageButton volume2ImageButton) {
        this.rootView = rootView;
        this.brandNameEditText = brandNameEditText;
        this.brandNameEditTextLayout = brandNameEditTextLayout;
        this.brandNameImageButton = brandNameImageButton;
        this.engineVolumeEditText = engineVolumeEditText;
        this.engineVolumeEditTextInputLayout = engineVolumeEditTextInputLayout;
        this.fuelBlockCardView = fuelBlockCardView;
        this.fuelTankCountEditText = fuelTankCountEditText;
        this.fuelTankCountEditTextLayout = fuelTankCountEditTextLayout;
        this.fuelTankVolume1EditText = fuelTankVolume1EditText;
        this.fuelTankVolume1EditTextLayout = fuelTankVolume1EditTextLayout;
        this.fuelTankVolume2EditText = fuelTankVolume2EditText;
        this.fuelTankVolume2EditTextLayout = fuelTankVolume2EditTextLayout;
        this.fuelType1EditTextLayout = fuelType1EditTextLayout;
        this.fuelType2EditText = fuelType2EditText;
        this.fuelType2EditTextLayout = fuelType2EditTextLayout;
        this.fuelTypeEditText = fuelTypeEditText;
        this.mileageEditText = mileageEditText;
        this.mileageEditTextInputLayout = mileageEditTextInputLayout;
        this.modelNameEditText = modelNameEditText;
        this.modelNameEditTextLayout = modelNameEditTextLayout;
        this.modelNameImageButton = modelNameImageButton;
        this.plateNumberEditText = plateNumberEditText;
        this.plateNumberEditTextInputLayout = plateNumberEditTextInputLayout;
        this.releaseYearEditText = releaseYearEditText;
        this.releaseYearEditTextInputLayout = releaseYearEditTextInputLayout;
        this.separatorFuelBlock = separatorFuelBlock;
        this.vehicleDetailsCardView = vehicleDetailsCardView;
        this.vehicleProgressIndicator = vehicleProgressIndicator;
        this.vehicleTitleEditText = vehicleTitleEditText;
        this.vehicleTitleEditTextLayout = vehicleTitleEditTextLayout;
        this.vehicleTypeEditText = vehicleTypeEditText;
        this.vehicleTypeEditTextLayout = vehicleTypeEditTextLayout;
        this.vehicleTypeSeparatorView = vehicleTypeSeparatorView;
        this.vinEditText = vinEditText;
        this.vinTextInputLayout = vinTextInputLayout;
        this.volume1ImageButton = volume1ImageButton;
        this.volume2ImageButton = volume2ImageButton;
    }

    /**
     * Returns the same object as the public rootView field.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
