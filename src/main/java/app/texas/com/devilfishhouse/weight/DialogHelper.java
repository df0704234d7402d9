/*
 * Builds and shows the app's prompt dialogs. AppDialog wraps a layout with an icon, two text
 * lines, an optional input field, and cancel and confirm buttons. The static openDialog variants
 * configure an AppDialog, make it non-cancelable, and show it. WuXiaoDialog wraps a layout with an
 * input, a title, a submit button and a close icon. Every factory returns the shown dialog, so
 * callers can read its input or dismiss it.
 */
package app.texas.com.devilfishhouse.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;

/**
 * 提示框辅助类
 */
public class DialogHelper {
    public static String no_NetTitle="网络连接不可用";
    public static String no_NetMsg="请检查网络设置或稍后再试";
    public static class AppDialog extends Dialog{
        private TextView tv_dialog_content1;
        private ImageView iv_dialgo_icon;
        private TextView tv_dialog_content2;
        private TextView tv_dialog_cancel;
        private TextView tv_dialog_confim;
        private EditText editText;
        private View lineView;
        private String mcontent2;
        /**
         * Each id looked up here is expected in layoutRes. If an id is missing, its field stays
         * null, and a later call on that field throws NullPointerException. By default the cancel
         * view dismisses the dialog.
         */
        public AppDialog(Context context,int layoutRes) {
            super(context, R.style.dialog_style);
            View dialogView=View.inflate(context,layoutRes,null);
            iv_dialgo_icon= (ImageView) dialogView.findViewById(R.id.iv_dialog_icon);
            tv_dialog_content1= (TextView) dialogView.findViewById(R.id.tv_dialog_content1);
            tv_dialog_content2= (TextView) dialogView.findViewById(R.id.tv_dialog_content2);
            tv_dialog_cancel= (TextView) dialogView.findViewById(R.id.tv_dialog_cancel);
            tv_dialog_confim= (TextView) dialogView.findViewById(R.id.tv_dialog_confirm);
            editText = (EditText) dialogView.findViewById(R.id.et_login_pwd);
            lineView=dialogView.findViewById(R.id.dialog_line);
            setContentView(dialogView);
            tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Window dialogWindow  = this.getWindow();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Width becomes 80% of the screen width, truncated to int; a 1080 px screen gives 864
            // px. The attributes object is changed in place before show().
            attributes.width= (int) (AppContext.getScreenWidth(context)*0.8);
        }
        public void setCancelListener(View.OnClickListener listener){
            tv_dialog_cancel.setOnClickListener(listener);
        }

        public void setcontent1(String cntent){
            // Null or empty text hides the first line. Non-empty text is set without changing
            // visibility, so a line hidden by an earlier call stays hidden.
            if(TextUtils.isEmpty(cntent)){
                tv_dialog_content1.setVisibility(View.GONE);
            }
            else
            tv_dialog_content1.setText(cntent);

        }

        public void setcontent2(String mcontent2){
            tv_dialog_content2.setText(mcontent2);
            // Stored because setEditText reads it. setcontent2 must run before setEditText(true),
            // and a null value here makes trim() there throw NullPointerException.
            this.mcontent2=mcontent2;
        }
        public void setIcon(int drawbleID){
            iv_dialgo_icon.setImageResource(drawbleID);

        }
        public void hideIcon(boolean hide){
            if(hide){
                iv_dialgo_icon.setVisibility(View.GONE);
            }else{
                iv_dialgo_icon.setVisibility(View.VISIBLE);
            }
        }
        public void setConfimText(String confimText){
            tv_dialog_confim.setText(confimText);
        }
        public void setCancelText(String CancelText){
            tv_dialog_cancel.setText(CancelText);
        }
        public void setConfirmClickListenter(View.OnClickListener confirmClickListenter){
            tv_dialog_confim.setOnClickListener(confirmClickListenter);
        }

        /**
         * Only true has an effect. False leaves both the second line and the input field as the
         * layout set them.
         */
        public void setEditText(boolean isShow){
            if(isShow){
                // A blank second line, including one of only spaces, is hidden so the input field
                // stands alone.
                if (mcontent2.trim().equals("")){
                    tv_dialog_content2.setVisibility(View.GONE);
                }else {
                    tv_dialog_content2.setVisibility(View.VISIBLE);
                }
                editText.setVisibility(View.VISIBLE);
            }
        }
        public EditText getEditText(){
            return editText;
        }

