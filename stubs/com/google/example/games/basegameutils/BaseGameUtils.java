// Stand-in for the games sign-in helper that resolves a failed connection.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
    /** Starts the resolution for result 9001 and returns true; without one, shows the text and returns false. */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, String text) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, 9001);
                return true;
            } catch (IntentSender.SendIntentException ex) {
                // falls through to the dialog
            }
        }
        new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create().show();
        return false;
    }
}
