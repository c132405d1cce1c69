/*
 * Renders a laid-out view into a bitmap, writes it as score.png in the app's files/images folder,
 * and records that file in savedImagePath. It sends a content URI through a share chooser with
 * read permission granted to the receiving app.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a view as a PNG under files/images, which res/xml/file_paths shares through the
 * FileProvider, and sends it on.
 */
public class ImageShareHelper {
    public static File savedImagePath;

    public static Bitmap captureView(ViewGroup view) {
        // The view must already be measured, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveImage(Bitmap bitmap, Context context) {
        File folder = new File(context.getFilesDir(), "images");
        // The result is ignored, and a folder that already exists is fine.
        folder.mkdirs();
        // The name is fixed, so each save overwrites the previous image.
        savedImagePath = new File(folder, "score.png");
        try (FileOutputStream out = new FileOutputStream(savedImagePath)) {
            // The quality of 100 has no effect on lossless PNG. compress returns false if encoding
            // fails.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void shareImage(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI for this share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share Score"));
    }
}
