/*
 * Opens external pages and the system share sheet through the Context given to the constructor.
 * Each open method fires an ACTION_VIEW intent for one address, either written in the code or read
 * from the url_shortner string resource. shareApp sends a plain-text recommendation ending with
 * that same resource link through a chooser.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eltefen.englishtotelugutranslator.R;

public class ShareHelper {
    /**
     * Every method starts its activity through this context. The view intents add no
     * FLAG_ACTIVITY_NEW_TASK, so this context should be an Activity, because a plain Context needs
     * that flag to start an activity.
     */
    Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void openDeveloperPage() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")
        );
        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent.
        context.startActivity(intent);
    }

    /**
     * Opens the same address as openDeveloperPage.
     */
    public void openMoreApps() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")
        );
        context.startActivity(intent);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://examplestudio.example/privacy-policy.html")
        );
        context.startActivity(intent);
    }

    /**
     * The target comes from the url_shortner string resource, so it can change without a code
     * edit.
     */
    public void openAppLink() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.url_shortner))
        );
        context.startActivity(intent);
    }

    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // Add data to the intent, the receiving app will decide what to do with it.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey Guys, I Recommanded This Offline Dictionary and Online Translator Both in one.\n" +
                " # Lots Word Collection\n" +
                " # Camera Translate\n" +
                " # Photo Scan & Translate\n" +
                " # Share Words\n" +
                " # Copy Words\n" +
                " Download Now!\n " +
                Uri.parse(context.getString(R.string.url_shortner)).toString());
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "English to Telugu Translator");
        // createChooser always shows the picker, titled "Share To..", instead of going straight to
        // a default handler.
        context.startActivity(Intent.createChooser(shareIntent, "Share To.."));
    }

}
