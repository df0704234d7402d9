// Stand-in for the jzxiang TimePickerDialog: a bottom dialog of NumberPicker wheels for a time between a min and a max.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Builder builder;
    private final Calendar calendar = Calendar.getInstance();
    private NumberPicker[] wheels;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        calendar.setTimeInMillis(builder.current);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(text(context, builder.cancel, 16), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(text(context, builder.title, 17), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(context, builder.sure, 16), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.callBack.onDateSet(TimePickerDialog.this, calendar.getTimeInMillis());
            }
        });
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int[] fields = builder.type.fields;
        wheels = new NumberPicker[fields.length];
        for (int i = 0; i < fields.length; i++) {
            final int field = fields[i];
            NumberPicker wheel = wheels[i] = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Wheel text color and size take effect only on API 29 and later, where NumberPicker
            // gained setTextColor and setTextSize; older devices keep the platform's wheel style,
            // while the jzxiang dialog styles its own wheels on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(builder.normalColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize, getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    select(field, newVal);
                }
            });
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unit = text(context, "年月日时分".substring(i, i + 1), builder.textSize);
            // setWheelItemTextSelectorColor only colors these unit labels here; the jzxiang dialog
            // uses it for the selected wheel item.
            unit.setTextColor(builder.selectorColor);
            row.addView(unit);
        }
        root.addView(row);
        refresh();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView text(Context context, String value, int sp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Months show 1-12; a day past the end of the new month moves to its last day; the result stays within min/max. */
    private void select(int field, int value) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.DAY_OF_MONTH) {
            calendar.set(field, value);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, field == Calendar.MONTH ? value - 1 : value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        calendar.setTimeInMillis(Math.max(builder.min, Math.min(builder.max, calendar.getTimeInMillis())));
        refresh();
    }

    private void refresh() {
        Calendar bound = Calendar.getInstance();
        for (int i = 0; i < wheels.length; i++) {
            int field = builder.type.fields[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            bound.setTimeInMillis(builder.min);
            // Only the year wheel is bounded by min and max; the month, day, hour and minute
            // wheels always span their full calendar range, and select pulls a time outside
            // min/max back in, whereas the jzxiang dialog narrows those wheels on the boundary
            // dates.
            int min = field == Calendar.YEAR ? bound.get(field) : calendar.getActualMinimum(field) + offset;
            bound.setTimeInMillis(builder.max);
            int max = field == Calendar.YEAR ? bound.get(field) : calendar.getActualMaximum(field) + offset;
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(calendar.get(field) + offset);
            wheels[i].setWrapSelectorWheel(builder.cyclic);
        }
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel, sure, title;
        private boolean cyclic;
        private long min, max = Long.MAX_VALUE, current = System.currentTimeMillis();
        private int themeColor, normalColor, selectorColor, textSize;
        private Type type = Type.ALL;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String left) {
            cancel = left;
            return this;
        }

        public Builder setSureStringId(String right) {
            sure = right;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            min = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            max = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            current = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
