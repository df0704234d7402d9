/*
 * Checks a set of runtime permissions and reports through an AcpListener. If every permission is
 * granted, the listener is called at once. Otherwise the missing ones go to AcpActivity, which
 * asks the user and calls onResult. Between those steps, the options and listener are parked on
 * the single instance where AcpActivity reads them, so only one request can be pending and a
 * second request replaces the first.
 */
package com.garrolor.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已授予直接回调，否则由透明的 AcpActivity 申请后回调
 */
public class Acp {

    private static Acp mInstance;
    private Context mContext;
    AcpOptions mOptions;
    AcpListener mListener;

    private Acp(Context context) {
        // Holding the application context keeps the singleton from referencing the activity that
        // first asked for it.
        mContext = context.getApplicationContext();
    }

    public static synchronized Acp getmInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Acp(context);
        }
        return mInstance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        mOptions = options;
        mListener = listener;
        Intent intent = new Intent(mContext, AcpActivity.class);
        intent.putExtra(AcpActivity.EXTRA_PERMISSIONS, denied.toArray(new String[0]));
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * AcpActivity 申请结束后调用
     */
    void onResult(List<String> denied) {
        // Listener and options are cleared before the callback, so a new request made from inside
        // it is not wiped. A second onResult then finds no listener and returns.
        AcpListener listener = mListener;
        mListener = null;
        mOptions = null;
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
