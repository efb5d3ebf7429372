package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public class ActivityUtils {
    /**
     * Shown as a toast with the application context, so it stays visible after the activity leaves.
     */
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Please Wait..");
        return dialog;
    }
}
