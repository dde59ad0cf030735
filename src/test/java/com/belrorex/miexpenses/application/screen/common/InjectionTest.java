/*
 * Checks under Robolectric that the main screen, its home fragment and that fragment's view model
 * all hold the very ApplicationSingleton instance that the application component returns. A
 * reflective helper reads the field of that type from each object, and assertSame fails if any of
 * them got a separate instance.
 */
package com.belrorex.miexpenses.application.screen.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.fragment.HomeFragment;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    /** The ApplicationSingleton an object was given, whichever class of its hierarchy holds it. */
    private static ApplicationSingleton singletonOf(Object target) throws IllegalAccessException {
        // Walks up from the runtime class because the field may be declared in a superclass; the
        // first field whose type is exactly ApplicationSingleton wins, and null means no class in
        // the chain declares one.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == ApplicationSingleton.class) {
                    field.setAccessible(true);
                    return (ApplicationSingleton) field.get(target);
                }
            }
        }
        return null;
    }

    @Test
    public void activityFragmentAndViewModelShareTheApplicationComponent() throws Exception {
        AppHost.prepare();
        AppHost.vehicle(AppHost.user("wired@example.com"), "Tipo", 100);
        MainScreen main = AppHost.signIn("wired@example.com").get();
        AppHost.synced(main);
        ApplicationSingleton one = AppHost.component().applicationSingleton();
        // Takes whatever fragment sits in content_frame; the cast throws if it is not a
        // HomeFragment.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(IdRes.content_frame);
        assertNotNull(one);
        assertSame(one, singletonOf(main));
        assertSame(one, singletonOf(home));
        assertSame(one, singletonOf(HomeFragment.accessViewModel(home)));
    }
}
