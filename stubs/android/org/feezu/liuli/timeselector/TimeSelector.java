/*
 * Stand-in for TimeSelector (org.feezu.liuli.timeselector), which no registry serves: only the
 * members the app calls. A dialog over the framework's date picker (and, in YMDHM, its time
 * picker), bounded by start and end; 确定 hands the chosen time to the ResultHandler as
 * "yyyy-MM-dd" (YMD) or "yyyy-MM-dd HH:mm" (YMDHM).
 */
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;

    /** start and end: "yyyy-MM-dd HH:mm", anything after the minutes (seconds) is ignored. */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time: " + time, e);
        }
    }

    /** The wheels' looping: the framework's pickers scroll without it. */
    public void setIsLoop(boolean isLoop) {
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    /**
     * There is no check that start is before end; the library then shows a toast and does not
     * open.
     */
    public void show() {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTime());
        datePicker.setMaxDate(end.getTime());
        datePicker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(from.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(from.get(Calendar.MINUTE));
        if (mode == MODE.YMDHM) {
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (mode == MODE.YMD) {
                            handler.handle(new SimpleDateFormat("yyyy-MM-dd").format(chosen.getTime()));
                            return;
                        }
                        chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                        chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        Date time = chosen.getTime().before(start) ? start : chosen.getTime().after(end) ? end : chosen.getTime();
                        handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time));
                    }
                })
                .show();
    }
}
