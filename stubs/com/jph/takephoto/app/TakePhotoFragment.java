// Stand-in for TakePhoto's fragment base: owns a TakePhoto and receives its results in takeSuccess/takeFail/takeCancel.
package com.jph.takephoto.app;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TResult;

/**
 * Unlike TakePhoto's own fragment, this stub forwards only activity results to its TakePhoto, not
 * saved state or permission results.
 */
public class TakePhotoFragment extends Fragment {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhoto(this);
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
