/*
 * Compares the remotely stored app_version with the installed versionCode and, when the remote one
 * is higher, shows a dialog whose Update button opens the stored app link with a VIEW intent.
 */
package com.eltefen.englishtotelugutranslator.customutil.adsclass;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;

import common.AdConfigStore;

public class CustomAdUtility {

    /** Offers the update when the remote app_version is higher than the installed versionCode. */
    public static void checkVersionCode(Activity activity) {
        try {
            long installed = PackageInfoCompat.getLongVersionCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
            // A missing or non-numeric app_version makes parseInt throw NumberFormatException,
            // which lands in the catch below. For example, remote "38" against an installed 37
            // shows the dialog, while "37" does not.
            if (Integer.parseInt(AdConfigStore.getString(AdConfigStore.APP_VERSION)) > installed) {
                new AlertDialog.Builder(activity)
                        .setTitle("Update available")
                        .setMessage("A new version of this app is available.")
                        .setPositiveButton("Update", (dialog, which) -> activity.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfigStore.getString(AdConfigStore.APP_LINK)))))
                        .setNegativeButton("Later", null)
                        .show();
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            // Failures are only logged, and no dialog appears.
            e.printStackTrace();
        }
    }
}
