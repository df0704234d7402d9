/*
 * Shows a full-width, centred consent dialog as soon as it is constructed, with an agreement text
 * in which two fixed character ranges are coloured and clickable. The caller registers a
 * resultAgreementDialog through the setter. Tapping a link calls its agreement method with that
 * link's title. Tapping the yes view dismisses the dialog and calls onAgree, and tapping the no
 * view dismisses it and ends the process. The dialog is already on screen when the constructor
 * returns, so the callback has to be set before the user taps anything.
 */
package com.garrolor.utils.iosDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrolor.R;

public class AgreementDialog {


    Dialog dialog;
    /**
     * Callback read only at click time; it stays null until setAgreementDialog is called.
     */
    private  resultAgreementDialog agreementDialog;
    public void setAgreementDialog(resultAgreementDialog agreementDialog) {
        this.agreementDialog = agreementDialog;
    }

    private  Activity activity;
    /**
     * Colour int applied to both link ranges of the message.
     */
    private  int color;
    public AgreementDialog(Activity activity,int color)
    {
        this.activity=activity;
        this.color=color;
        // Runs last because showDialog reads both activity and color.
        showDialog();
    }
    private void showDialog()
    {

        View delivery_timedialog_view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_agreement, null);
        dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.setContentView(delivery_timedialog_view);
        dialog.setCanceledOnTouchOutside(false);
        // With outside taps and the back key both blocked, the dialog closes only through the yes
        // or no views.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Stretches the dialog window to the full display width; the attributes are written back
        // before show.
        p.width = display.getWidth();
        dialog.getWindow().setAttributes(p);
        dialog.show();
        TextView content=(TextView)delivery_timedialog_view.findViewById(R.id.message);
        View no=delivery_timedialog_view.findViewById(R.id.no);
        View yes=delivery_timedialog_view.findViewById(R.id.yes);
        onClickMsg(content);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Ends the whole process, not just this activity, so declining leaves the app.
                System.exit(0);
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                agreementDialog.onAgree();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface  dialogInterface) {

            }
        });
    }

    private void onClickMsg(TextView msg)
    {
        String s1 = "请你务必审慎阅读、充分理解“用户协议\"和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意 请点击同意开始接受我们的服务";
        SpannableString spannableString = new SpannableString(s1);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        // Hard-coded offsets into s1: two six-character ranges, 111 to 117 and 118 to 124, with
        // one character between them. Editing any text before them shifts which characters get
        // colour, and the click spans below reuse the same indices.
        spannableString.setSpan(colorSpan1,111,117, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2,118,124, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan click_span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                /**设置下划线*/
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                // The link title is passed as a literal, so agreement can tell which of the two
                // links was tapped.
                agreementDialog.agreement("用户协议");
            }
        };
        ClickableSpan click_span_pri = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                /**设置下划线*/
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                agreementDialog.agreement("隐私政策");
            }
        };
        spannableString.setSpan(click_span,111,117, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(click_span_pri,118,124, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //3.必须设置可点击的textView  不然点击无效果。
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        // Alpha 00 makes the press highlight fully transparent, so a tapped link shows no
        // background flash.
        msg.setHighlightColor(Color.parseColor("#00FFFFFF"));
        msg.setText(spannableString);
    }
    public interface resultAgreementDialog
    {
        void onAgree();
        void agreement(String item);
    }
}
