/*
 * Runs the system permission prompt for the names passed in the intent, then reports the denied
 * ones to Acp and closes. It reads two messages from the options Acp holds. rationalMessage is
 * shown before asking when the system says a rationale is due. deniedMessage is shown after a
 * refusal, with a button to the app's settings page. Each branch here ends in finishWith, so Acp
 * gets one result per pass through this activity.
 */
package com.garrolor.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 透明的 权限申请 页面：先给出说明（有则显示），申请后按结果回调 Acp，被拒绝时给出拒绝提示并可去设置页
 */
public class AcpActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "acp_permissions";
    private static final int REQUEST_CODE = 0x11;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        AcpOptions options = Acp.getmInstance(this).mOptions;
        // When Acp holds no options, such as when this activity starts without a pending request,
        // it reports an empty denied list and closes.
        if (options == null) {
            finishWith(new ArrayList<String>());
            return;
        }
        boolean rational = false;
        for (String permission : permissions) {
            // One permission that needs a rationale is enough to show the message.
            rational |= shouldShowRequestPermissionRationale(permission);
        }
        // The dialog cannot be cancelled, so the permission request only starts once its button is
        // pressed.
        if (rational && !TextUtils.isEmpty(options.rationalMessage)) {
            new AlertDialog.Builder(this).setMessage(options.rationalMessage).setCancelable(false)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(permissions, REQUEST_CODE);
                        }
                    }).show();
        } else {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result array means the request was interrupted, so every permission that was
        // asked for is counted as denied.
        if (permissions.length == 0) {
            denied.addAll(Arrays.asList(this.permissions));
        }
        AcpOptions options = Acp.getmInstance(this).mOptions;
        // With no denials, no options or no denied message there is nothing to show, so the result
        // goes straight back.
        if (denied.isEmpty() || options == null || TextUtils.isEmpty(options.deniedMessage)) {
            finishWith(denied);
            return;
        }
        new AlertDialog.Builder(this).setMessage(options.deniedMessage).setCancelable(false)
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWith(denied);
                    }
                })
                .setPositiveButton("设置权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings page opens on top while this activity closes at once, so
                        // Acp reports the denial now, not after the user returns.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
                        finishWith(denied);
                    }
                }).show();
    }

    private void finishWith(List<String> denied) {
        Acp.getmInstance(this).onResult(denied);
        finish();
    }
}
