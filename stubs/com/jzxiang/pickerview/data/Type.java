// Stand-in for the jzxiang picker's wheel set: which Calendar fields the TimePickerDialog shows.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public enum Type {
    ALL(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE);

    public final int[] fields;

    Type(int... fields) {
        this.fields = fields;
    }
}
