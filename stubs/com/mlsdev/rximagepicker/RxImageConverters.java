/* Stand-in for the RxImagePicker library: decodes a picked Uri into a Bitmap. */
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import io.reactivex.Observable;

public class RxImageConverters {
    public static Observable<Bitmap> uriToBitmap(Context context, Uri uri) {
        return Observable.fromCallable(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IllegalArgumentException("Not an image: " + uri);
                }
                return bitmap;
            }
        });
    }
}
