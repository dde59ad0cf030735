package com.belrorex.miexpenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import restserver.RestServer;

/** The host around the app in tests: the stub server it talks to and the bound Room service. */
public final class AppHost {
    private static RestServer server;

    private AppHost() {
    }

    /** Starts the stub server once per JVM and points the app's settings at it. */
    public static synchronized RestServer server() {
        if (server == null) {
            try {
                server = new RestServer(Path.of("."));
                int port = server.start(0);
                System.setProperty("miexpenses.rest.url", "http://127.0.0.1:" + port + "/mve/");
                System.setProperty("miexpenses.geoip.url", "http://127.0.0.1:" + port + "/geoip");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Server settings, and Room's invalidation service answering bindService as a device would. */
    public static RestServer prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
        return server();
    }
}
