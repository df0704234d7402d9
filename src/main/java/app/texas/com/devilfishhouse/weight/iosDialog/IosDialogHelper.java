/*
 * Builds and immediately shows the app's pop-up dialogs from one place: message boxes with one or
 * two buttons, bottom action sheets for photo source, sharing, sex and arbitrary string lists, and
 * a blocking loading indicator. Each method configures a fresh AlertDialog, ActionSheetDialog or
 * LoadingDialog through its chained setters, ending in show(). Nothing is cached between calls, so
 * every call creates a new dialog.
 */
package app.texas.com.devilfishhouse.weight.iosDialog;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;
import java.util.List;

public class IosDialogHelper {

    /**
     * Unlike most helpers here this is an instance method, so callers need an IosDialogHelper
     * object; the caller's listener is attached to the single button.
     */
    public void showOneButton(final Context context, String msg, View.OnClickListener listener) {
        new AlertDialog(context).builder()
                .setMsg(msg)
                .setNegativeButton("确定", listener).show();
    }

    /**
     * Passes an empty listener so the single button has a handler without the caller supplying
     * one.
     */
    public void showOneButton(final Context context, String msg) {
        new AlertDialog(context).builder()
                .setMsg(msg)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * The caller's listener goes on the positive button, while the negative button gets an empty
     * handler, so only a confirm runs caller code.
     */
    public static void showTwoButtonDialog(final Context context, String title, String msg, View.OnClickListener listener) {
        new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Both sheet items hand the work to the given TakePhoto instance, which must already be bound
     * to the calling screen; the sheet cannot be dismissed by cancel or an outside touch.
     */
    public static void showSelectPhotoDialog(final Context context, final TakePhoto takePhoto) {
        new ActionSheetDialog(context).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("选择图片")
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The current time in milliseconds names each capture file, for example a
                        // temp folder file named by that number plus .jpg, so repeated captures do
                        // not overwrite one another.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        // The temp directory may not exist on first use, so it is created before
                        // the camera is asked to write into it.
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imageUri);
                    }
                })
                .addSheetItem("打开相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Uses the multi-pick path with a limit of one, so the gallery returns at
                        // most a single image.
                        takePhoto.onPickMultiple(1);
                    }
                })
                .show();
    }

    /**
     * One listener serves all four share targets, so it has to tell them apart by the which value
     * it receives.
     */
    public static void showShardDialog(final Context context, ActionSheetDialog.OnSheetItemClickListener listener) {
        new ActionSheetDialog(context).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享")
                .addSheetItem("QQ", ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem("QQ空间", ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem("朋友圈", ActionSheetDialog.SheetItemColor.Blue, listener)
                .show();
    }

    public static void showSexDialog(final Context context, ActionSheetDialog.OnSheetItemClickListener listener1, ActionSheetDialog.OnSheetItemClickListener listener2) {
        new ActionSheetDialog(context).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("选择性别")
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, listener1)
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, listener2)
                .show();
    }

    /**
     * Items appear in list order, all wired to the same listener; an empty list shows only the
     * title, and a null list fails in the loop.
     */
    public static void showListDialog(final Context context, String title, List<String>strings, ActionSheetDialog.OnSheetItemClickListener listener) {
        ActionSheetDialog dialog=new ActionSheetDialog(context).builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(title);
        for(String string:strings){
            dialog.addSheetItem(string, ActionSheetDialog.SheetItemColor.Blue, listener);
        }
        dialog.show();
    }

    /**
     * Returns the already shown, non-cancelable dialog so the caller can keep it and close it when
     * loading ends.
     */
    public static LoadingDialog showLoadingDialog(final Context context) {
        LoadingDialog dialog = new LoadingDialog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /**
     * Same as the default loading dialog, except the caller supplies the message text.
     */
    public static LoadingDialog showLoadingDialog(final Context context, String msg) {
        LoadingDialog dialog = new LoadingDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false).create();
        dialog.show();
        return dialog;
    }
}
