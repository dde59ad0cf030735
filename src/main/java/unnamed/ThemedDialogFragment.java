/*
 * A DialogFragment that builds its dialog as a CompatDialog with the fragment's theme and applies
 * the style in setupDialog on that dialog itself. Dialogs of any other class use the superclass
 * setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class ThemedDialogFragment extends androidx.fragment.app.DialogFragment {
    public ThemedDialogFragment() {
    }

    public ThemedDialogFragment(int i) {
        super(i);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new CompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof CompatDialog) {
            CompatDialog napDialog = (CompatDialog) dialog;
            // Styles 1 and 2 only request window feature 1. Style 3 also adds window flags 24
            // first. Any other style leaves the dialog unchanged.
            if (i != 1 && i != 2) {
                if (i != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }
            napDialog.supportRequestWindowFeature(1);
        } else {
            super.setupDialog(dialog, i);
        }
    }
}
