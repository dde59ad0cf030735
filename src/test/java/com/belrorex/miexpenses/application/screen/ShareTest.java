/*
 * Walks a share request through the share form, checking a local PIN rule and the server's answers
 * for an unknown address and the owner's own address before a valid one is saved. The owner and a
 * second registered user are created first, so only the friend's address passes the server. The
 * send helper fills the address, saves and waits for the validation text that the later steps rely
 * on.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Types the address, saves and blocks until the validation text equals the expected answer
     * exactly; any other text keeps the wait going.
     */
    private static void send(MainScreen main, String email, String answer) {
        AppHost.type(main, IdRes.emailEditText, email);
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.await(() -> answer.equals(((TextView) main.findViewById(IdRes.validationTextView)).getText().toString()));
    }

    @Test
    public void shareRequestValidatedByTheServer() {
        AppHost.prepare();
        User owner = AppHost.user("owner@example.com");
        AppHost.user("friend@example.com");
        AppHost.vehicle(owner, "Megane", 4000);
        MainScreen main = AppHost.signIn("owner@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_share, "ShareListPagerFragment");
        AppHost.await(() -> main.findViewById(IdRes.fab) != null && main.findViewById(IdRes.fab).isShown());
        main.findViewById(IdRes.fab).performClick();
        AppHost.shows(main, "ShareFragment");
        // an owner-level share needs a PIN of four digits
        main.findViewById(IdRes.shareLevelEditText).performClick();
        AppHost.choose("Owner");
        AppHost.type(main, IdRes.emailEditText, "friend@example.com");
        AppHost.type(main, IdRes.pinCodeEditText, "12");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // An always-true wait just lets queued work run, so the field error is set before it is
        // read.
        AppHost.await(() -> true);
        assertEquals("PIN code must have 4 digits", String.valueOf(((TextInputLayout) main.findViewById(IdRes.pinCodeEditTextLayout)).getError()));
        // Switching to Writer drops the owner-level PIN rule, so the two-digit PIN left in the
        // field no longer stops the final save.
        main.findViewById(IdRes.shareLevelEditText).performClick();
        AppHost.choose("Writer");
        send(main, "nobody@example.com", "User is not registered");
        send(main, "owner@example.com", "This is your own e-mail");
        // a registered address is validated and the share saved
        AppHost.type(main, IdRes.emailEditText, "friend@example.com");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // Success is seen in the owner's held data rather than on screen: exactly one share, at
        // the level chosen last.
        AppHost.await(() -> AppHost.held(owner).getShares().size() == 1);
        List<Share> shares = AppHost.held(owner).getShares();
        assertEquals(ShareLevel.WRITER, shares.get(0).getShareLevel());
    }
}
