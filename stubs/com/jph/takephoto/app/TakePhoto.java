// Stand-in for TakePhoto's picker: captures or picks a picture through the framework's intents and hands its file to the fragment.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhoto {

    private static final int PICK = 0x3101, CAPTURE = 0x3102;
    private final TakePhotoFragment fragment;
    private File captureFile;

    TakePhoto(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    /** The camera writes into the file of the given file:// Uri, shared with it through the app's FileProvider. */
    public void onPickFromCapture(Uri outPutUri) {
        captureFile = new File(outPutUri.getPath());
        Context context = fragment.getContext();
        try {
            String authority = context.getPackageManager().getProviderInfo(new ComponentName(context, FileProvider.class), 0).authority;
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, authority, captureFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAPTURE);
        } catch (Exception e) {
            fragment.takeFail(new TResult(null), e.toString());
        }
    }

    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
    }

    /**
     * Gives back only one picture even when limit is above 1, because onActivityResult keeps just
     * the first picked item, whereas TakePhoto's multiple pick hands back up to limit pictures.
     */
    public void onPickMultiple(int limit) {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1), PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            fragment.takeFail(new TResult(null), e.toString());
        }
    }

    /** One picture per result: the captured file, or a picked picture copied into the cache. */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            fragment.takeCancel();
            return;
        }
        try {
            String path = requestCode == CAPTURE ? captureFile.getPath()
                    : copy(data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri());
            fragment.takeSuccess(new TResult(new TImage(path, null)));
        } catch (Exception e) {
            fragment.takeFail(new TResult(null), e.toString());
        }
    }

    private String copy(Uri uri) throws IOException {
        File file = new File(fragment.getContext().getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = fragment.getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }
}
