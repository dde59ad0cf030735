/*
 * Holds the reminder form's views, each set once by the constructor and fixed after. The form is a
 * coordinator root with text inputs, each paired with its layout, plus a default-cost help button
 * and check box, a panel switch and a separator group. Screens read and write the fields directly
 * and use getRoot for the whole layout.
 */
package unnamed;

import android.widget.ImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class ReminderFragmentBinding {
    /**
     * Unlike the other bindings here, the root is public, so it can be read both directly and
     * through getRoot.
     */
    public final CoordinatorLayout rootView;

    /**
     * Each TextInputEditText comes with its TextInputLayout: the edit text holds the value, while
     * the layout is the Material wrapper that carries the hint and error text.
     */
    public final TextInputEditText defaultCostEditText;

    public final TextInputLayout defaultCostEditTextLayout;

    /**
     * Help button beside the default cost input.
     */
    public final ImageButton defaultCostHelpImageButton;

    /**
     * Check box tied to the default cost input.
     */
    public final MaterialCheckBox defaultCostIndicatorCheckBox;

    public final TextInputEditText reminderExpenseCategoryEditText;

    public final TextInputLayout reminderExpenseCategoryEditTextLayout;

    public final TextInputEditText reminderExpenseTypeEditText;

    public final TextInputLayout reminderExpenseTypeEditTextLayout;

    /**
     * The first and second inputs form a pair, each with its own layout like the other inputs.
     */
    public final TextInputEditText reminderFirstEditText;

    public final TextInputLayout reminderFirstEditTextLayout;

    /**
     * Material switch for the reminder panel.
     */
    public final SwitchMaterial reminderPanelSwitch;

    public final TextInputEditText reminderPeriodicityEditText;

    public final TextInputLayout reminderPeriodicityEditTextLayout;

    public final TextInputEditText reminderSecondEditText;

    public final TextInputLayout reminderSecondEditTextLayout;

    /**
     * Threshold input with its layout.
     */
    public final TextInputEditText reminderThresholdEditText;

    public final TextInputLayout reminderThresholdEditTextLayout;

    public final TextInputEditText reminderTitleEditText;

    public final TextInputLayout reminderTitleEditTextLayout;

    public final TextInputEditText reminderVehicleEditText;

    public final TextInputLayout reminderVehicleEditTextLayout;

    /**
     * A ConstraintLayout Group applies visibility and elevation to all of its referenced views
     * together, so the separator views can be shown or hidden in one call.
     */
    public final Group separatorGroup;

    /**
     * Takes the views in declaration order; many arguments share a type, so swapping two edit
     * texts or two layouts compiles without error and every caller must keep this order.
     */
    public ReminderFragmentBinding(CoordinatorLayout rootView, TextInputEditText defaultCostEditText, TextInputLayout defaultCostEditTextLayout, ImageButton defaultCostHelpImageButton, MaterialCheckBox defaultCostIndicatorCheckBox, TextInputEditText reminderExpenseCategoryEditText, TextInputLayout reminderExpenseCategoryEditTextLayout, TextInputEditText reminderExpenseTypeEditText, TextInputLayout reminderExpenseTypeEditTextLayout, TextInputEditText reminderFirstEditText, TextInputLayout reminderFirstEditTextLayout, SwitchMaterial reminderPanelSwitch, TextInputEditText reminderPeriodicityEditText, TextInputLayout reminderPeriodicityEditTextLayout, TextInputEditText reminderSecondEditText, TextInputLayout reminderSecondEditTextLayout, TextInputEditText reminderThresholdEditText, TextInputLayout reminderThresholdEditTextLayout, TextInputEditText reminderTitleEditText, TextInputLayout reminderTitleEditTextLayout, TextInputEditText reminderVehicleEditText, TextInputLayout reminderVehicleEditTextLayout, Group separatorGroup) {
        this.rootView = rootView;
        this.defaultCostEditText = defaultCostEditText;
        this.defaultCostEditTextLayout = defaultCostEditTextLayout;
        this.defaultCostHelpImageButton = defaultCostHelpImageButton;
        this.defaultCostIndicatorCheckBox = defaultCostIndicatorCheckBox;
        this.reminderExpenseCategoryEditText = reminderExpenseCategoryEditText;
        this.reminderExpenseCategoryEditTextLayout = reminderExpenseCategoryEditTextLayout;
        this.reminderExpenseTypeEditText = reminderExpenseTypeEditText;
        this.reminderExpenseTypeEditTextLayout = reminderExpenseTypeEditTextLayout;
        this.reminderFirstEditText = reminderFirstEditText;
        this.reminderFirstEditTextLayout = reminderFirstEditTextLayout;
        this.reminderPanelSwitch = reminderPanelSwitch;
        this.reminderPeriodicityEditText = reminderPeriodicityEditText;
        this.reminderPeriodicityEditTextLayout = reminderPeriodicityEditTextLayout;
        this.reminderSecondEditText = reminderSecondEditText;
        this.reminderSecondEditTextLayout = reminderSecondEditTextLayout;
        this.reminderThresholdEditText = reminderThresholdEditText;
        this.reminderThresholdEditTextLayout = reminderThresholdEditTextLayout;
        this.reminderTitleEditText = reminderTitleEditText;
        this.reminderTitleEditTextLayout = reminderTitleEditTextLayout;
        this.reminderVehicleEditText = reminderVehicleEditText;
        this.reminderVehicleEditTextLayout = reminderVehicleEditTextLayout;
        this.separatorGroup = separatorGroup;
    }

    /**
     * Returns the same root object as the public rootView field.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
