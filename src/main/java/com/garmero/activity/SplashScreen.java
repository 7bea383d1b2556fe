/*
 * Shows the splash layout, asks for storage read access if it is not yet granted, then opens the
 * dashboard after a fixed delay and closes itself. onCreate drives the flow. It calls
 * checkPermission, which hands off to requestpermission, and then posts the redirect on its own,
 * so the dashboard opens after the delay whether or not the user has answered the prompt. The
 * answer comes back through onRequestPermissionsResult, matched by the shared request code, and is
 * only reported with a toast.
 */
package com.garmero.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garmero.R;

public class SplashScreen extends BaseActivity {
    /**
     * Delay in milliseconds before the redirect runnable runs; 5000 gives five seconds.
     */
    public final int delayMillis = 5000;   //5sec
    /**
     * Request code sent with the storage request and checked again in onRequestPermissionsResult,
     * so both places must see the same value.
     */
    private int STORAGE_PERMISSION_CODE = 1;

    private void checkPermission() {
        // checking of permissions.
        if (ContextCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            requestpermission();
        }
    }

    private void requestpermission() {
        // The platform returns true here once the user has denied this permission before. In that
        // case an explanation dialog comes first, and the request is only made if the user taps
        // ok.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle("Permission needed")
                    .setMessage("This Permission is needed beacause of it requre Storage permission")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},STORAGE_PERMISSION_CODE);
                        }
                    }).setNegativeButton("cancle", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog and makes no request, so the
                            // permission stays ungranted until checkPermission runs again on a
                            // later launch.
                            dialog.dismiss();
                        }
                    })
                    .create().show();


        } else
        {
            // No explanation is due, for example on a first launch, so the request goes straight
            // to the system prompt.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},STORAGE_PERMISSION_CODE);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //Fixed Portrait Mode.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        checkPermission();

        /* Page Redirect Concept-------------*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires on the thread that created the Handler once delayMillis has
                // passed. Calling finish after starting the dashboard removes the splash from the
                // back stack.
                startActivity(new Intent(SplashScreen.this, ActivityDashboard.class));
                //To Stop Current Running Activity.
                finish();
            }
        }, delayMillis);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode==STORAGE_PERMISSION_CODE) {
            // The results array can be empty when the request is interrupted, so its length is
            // checked before index 0 is read. Only index 0 matters because only one permission is
            // requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission GRANTED", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this,"Permission DENIED",Toast.LENGTH_SHORT).show();
            }

        }
    }
}
