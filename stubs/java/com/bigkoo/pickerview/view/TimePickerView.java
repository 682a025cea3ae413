package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for PickerView's TimePickerView: a wheel for each field setType enables (year, month,
 * day, hour, minute, second). The date is kept within the range: turning a wheel past it moves
 * the date back to the range's edge, and the day wheel follows the month's length. 确定 reports
 * the date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private final int[] maxs = new int[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = clamp((Calendar) date.clone());
        OnItemSelectedListener changed = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                readWheels();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                wheels[i] = new WheelView(context);
                wheels[i].setOnItemSelectedListener(changed);
                addWheel(wheels[i]);
            }
        }
        updateWheels();
    }

    private Calendar clamp(Calendar c) {
        if (c.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (c.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return c;
    }

    private void readWheels() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] != null ? mins[i] + wheels[i].getCurrentItem() : date.get(FIELDS[i]);
        }
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, values[0]);
        c.set(Calendar.MONTH, values[1]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(values[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, values[3]);
        c.set(Calendar.MINUTE, values[4]);
        c.set(Calendar.SECOND, values[5]);
        date = clamp(c);
        updateWheels();
    }

    private void updateWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            // Only the year wheel is bounded by the range here. The month and day wheels list
            // every value of their field, and a pick outside the range is pulled back afterwards
            // by clamp. The library instead narrows the month and day wheels in the range's first
            // and last years.
            int min = i == 0 ? startDate.get(Calendar.YEAR) : date.getActualMinimum(FIELDS[i]);
            int max = i == 0 ? endDate.get(Calendar.YEAR) : date.getActualMaximum(FIELDS[i]);
            if (min != mins[i] || max != maxs[i] || wheels[i].getAdapter() == null) {
                mins[i] = min;
                maxs[i] = max;
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    // 月份从 0 开始，显示时加 1
                    items.add(String.format("%02d%s", i == 1 ? v + 1 : v, UNITS[i]));
                }
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[i].setCyclic(false);
            }
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - min);
        }
    }

    @Override
    protected void onConfirm(View confirmView) {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), confirmView);
        }
    }
}
