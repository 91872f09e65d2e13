package support.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorlalor.supervpn.R;

import java.io.File;

/**
 * Image loading, the error dialog and cache clearing shared by the screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /**
     * A width or height of 0 keeps the image's own size; a radius of 0 keeps square corners.
     */
    public static void loadImageWithSize(String url, ImageView imageView, int width, int height, int radius) {
        RequestBuilder<?> request = Glide.with(imageView.getContext()).load(url);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.into(imageView);
    }

    /**
     * The OK button calls the listener when one is given; without one it only closes the dialog.
     */
    public static void showErrorDialog(Context context, String message, int titleRes, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    /** Deletes everything inside the directory, which itself stays. */
    public static void clearDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            file.delete();
        }
    }
}
