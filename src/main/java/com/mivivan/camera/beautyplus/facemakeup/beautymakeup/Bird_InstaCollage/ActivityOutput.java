/*
 * Shows a finished image file and lets the user share it or hand it to another app. onCreate takes
 * the file from the ResourceStore singleton, previews it with Glide, and wires the back button and
 * four share buttons to shareImage with a string code. shareImage turns outputFile into a content
 * URI through the app's FileProvider, then builds an intent for that code: a generic chooser, a
 * send aimed at one package, or a set-as chooser. outputFile must be set before any share runs.
 * Failures inside each branch are logged or reported in a toast, not rethrown.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.textedit.data.ResourceStore;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bits_HomeActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class ActivityOutput extends AppCompatActivity {
    public File outputFile;
    public ImageView backButton;
    public ImageView facebookButton;
    public ImageView imgout1;
    public ImageView instagramButton;
    public ImageView shareButton;
    public ImageView whatsappButton;
    public TextView titleText;

    /**
     * Code "1" opens a generic send chooser, "2" to "4" each send to one app pinned with
     * setPackage, and "7" opens an ATTACH_DATA set-as chooser. Any other code does nothing, and a
     * null code throws on equals. Every send also carries a text extra with a store-listing
     * address built from the package name.
     */
    public void shareImage(String app) {
        if (app.equals("1")) {
            try {
                // The authority is the package name plus .provider. A null outputFile, or one
                // outside the provider's configured paths, throws here, and the catch only logs
                // it.
                Uri outputMediaFileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.outputFile);
                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                share.putExtra("android.intent.extra.STREAM", outputMediaFileUri);
                share.setType("image/png");
                share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                // Wrapped in a chooser so the user picks the target app, and started for a result
                // under request code 33.
                startActivityForResult(Intent.createChooser(share, "Share File"), 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (app.equals("2")) {
            try {
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.outputFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                // Pinned to one package: if that app is not installed, startActivity throws
                // ActivityNotFoundException and the catch shows the toast.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(shareIntent);
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else if (app.equals("3")) {
            try {
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.outputFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                // Same pattern as code "2", with its own package and its own toast.
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(shareIntent);
            } catch (Exception e3) {
                e3.printStackTrace();
                Toast.makeText(this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else if (app.equals("4")) {
            try {
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.outputFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                // Same pattern again, for code "4".
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(shareIntent);
            } catch (Exception e4) {
                e4.printStackTrace();
                Toast.makeText(this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else if (app.equals("7")) {
            try {
                Uri outputMediaFileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.outputFile);
                // Unlike the send branches, this passes the URI as the intent's data with an
                // explicit read-permission grant, plus a mimeType extra.
                Intent target = new Intent("android.intent.action.ATTACH_DATA");
                target.setDataAndType(outputMediaFileUri, "image/jpg");
                target.putExtra("mimeType", "image/jpg");
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(target, "Set As"));
            } catch (Exception e42) {
                e42.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        FrameLayout google_native_banner = (FrameLayout) findViewById(R.id.google_native_banner);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fb_native_banner);
        if (Bits_HomeActivity.isNetworkConnected(ActivityOutput.this)) {
            FB_Google_Native_Banner.loadNativeBanner(ActivityOutput.this, google_native_banner, nativeAdLayout);
        }
        this.imgout1 = (ImageView) findViewById(R.id.Imgoutput);
        this.backButton = (ImageView) findViewById(R.id.Imgback);
        this.shareButton = (ImageView) findViewById(R.id.Slshare);
        this.whatsappButton = (ImageView) findViewById(R.id.Slwhtsup);
        this.facebookButton = (ImageView) findViewById(R.id.Slfb);
        this.instagramButton = (ImageView) findViewById(R.id.Slinsta);
        try {
            // Reads whatever file the singleton holds at this moment; every later share uses this
            // same value.
            this.outputFile = ResourceStore.getInstance().file;
            // Skips both the disk and the memory cache, so a file rewritten at the same path is
            // decoded fresh and not shown from an earlier cached copy.
            Glide.with(this).asBitmap().load(this.outputFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(this.imgout1);
        } catch (Exception e) {
            e.printStackTrace();
            // If fetching or loading throws, the catch wires the same five listeners and returns,
            // so the buttons work whether or not the preview loaded. Any change to one set of
            // listeners must be mirrored in the other.
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOutput.this.onBackPressed();
                }
            });
            this.facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOutput.this.shareImage("3");
                }
            });
            this.instagramButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOutput.this.shareImage("4");
                }
            });
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOutput.this.shareImage("1");
                }
            });
            this.whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOutput.this.shareImage("2");
                }
            });
            return;
        }
        // Button to code mapping: facebookButton sends "3", instagramButton "4", shareButton "1"
        // and whatsappButton "2"; no button on this screen sends "7".
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOutput.this.onBackPressed();
            }
        });
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOutput.this.shareImage("3");
            }
        });
        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOutput.this.shareImage("4");
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOutput.this.shareImage("1");
            }
        });
        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOutput.this.shareImage("2");
            }
        });
    }
}
