/*
 * Receives the result of an asynchronous credential request and routes it into the welcome view
 * model through its static access methods, on both success and failure.
 */
package unnamed;

import android.util.Log;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;

/**
 * The outcome of Google sign-in's credential request: a credential goes to the view model, a
 * failure ends the sign-in with a message.
 */
public final class GetCredentialCallback implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    public final WelcomeViewModel viewModel;

    public GetCredentialCallback(WelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(GetCredentialResponse response) {
        // A successful response is handed over whole; reading the credential is left to the view
        // model.
        WelcomeViewModel.accessHandleGoogleCredentialResult(viewModel, response);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(GetCredentialException e) {
        Log.e("WelcomeViewModel", "Google Sign-In failed: " + e.getClass().getSimpleName(), e);
        // Resets the in-flight flag, then posts progress off and the failure message; postValue
        // lets these updates come from any thread.
        WelcomeViewModel.accessGoogleSignInInFlight(viewModel).set(false);
        WelcomeViewModel.accessIsGoogleSignInProgress(viewModel).postValue(false);
        WelcomeViewModel.accessToastEvent(viewModel).postValue(StringResources.welcome_failed_authorize_google);
        // Ends with the view model's user-setup invalidation, after the state above has been
        // reset.
        WelcomeViewModel.accessInvalidateUserSetup(viewModel);
    }
}
