/*
 * Forwards a dialog's dismiss event to the DialogFragment that owns it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public FragmentDismissListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment fragment = this.fragment;
        Dialog dialog = fragment.mDialog;
        // Forwarding is skipped when the fragment has no dialog, so onDismiss never receives null;
        // the fragment's own dialog is passed, not the incoming interface.
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
