/*
 * Stand-in for the metadata holder service of credentials-play-services-auth: the manifest entry
 * through which androidx.credentials finds the provider class. It is never started.
 */
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class CredentialProviderMetadataHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
