/*
 * Static one-call helpers that build, configure and show the app's alert, action-sheet and loading
 * dialogs, so callers pass only a context, texts and listeners. The alert helpers chain
 * AlertDialog's builder, and the sheet helpers add one ActionSheetDialog item per choice, each
 * wired to a listener. The customer-service sheet sends each number through requestPermission,
 * which asks for CALL_PHONE via Acp and hands the number to callPhone only after the permission is
 * granted. The photo sheet points camera captures at a timestamped file under external storage and
 * leaves picking to TakePhoto.
 */
package com.garrolor.utils.iosDialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;

import java.io.File;
import java.util.List;

public class IosDialogHelper {
    public static  void showOneButton(Context context,String msg, View.OnClickListener clickListener)
    {
        // The only button goes in the negative slot, with an OK label.
        new AlertDialog(context).builder().setMsg(msg)
                .setNegativeButton("确定", clickListener).show();
    }
    public static  void showOneButton(Context context,String msg)
    {
        // The no-op listener means a tap does nothing beyond what AlertDialog itself does on a
        // button press.
        new AlertDialog(context).builder().setMsg(msg)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
    public static void showTwoButtonDialog(Context context,String title,String msg, View.OnClickListener clickListener)
    {
        // Only the confirm button runs caller code; the cancel button gets an empty listener.
        new AlertDialog(context).builder().setTitle(title).setMsg(msg)
                .setPositiveButton("确定", clickListener)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
    public static void showIsVipDialog(Context context,String msg, View.OnClickListener clickListener)
    {
        new AlertDialog(context).builder()
                .setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("去充值", clickListener)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
    /**
     * Unlike the overload above, this one turns off cancelling and lets the caller react to the
     * cancel button as well.
     */
    public static void showIsVipDialog(Context context,String msg, View.OnClickListener true_listener,View.OnClickListener false_listener)
    {
        new AlertDialog(context).builder()
                .setTitle("提示")
                .setMsg(msg)
                .setCancelable(false)
                .setPositiveButton("去充值", true_listener)
                .setNegativeButton("取消", false_listener).show();
    }

    public static void showTwoButtonDialog(Context context)
    {
        // Permission array shared by both sheet items and passed on as requestPermission's
        // varargs.
        String[] mainfest=new String[]{Manifest.permission.CALL_PHONE};

        new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("客服电话")
                .addSheetItem("0100 - 55501234", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener(){
                            @Override
                            public void onClick(int which) {
                               // The dialled number is the displayed one with the spaces and dash
                               // removed.
                               requestPermission(context,"010055501234",mainfest);
                            }
                        })
                .addSheetItem("13800000000（微信同号）", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener(){
                            @Override
                            public void onClick(int which) {
                                requestPermission(context,"13800000000",mainfest);
                            }
                        }).show();
    }
    /**
     * Dialling happens only from onGranted. On denial, a short toast lists the denied permissions
     * and nothing is dialled.
     */
    public static  void requestPermission(Context context,String phone,String ...mainfest) {
        Acp.getmInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(mainfest)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        callPhone(context,phone);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(context, "权限拒绝" + permissions.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
    private static  void callPhone(Context context,String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to start the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }
    public static  void showSelectPhotoDialog(Context context,int type,TakePhoto takePhoto,View.OnClickListener delete_clickListener)
    {
        ActionSheetDialog actionSheetDialog=new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("选择图片")
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener(){
                            @Override
                            public void onClick(int which) {
                                // The millisecond timestamp gives each capture its own file name,
                                // under a temp folder in external storage.
                                File file=new File(Environment.getExternalStorageDirectory(),"/temp/" + System.currentTimeMillis()+".jpg");
                                // Missing parent folders are created first, so the capture has a
                                // directory to write into.
                                if (!file.getParentFile().exists())
                                    file.getParentFile().mkdirs();
                                Uri imageUri=Uri.fromFile(file);
                                takePhoto.onPickFromCapture(imageUri);
                            }
                        })
                .addSheetItem("打开相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener(){
                            @Override
                            public void onClick(int which) {
                                takePhoto.onPickFromGallery();
                            }
                        });
        // The delete item is added only when type is 1; any other value shows just the camera and
        // gallery items.
        if(type==1)
            actionSheetDialog.addSheetItem("删除图像", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener(){
                        @Override
                        public void onClick(int which) {
                            // The caller's listener gets a null View, so it must not use its
                            // argument.
                            delete_clickListener.onClick(null);
                        }
                    });
        actionSheetDialog.show();
    }
    /**
     * A single listener serves all four share targets, so it can only tell them apart through the
     * which value it receives.
     */
    public static void showShardDialog(Context context, ActionSheetDialog.OnSheetItemClickListener item_clickListener) {
        new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享")
                .addSheetItem("QQ", ActionSheetDialog.SheetItemColor.Blue, item_clickListener)
                .addSheetItem("QQ空间", ActionSheetDialog.SheetItemColor.Blue, item_clickListener)
                .addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue, item_clickListener)
                .addSheetItem("朋友圈", ActionSheetDialog.SheetItemColor.Blue, item_clickListener).show();
    }
    /**
     * Each choice has its own listener, so neither listener needs to inspect which.
     */
    public static void showSexDialog(Context context, ActionSheetDialog.OnSheetItemClickListener item_clickListener,ActionSheetDialog.OnSheetItemClickListener item_2clickListener) {
        new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("选择性别").
                addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                        item_clickListener)
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                        item_2clickListener).show();
    }
    public static  void showListDialog(Context context, String title,List<String> stringList, ActionSheetDialog.OnSheetItemClickListener item_clickListener) {
        ActionSheetDialog dialog= new ActionSheetDialog(context)
                .builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(title);
        // Items appear in list order. An empty list shows a sheet with only the title, and a null
        // list throws NullPointerException in this loop.
        for (String string:stringList)
        {
            dialog.addSheetItem(string, ActionSheetDialog.SheetItemColor.Blue,
                    item_clickListener);
        }
        dialog.show();

    }
    /**
     * Returns the already-shown dialog; because it is built non-cancelable, the caller must keep
     * it and dismiss it when loading ends.
     */
    public static LoadingDialog showLoadingDialog(Context context)
    {
        LoadingDialog loadingDialog =new LoadingDialog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
        loadingDialog.show();
        return  loadingDialog;
    }
    public static LoadingDialog showLoadingDialog(Context context,String msg)
    {
        // Same as the overload above, except the caller supplies the message.
        LoadingDialog loadingDialog =new LoadingDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .create();
        loadingDialog.show();
        return  loadingDialog;
    }
}
