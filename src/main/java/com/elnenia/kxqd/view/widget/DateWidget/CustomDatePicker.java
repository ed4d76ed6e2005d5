package com.elnenia.kxqd.view.widget.DateWidget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker dialog between a start and an end date, all as "yyyy-MM-dd HH:mm". The chosen value
 * comes back through {@link ResultHandler} in the same form.
 */
public class CustomDatePicker {
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context mContext;
    private final ResultHandler mHandler;
    private final Date mStartDate;
    private final Date mEndDate;
    private boolean mShowSpecificTime = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        mStartDate = parse(startDate);
        mEndDate = parse(endDate);
    }

    /**
     * With false only the day is picked, and the time part of the shown value is kept.
     */
    public void showSpecificTime(boolean show) {
        mShowSpecificTime = show;
    }

    /**
     * The dialog's calendar never wraps from the last day back to the first, whatever this says.
     */
    public void setIsLoop(boolean isLoop) {
    }

    /**
     * Opens the dialog at time, which must lie between the start and end dates.
     */
    public void show(String time) {
        final Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time));
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selected.set(year, month, dayOfMonth);
                if (!mShowSpecificTime) {
                    mHandler.handle(mFormat.format(selected.getTime()));
                    return;
                }
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selected.set(Calendar.MINUTE, minute);
                        mHandler.handle(mFormat.format(selected.getTime()));
                    }
                }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true).show();
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(mStartDate.getTime());
        dialog.getDatePicker().setMaxDate(mEndDate.getTime());
        dialog.show();
    }

    private Date parse(String time) {
        try {
            return mFormat.parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
