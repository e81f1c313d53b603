/*
 * Acts as a Picasso Target that saves a loaded bitmap into the MediaStore image collection under
 * the given title and description, then opens a chooser for viewing images. Toasts report
 * progress, failure or a missing resolver. Picasso keeps targets only weakly, so the caller must
 * hold its own reference until the load ends or the callback may never run.
 */
package com.lanvonia.school.soft.customComponents;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.Toast;

import com.roger.catloadinglibrary.CatLoadingView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;

public class SaveImageHelper implements Target {
    /**
     * Held weakly so the helper does not keep the resolver alive; once it has been collected,
     * saving is skipped with a toast.
     */
    private WeakReference<ContentResolver> mResolver;
    private String filePath;
    private String dec;
    private Context context;
    private CatLoadingView mDialog;


    public SaveImageHelper(Context context, ContentResolver contentResolver, String filename, String description) {
        this.context = context;
        mResolver = new WeakReference<ContentResolver>(contentResolver);
        filePath = filename;
        dec = description;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        ContentResolver resolver = mResolver.get();
        if (resolver != null) {
            Toast.makeText(context, "Downloading..", Toast.LENGTH_SHORT).show();
            // insertImage returns the new image's URI string, or null when the insert fails, which
            // stops here before any chooser opens.
            if (MediaStore.Images.Media.insertImage(resolver, bitmap, filePath, dec) == null) {
                Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            context.startActivity(Intent.createChooser(intent, "View Picture"));
            Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Resolver null", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
