/*
 * Starts licence activation: on first creation the activity shows an InfoDialog and passes it a
 * callback through its arguments Bundle. When activation succeeds, that callback stores the
 * licence's time and type in preferences.
 */
package com.fenrilio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.io.Serializable;

public class Game extends FragmentActivity {

    /**
     * Extends Serializable so that an instance can travel in the dialog's arguments Bundle through
     * putSerializable.
     */
    public interface ActiveCallback extends Serializable {
        void isActivated(License license);
    }

    // Keeps the licence that InfoDialog hands on in this activity's preferences.
    static class KeepLicense implements ActiveCallback {
        private transient Activity activity;

        KeepLicense(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void isActivated(License license) {
            Utils.saveTimeLicense(activity, license.getLicense_time());
            // The type is stored as text, so type 2 is kept as "2".
            Utils.saveTypePreferences(activity, String.valueOf(license.getLicense_type()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown only on first creation, because after recreation the fragment
        // manager restores it; showing it again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putSerializable("callback", new KeepLicense(this));
            InfoDialog infoDialog = new InfoDialog();
            infoDialog.setArguments(args);
            infoDialog.show(getSupportFragmentManager(), "InfoDialog");
        }
    }
}