        public void setOneButton(){
            lineView.setVisibility(View.GONE);
            tv_dialog_cancel.setVisibility(View.GONE);
            // Replaces any earlier confirm listener with one that only dismisses. A confirm
            // listener set after this call replaces the dismiss in turn.
            setConfirmClickListenter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * The constructor attaches a listener to iv_close, so every layout passed as rec must contain
     * that id. The other fields may stay null until they are used.
     */
    public static class WuXiaoDialog extends Dialog{
        private EditText et_resion;
        private Button bt_submit;
        private ImageView iv_close;
        private TextView tv_tile;
        public WuXiaoDialog(Context context,int rec) {
            super(context, R.style.dialog_style);
            View view=View.inflate(context,rec,null);
            et_resion= (EditText) view.findViewById(R.id.et_resion);
            bt_submit= (Button) view.findViewById(R.id.bt_submit);
            iv_close= (ImageView) view.findViewById(R.id.iv_close);
            tv_tile= (TextView) view.findViewById(R.id.tv_tile);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width= (int) (AppContext.getScreenWidth(context)*0.8);
        }

        public String getInput(){
            if(et_resion!=null){
                // Returns the trimmed input, so "  abc " gives "abc". A layout without the input
                // field yields an empty string.
                return et_resion.getText().toString().trim();
            }
            return "";
        }
        public void setTv_tile(String tile){
            tv_tile.setText(tile);
        }
        /**
         * The submit button has no default action, so the dialog stays open after submit unless
         * this listener dismisses it.
         */
        public void setSubmitClicListener(View.OnClickListener submitClicListener) {
            this.bt_submit.setOnClickListener(submitClicListener);
        }
    }
    public static AppDialog openDialog(Context context, String contentOne, String contentTwo, View.OnClickListener listener){
        AppDialog dialog=new AppDialog(context,R.layout.view_dialog);
        // Non-cancelable, so the back key does not close the dialog. Cancel keeps the
        // constructor's dismiss, and the caller's confirm listener must dismiss the dialog itself
        // if needed.
        dialog.setCancelable(false);
        dialog.setcontent1(contentOne);
        dialog.setcontent2(contentTwo);
        dialog.setConfirmClickListenter(listener);
        dialog.show();
        return dialog;
    }
    public static AppDialog openDialog(Context context, String contentOne, String contentTwo, String cancel, String confirm, View.OnClickListener confirmClick){
        AppDialog dialog=new AppDialog(context,R.layout.view_dialog);
        dialog.setCancelable(false);
        dialog.setConfimText(confirm);
        dialog.setCancelText(cancel);
        dialog.setcontent1(contentOne);
        dialog.setcontent2(contentTwo);
        dialog.setConfirmClickListenter(confirmClick);
        dialog.show();
        return dialog;
    }
    public static AppDialog openDialog(Context context, String contentOne, String contentTwo, String cancel, String confirm, View.OnClickListener confirmClick, View.OnClickListener cancelClick){
         AppDialog dialog=new AppDialog(context,R.layout.view_dialog);
        dialog.setCancelable(false);
        dialog.setConfimText(confirm);
        dialog.setCancelText(cancel);
        dialog.setcontent1(contentOne);
        dialog.setcontent2(contentTwo);
        dialog.setConfirmClickListenter(confirmClick);
        // Replaces the constructor's dismiss on cancel, so cancelClick must close the dialog
        // itself if that is wanted.
        dialog.setCancelListener(cancelClick);
        dialog.show();
        return dialog;
    }

    /**
     * In this overload confirm comes before cancel, the reverse of the others. It uses the input
     * layout, hides the icon, and calls setEditText after setcontent2, as setEditText requires.
     */
    public static AppDialog openDialog(Context context, String contentOne, String contentTwo, String confirm, String cancel, boolean showEdit, View.OnClickListener confirmClick){
        AppDialog dialog=new AppDialog(context,R.layout.view_inputdialog);
        dialog.hideIcon(true);
        dialog.setCancelable(false);
        dialog.setcontent1(contentOne);
        dialog.setcontent2(contentTwo);
        dialog.setConfimText(confirm);
        dialog.setCancelText(cancel);
        dialog.setConfirmClickListenter(confirmClick);
        dialog.setEditText(showEdit);
        dialog.show();
        return dialog;
    }
    public static AppDialog openOneButtonDialog(Context context, String contentOne, String contentTwo){
        AppDialog dialog=new AppDialog(context,R.layout.view_dialog);
        dialog.setCancelable(false);
        dialog.setcontent1(contentOne);
        dialog.setcontent2(contentTwo);
        // Called after the content setters. The only button left then just dismisses the dialog.
        dialog.setOneButton();
        dialog.show();
        return dialog;
    }
    public static AppDialog openDialog(Context context,boolean hideIcon, String contentOne, String contentTwo, String cancel, String confirm, View.OnClickListener confirmClick){
        AppDialog dialog=new AppDialog(context,R.layout.view_dialog);
        dialog.setCancelable(false);
        dialog.setConfimText(confirm);
        dialog.setCancelText(cancel);
        dialog.setcontent1(contentOne);
        dialog.setcontent2(contentTwo);
        // Without this call, the icon keeps what the layout gives it.
        if(hideIcon)
        {
            dialog.hideIcon(true);
        }
        dialog.setConfirmClickListenter(confirmClick);
        dialog.show();
        return dialog;
    }

    /**
     * Unlike the AppDialog factories, these leave the dialog cancelable, so both the back key and
     * the close icon close it.
     */
    public static WuXiaoDialog showWuxiaoDialog(Context context, View.OnClickListener submitClick){
        WuXiaoDialog dialog=new WuXiaoDialog(context,R.layout.dialog_wuxiao);
        dialog.setSubmitClicListener(submitClick);
        dialog.show();
        return  dialog;
    }

    public static WuXiaoDialog showWuxiaoDialog(Context context, View.OnClickListener submitClick, String title){
        WuXiaoDialog dialog=new WuXiaoDialog(context,R.layout.dialog_wuxiao);
        dialog.setTv_tile(title);
        dialog.setSubmitClicListener(submitClick);
        dialog.show();
        return  dialog;
    }

    //刷新剩余次数
    public static WuXiaoDialog showRefreshDialog(Context context, String num){
        WuXiaoDialog dialog=new WuXiaoDialog(context,R.layout.dialog_shengyunum);
        // tv_num is looked up on the dialog after the constructor has set its content view. A num
        // of "3" displays "剩余3 次". This layout also needs iv_close for the constructor.
        TextView textView = (TextView) dialog.findViewById(R.id.tv_num);
        textView.setText("剩余"+num+" 次");
        dialog.show();
        return  dialog;
    }
}
