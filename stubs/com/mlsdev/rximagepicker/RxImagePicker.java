/*
 * Stand-in for the RxImagePicker library (not served by any registry reachable here): called
 * members only. requestImage starts HiddenActivity, which opens the system picker and emits the
 * picked Uri.
 */
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxImagePicker {
    static PublishSubject<Uri> pending;
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    public Observable<Uri> requestImage(Sources source) {
        pending = PublishSubject.create();
        Intent intent = new Intent(context, HiddenActivity.class);
        intent.putExtra("source", source.name());
        context.startActivity(intent);
        return pending.take(1);
    }
}
