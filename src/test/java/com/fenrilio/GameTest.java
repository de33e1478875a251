/*
 * Drives the activation flow under Robolectric. Each test builds a fresh Game and takes the
 * InfoDialog that Game shows, looking it up by its tag. It then types a code into the dialog's
 * field and clicks its button. Afterwards it checks the keyboard state, any toast and the stored
 * preferences. Toasts are awaited by idling the main looper repeatedly, since a request's outcome
 * only reaches that thread later.
 */
package com.fenrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private ActivityController<Game> controller;
    private Game game;
    private InfoDialog dialog;

    @Before
    public void startGame() {
        // setup() runs create, start and resume, so onCreate has already run with a null saved
        // state and shown the dialog.
        controller = Robolectric.buildActivity(Game.class).setup();
        game = controller.get();
        dialog = (InfoDialog) game.getSupportFragmentManager().findFragmentByTag("InfoDialog");
    }

    // Runs the main looper until a toast shows, or gives null after timeoutMillis.
    private Toast waitForToast(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // Idling in a loop with short sleeps lets work posted from other threads, such as a
            // request's result, reach the main thread before each check. ShadowToast gives null
            // until some toast has been shown.
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getLatestToast() != null) {
                return ShadowToast.getLatestToast();
            }
            Thread.sleep(20);
        }
        return null;
    }

    private void clickActivate(String code) {
        EditText codeInput = (EditText) dialog.getView().findViewById(R.id.tvInputCode);
        codeInput.setText(code);
        dialog.getView().findViewById(R.id.btnActiveCode).performClick();
    }

    @Test
    public void startShowsTheActivationDialog() {
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.getView().findViewById(R.id.tvInputCode) instanceof EditText);
        Button activate = (Button) dialog.getView().findViewById(R.id.btnActiveCode);
        assertEquals("Activate", activate.getText().toString());
    }

    @Test
    public void emptyCodeSendsNothingAndHidesTheKeyboard() throws InterruptedException {
        InputMethodManager imm = (InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is made visible first, so the later check proves that the click hid it.
        imm.showSoftInput(dialog.getView().findViewById(R.id.tvInputCode), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        clickActivate("");

        assertFalse(shadowOf(imm).isSoftInputVisible());
        // With an empty code nothing is sent, so no toast may appear within one second and the
        // dialog stays open.
        assertNull(waitForToast(1000));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void codeWithoutTheServerAddressEndsInTheErrorToast() throws InterruptedException {
        // The surrounding spaces must be removed before the code goes into the request, as the
        // expected error text holds "ABC-123" with no spaces.
        clickActivate(" ABC-123 ");

        // The wait allows up to ten seconds because the request has to fail before the error toast
        // is posted.
        Toast toast = waitForToast(10000);
        assertNotNull(toast);
        String text = ShadowToast.getTextOfLatestToast();
        assertTrue(text, text.startsWith("com.android.volley.VolleyError"));
        assertTrue(text, text.contains("/check_license.securitylicense_value=ABC-123"));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void leavingTheDialogCancelsItsRequest() throws InterruptedException {
        clickActivate("ABC-123");
        // The activity is paused and stopped right after the click, before the looper runs, and no
        // toast may follow.
        controller.pause().stop();

        assertNull(waitForToast(1000));
    }

    @Test
    public void activationKeepsTheLicenceTimeAndType() {
        // A fresh install reads 0 for the licence time and empty text for the type.
        assertEquals(0, Utils.getTimeLicense(game));
        assertEquals("", Utils.getTypePreferences(game));

        License license = new License();
        license.setLicense_time(24);
        license.setLicense_type(2);
        // The test calls the dialog's callback directly instead of getting a server reply. The
        // time 24 is kept as is and the type 2 is kept as text.
        dialog.mCallback.isActivated(license);

        assertEquals(24, Utils.getTimeLicense(game));
        assertEquals("2", Utils.getTypePreferences(game));

        Utils.saveTimePreferences(game, 3);
        assertEquals(3, Utils.getTimePreferences(game));
    }
}
