/*
 * Stand-in for the RxImagePicker library: an invisible activity that opens the system picker
 * (ACTION_PICK) and hands the picked Uri to the pending request.
 */
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

public class HiddenActivity extends Activity {
    public static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RxImagePicker.pending != null) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                RxImagePicker.pending.onNext(data.getData());
            }
            RxImagePicker.pending.onComplete();
        }
        finish();
    }
}
