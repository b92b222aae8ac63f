/*
 * Keeps the first application object in the static instance, set in onCreate, along with a shared
 * bitmap, an image path and default width and height of 100.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup;

import android.app.Application;
import android.graphics.Bitmap;

public class MyApplication extends Application {
    public static int defaultHeight = 100;
    public static int defaultWidth = 100;
    public Bitmap bitmap;
    public String imagePath = "";

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
    }
}
