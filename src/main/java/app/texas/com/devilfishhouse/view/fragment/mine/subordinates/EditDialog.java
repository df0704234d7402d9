/*
 * Shows a centred dialog that edits a remark. The "name" argument prefills the text field. The
 * save button trims the input, dismisses the dialog and passes the text to the registered
 * DismissListener. Tapping ll_root dismisses the dialog without reporting anything.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.subordinates;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.widget.CenterDialog;

public class EditDialog extends CenterDialog {
    private EditText etRemark;
    private String name;
    /**
     * This listener is optional. When it is null, saving still closes the dialog but the text is
     * discarded.
     */
    private DismissListener dismissListener;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, so name is set before initView fills etRemark. With no arguments, name
        // stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            name = bundle.getString("name", "");
        }
    }

    @Override
    protected void initView() {

        getView().findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etRemark = (EditText) getView().findViewById(R.id.et_remark);
        etRemark.setText(name);
        getView().findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismiss and passed to the listener after it; input "
                // abc  " is reported as "abc".
                String remark=etRemark.getText().toString().trim();
                dismiss();
                if (dismissListener!=null){
                    dismissListener.dismiss(remark);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    public void setDismissListener(DismissListener dismissListener){
        this.dismissListener=dismissListener;
    }

    public interface DismissListener{
        void dismiss(String remark);
    }

}
