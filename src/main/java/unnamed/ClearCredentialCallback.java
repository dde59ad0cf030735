/*
 * Credential-manager callback that continues into the view model's Google credential request with
 * the stored context, whether clearing succeeds or fails.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialException;

import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;

/**
 * After the stored credential state is cleared, or could not be, Google sign-in asks for a
 * credential.
 */
public final class ClearCredentialCallback implements CredentialManagerCallback<Void, ClearCredentialException> {
    public final WelcomeViewModel viewModel;
    /**
     * Used for the credential request, so it must stay valid until the callback fires.
     */
    public final Context context;

    public ClearCredentialCallback(WelcomeViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onResult(Void result) {
        WelcomeViewModel.accessRequestGoogleCredential(viewModel, context);
    }

    @Override
    public void onError(ClearCredentialException e) {
        // The error is dropped: a failed clear leads to the same request as a successful one.
        WelcomeViewModel.accessRequestGoogleCredential(viewModel, context);
    }
}
