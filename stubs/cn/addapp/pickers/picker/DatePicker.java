// Stand-in for AndroidPicker's DatePicker (only its year-month listener), written for this project.
package cn.addapp.pickers.picker;

/** Holds the year-month pick callback; the picker itself is the project's drhy.wiget.pickers one. */
public class DatePicker {

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
