/*
 * Shows a bottom popup where the user picks a day, a month, a year or a custom start/end range on
 * scroll wheels, then reports the choice as three formatted strings plus the tab type.
 * Builder-style setters store options in fields, and onCreate reads those fields once: it works
 * out the range and the initial selection, builds the time wheel and the start/end option wheel,
 * and picks the first tab through showTab, which sets tabType. On the custom tab, the option wheel
 * sets which bound is being edited, and the time wheel's change callback writes the value into
 * otherTimeStart or otherTimeEnd. Confirm validates the choice and formats it according to
 * tabType, so setters have to be called before the popup builds its content.
 */
package com.bravivio.hotel.weight.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.WheelOptions;
import com.bigkoo.pickerview.view.WheelTime;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.tt.retrofit.ToastUtils;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class HotelTimePicker extends BottomPopupView implements View.OnClickListener {

    //支持年月日时分秒（默认）          yyyy-MM-dd HH:mm:ss
    //支持年月日时分                  yyyy-MM-dd HH:mm
    //支持年月日时                    yyyy-MM-dd HH
    //支持年月日                      yyyy-MM-dd
    //支持年月                        yyyy-MM
    //支持年                          yyyy
    public static enum Mode {
        /**
         * Each constant selects which of the six wheels (year, month, day, hour, minute, second)
         * mode2type switches on.
         */
        YMDHMS, YMDHM, YMDH, YMD, YM, Y
    }

    /**
     * Tab identifiers held in tabType and passed as the last argument of onTimeConfirm.
     */
    public static String TYPE_DAY = "DAY";
    public static String TYPE_MONTH = "MONTH";
    public static String TYPE_YEAR = "YEAR";
    public static String TYPE_OTHER = "OTHER";
    /**
     * 31 days in milliseconds: 86400 × 31 = 2,678,400 seconds, times 1000L gives 2,678,400,000 ms,
     * which needs the long multiplication.
     */
    private final long maxIntervalTime = 86400 * 31 * 1000L;

    /**
     * Read by mode2type every time initWheelTime builds a wheel, so a change takes effect only on
     * the next build.
     */
    private Mode mode = Mode.YMD;//显示时间模式

    /**
     * If this is null when initWheelTime runs, no change callback is installed, so custom bounds
     * are never updated from the wheel.
     */
    public TimePickerListener timePickerListener;
    private Calendar startDate;//开始时间
    private Calendar endDate;//结束时间
    private boolean isLunar = false;//是否农历显示
    private int startYear = 0;//开始年份
    private int endYear = 0;//结束年份
    private int itemsVisibleCount = 7;//item数目
    private int itemTextSize = 16;
    /**
     * The Calendar that setTime positions the wheel on; after onCreate it can be the same object
     * as endDate or startDate.
     */
    private Calendar date = Calendar.getInstance();
    /**
     * onCreate checks these flags in a fixed order (other, year-month, month, YMD, day), so if
     * several are set only the first one applies.
     */
    private boolean isShowOtherOnly = false;
    private boolean isShowDayOnly = false;
    private boolean isShowYearMonthOnly = false;
    private boolean isShowMonthOnly = false;
    private boolean isShowYMDOnly = false;

    /**
     * When true, confirm rejects custom ranges longer than 31 days and the custom tab shows the
     * tip text.
     */
    private boolean isLimitTime = true;
    /**
     * Chooses whether the default end of the range is now or 24 hours earlier.
     */
    private boolean isHaveTodayDate = false;

    /**
     * ARGB colours applied to both wheels.
     */
    public int dividerColor = 0xFFd5d5d5;
    public float lineSpace = 2.4f;
    public int textColorOut = 0xFFa9a9a9;
    public int textColorCenter = 0xFF2a2a2a;
    boolean showLabel = true;

    //自定义控件
    private TextView mTvDay;
    private TextView mTvMonth;
    private TextView mTvYear;
    private TextView mTvCustom;
    private TextView mTvTip;
    private View mLineDay;
    private View mLineMonth;
    private View mLineYear;
    private View mLineCustom;
    private View mRootDay;
    private View mRootMonth;
    private View mRootYear;
    private View mRootOther;
    private View mWheelStr;
    /**
     * Set only by showTab; it chooses the confirm branch and all three output formats.
     */
    private String tabType = TYPE_DAY;
    private WheelTime wheelTime; //自定义控件
    private WheelOptions<String> wheelOptions; //自定义控件

    /**
     * Custom range bounds; both start as the same instant unless setDefaultDate set them.
     */
    private Date otherTimeStart;
    private Date otherTimeEnd;
    /**
     * Index from the option wheel: 0 means the time wheel edits the start, 1 means it edits the
     * end.
     */
    private int otherCurrentItem;

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_picker_dialog;
    }

    public HotelTimePicker(Context context) {
        super(context);
    }

    /**
     * Flags come in year, month, day, hour, minute, second order for WheelTime; for example, YM
     * gives year and month only.
     */
    public boolean[] mode2type() {
        switch (mode) {
            case YMDHMS:
                return new boolean[]{true, true, true, true, true, true};
            case YMDHM:
                return new boolean[]{true, true, true, true, true, false};
            case YMDH:
                return new boolean[]{true, true, true, true, false, false};
            case YMD:
                return new boolean[]{true, true, true, false, false, false};
            case YM:
                return new boolean[]{true, true, false, false, false, false};
            case Y:
                return new boolean[]{true, false, false, false, false, false};
            default:
                return new boolean[]{true, true, true, true, true, true};
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.btnConfirm)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm skips validation and only dismisses.
                if (timePickerListener != null) {
                    try {
                        if (tabType.equals(TYPE_OTHER)) {
                            if (otherTimeStart == null) {
                                ToastUtils.showToast("请选择开始时间");
                                return;
                            }
                            if (otherTimeEnd == null) {
                                ToastUtils.showToast("请选择结束时间");
                                return;
                            }
                            // Start must be strictly before end, so the initial state, where both
                            // bounds hold the same endDate instant, is rejected until the user
                            // moves one of them.
                            if (otherTimeStart.getTime() >= otherTimeEnd.getTime()) {
                                ToastUtils.showToast("开始时间不能早于结束时间");
                                return;
                            }
                            // 自定义时间跨度不能超过31天
                            if (isLimitTime && (otherTimeEnd.getTime() - otherTimeStart.getTime()) > maxIntervalTime) {
                                ToastUtils.showToast("查询范围超过31天，请缩小范围重试");
                                return;
                            }

                            timePickerListener.onTimeConfirm(getTime1Str(otherTimeStart), getTime2Str(otherTimeEnd), getTime3Str(otherTimeStart, otherTimeEnd), tabType);
                        } else {
                            // Non-custom tabs parse the wheel's current value and pass it as both
                            // dates; getTime1Str and getTime2Str widen it to the first and last
                            // day of the period. A ParseException is printed, and the popup then
                            // dismisses without calling the listener.
                            Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                            timePickerListener.onTimeConfirm(getTime1Str(date), getTime2Str(date), getTime3Str(date, date), tabType);
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after the listener call or a parse failure; validation failures return
                // earlier, so the popup stays open.
                dismiss();
            }
        });

        //自定义控件
        mTvDay = (TextView) findViewById(R.id.day_tv);
        mTvMonth = (TextView) findViewById(R.id.month_tv);
        mTvYear = (TextView) findViewById(R.id.year_tv);
        mTvCustom = (TextView) findViewById(R.id.custom_tv);
        mTvTip = (TextView) findViewById(R.id.picker_tip);
        mLineDay = findViewById(R.id.day_line);
        mLineMonth = findViewById(R.id.month_line);
        mLineYear = findViewById(R.id.year_line);
        mLineCustom = findViewById(R.id.custom_line);
        mRootDay = findViewById(R.id.j_time_day);
        mRootDay.setOnClickListener(this);
        mRootMonth = findViewById(R.id.j_time_month);
        mRootMonth.setOnClickListener(this);
        mRootYear = findViewById(R.id.j_time_year);
        mRootYear.setOnClickListener(this);
        mRootOther = findViewById(R.id.j_time_custom);
        mRootOther.setOnClickListener(this);
        findViewById(R.id.j_time_custom).setOnClickListener(this);
        mWheelStr = findViewById(R.id.optionspicker);

        // Unless setDefaultDate supplied them, a range set through setDateRange or
        // setMaxDateIsLastMonth makes its end the initial selection and both initial custom
        // bounds. date shares the same Calendar object.
        if (endDate != null) {
            if (otherTimeStart == null) {
                otherTimeStart = endDate.getTime();
                otherTimeEnd = endDate.getTime();
                date = endDate;
            }
        } else {
            // Default range runs from January 1, 1900 at the current time of day up to the end
            // chosen below; these locals shadow the fields until they are assigned.
            Calendar endDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            LogUtils.i("myLog have " + isHaveTodayDate);
            if (isHaveTodayDate) {
                endDate.setTimeInMillis(System.currentTimeMillis());
            } else {
                // Goes back exactly 24 hours; for example, noon now gives noon of the previous
                // day.
                endDate.setTimeInMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
            }

            this.startDate = startDate;
            this.endDate = endDate;

            if (otherTimeStart == null) {
                otherTimeStart = endDate.getTime();
                otherTimeEnd = endDate.getTime();
                date = endDate;
            }

        }

        // Must run after the range is settled, because initWheelTime reads startDate, endDate and
        // date; showTab below needs the views found above.
        initWheelTime((LinearLayout) findViewById(R.id.timepicker));
        initWheelOption((LinearLayout) findViewById(R.id.optionspicker));

        if (isShowOtherOnly) {
            showTab(3);
            mWheelStr.setVisibility(View.VISIBLE);
            mRootDay.setVisibility(View.GONE);
            mRootMonth.setVisibility(View.GONE);
            mRootYear.setVisibility(View.GONE);
        } else if (isShowYearMonthOnly) {
            // Year-month mode hides the day and custom tabs; showYearMonthOnly has already
            // switched mode to YM.
            mWheelStr.setVisibility(View.GONE);
            showTab(1);
            mRootDay.setVisibility(View.GONE);
            mRootOther.setVisibility(View.GONE);
        } else if (isShowMonthOnly) {
            mWheelStr.setVisibility(View.GONE);
            showTab(1);
            mRootDay.setVisibility(View.GONE);
            mRootYear.setVisibility(View.GONE);
            mRootOther.setVisibility(View.GONE);
        } else if (isShowYMDOnly) {
            mWheelStr.setVisibility(View.GONE);
            showTab(0);
            mRootOther.setVisibility(View.GONE);
        } else if (isShowDayOnly) {
            mWheelStr.setVisibility(View.GONE);
            showTab(0);
            mRootDay.setVisibility(View.VISIBLE);
            mRootYear.setVisibility(View.GONE);
            mRootMonth.setVisibility(View.GONE);
            mRootOther.setVisibility(View.GONE);
        } else {
            showTab(0);
        }
    }

    /**
     * 返回字符串1
     */
    private String getTime1Str(Date date) {
        // Start of the selected period: the day tab and custom tab format the full date; the month
        // tab turns a date in month 3 into "yyyy-03-01", and the year tab gives "yyyy-01-01".
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy");
        String time;
        if (tabType.equals(TYPE_DAY) || tabType.equals(TYPE_OTHER)) {
            time = dateFormat1.format(date);
        } else if (tabType.equals(TYPE_MONTH)) {
            time = dateFormat2.format(date) + "-01";
        } else if (tabType.equals(TYPE_YEAR)) {
            time = dateFormat3.format(date) + "-01-01";
        } else {
            time = "";
        }
        return time;
    }

    /**
     * 返回字符串2
     */
    private String getTime2Str(Date date) {
        // End of the selected period: the month and year tabs hand the date to HotelTimeUtil and
        // return its result unchanged; the day and custom tabs format the date as is.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String time;
        if (tabType.equals(TYPE_DAY)) {
            time = dateFormat1.format(date);
        } else if (tabType.equals(TYPE_MONTH)) {
            time = HotelTimeUtil.getMonthLastDay(date);
        } else if (tabType.equals(TYPE_YEAR)) {
            time = HotelTimeUtil.getYearLastDay(date);
        } else {
            time = dateFormat1.format(date);
        }
        return time;
    }

    /**
     * 返回字符串3
     */
    private String getTime3Str(Date date1, Date date2) {
        // Display label without zero padding: day 5 of month 3 gives "yyyy-3-5", the year tab
        // appends 年, and the custom tab joins both dates with "~".
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-M");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy");
        Format otherFormat = new SimpleDateFormat("yyyy-M-d");
        String time;
        if (tabType.equals(TYPE_DAY)) {
            time = dateFormat1.format(date1);
        } else if (tabType.equals(TYPE_MONTH)) {
            time = dateFormat2.format(date1);
        } else if (tabType.equals(TYPE_YEAR)) {
            time = dateFormat3.format(date1) + "年";
        } else if (tabType.equals(TYPE_OTHER)) {
            time = otherFormat.format(date1) + "~" + otherFormat.format(date2);
        } else {
            time = "";
        }
        return time;
    }

    private void initWheelTime(LinearLayout rootView) {
        // Builds a new WheelTime on every call, so each tab click replaces the previous wheel and
        // its callback.
        wheelTime = new WheelTime(rootView, mode2type(), 17, itemTextSize);
        if (timePickerListener != null) {
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    // Only the custom tab records selections, into the bound chosen by
                    // otherCurrentItem.
                    if (!tabType.equals(TYPE_OTHER)) {
                        return;
                    }
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        if (otherCurrentItem == 0) {
                            otherTimeStart = date;
                        } else {
                            otherTimeEnd = date;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.setLunarMode(isLunar);
        //如果自己设置了时间范围
        if (startYear != 0 && endYear != 0 && startYear <= endYear) {
            applyYear();
        }
        // An inverted range, or a lone bound outside 1900–2100, throws IllegalArgumentException
        // out of onCreate or onClick.
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                applyDateRange();
            }
        } else if (startDate != null) {
            if (startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                applyDateRange();
            }
        } else if (endDate != null) {
            if (endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                applyDateRange();
            }
        } else {
            applyDateRange();
        }
        // Runs after applyDateRange because initDefaultSelectedDate may have moved date into the
        // range.
        setTime();
        if (showLabel) {
            wheelTime.setLabels("年", "月", "日", "时", "分", "秒");
        }
        wheelTime.setItemsVisible(itemsVisibleCount);
        wheelTime.setAlphaGradient(true);
        wheelTime.setCyclic(false);
        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(WheelView.DividerType.FILL);
        wheelTime.setLineSpacingMultiplier(lineSpace);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(false);
    }

    /**
     * 初始化自定义点
     * @param rootView
     */
    private void initWheelOption(LinearLayout rootView) {
        // A single column with two entries: index 0 is the start bound and index 1 is the end
        // bound.
        wheelOptions = new WheelOptions<>(rootView, true);
        final List<String> mOptions1Items = new ArrayList<>();
        mOptions1Items.add("开始时间");
        mOptions1Items.add("结束时间");
        wheelOptions.setPicker(mOptions1Items, null, null);
        wheelOptions.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Switching entries moves the time wheel to the stored bound; MM is parsed and
                // then reduced by 1 because Calendar months start at 0, so "03" becomes 2.
                otherCurrentItem = options1;
                Format year = new SimpleDateFormat("yyyy");
                Format month = new SimpleDateFormat("MM");
                Format day = new SimpleDateFormat("dd");
                if (options1 == 0 && otherTimeStart != null) {
                    wheelTime.setPicker(Integer.parseInt(year.format(otherTimeStart)),
                            Integer.parseInt(month.format(otherTimeStart)) - 1,
                            Integer.parseInt(day.format(otherTimeStart)));
                } else if (options1 == 1 && otherTimeEnd != null) {
                    wheelTime.setPicker(Integer.parseInt(year.format(otherTimeEnd)),
                            Integer.parseInt(month.format(otherTimeEnd)) - 1,
                            Integer.parseInt(day.format(otherTimeEnd)));
                }
            }
        });
        wheelOptions.setCyclic(false);
        wheelOptions.setAlphaGradient(true);
        wheelOptions.setDividerColor(dividerColor);
        wheelOptions.setDividerType(WheelView.DividerType.FILL);
        wheelOptions.setLineSpacingMultiplier(lineSpace);
        wheelOptions.setTextColorOut(textColorOut);
        wheelOptions.setTextColorCenter(textColorCenter);
        wheelOptions.setTextContentSize(14);
        wheelOptions.isCenterLabel(false);
    }


    public HotelTimePicker setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    public HotelTimePicker setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Stores the same Calendar for the selection and both custom bounds; because otherTimeStart is
     * then non-null, onCreate leaves these values as they are.
     */
    public HotelTimePicker setDefaultDate(Calendar defaultDate) {
        this.otherTimeStart = defaultDate.getTime();
        this.otherTimeEnd = defaultDate.getTime();
        this.date = defaultDate;
        return this;
    }

    public HotelTimePicker setLimitTime(boolean isLimit) {
        this.isLimitTime = isLimit;
        return this;
    }

    public HotelTimePicker showOtherOnly() {
        this.isShowOtherOnly = true;
        return this;
    }

    public HotelTimePicker showYMDOnly() {
        this.isShowYMDOnly = true;
        return this;
    }

    /**
     * Switches mode to YM so the initial wheel shows only year and month.
     */
    public HotelTimePicker showYearMonthOnly() {
        this.isShowYearMonthOnly = true;
        setMode(Mode.YM);
        return this;
    }

    public HotelTimePicker showDayOnly() {
        this.isShowDayOnly = true;
        return this;
    }

    public HotelTimePicker haveTodayDate() {
        this.isHaveTodayDate = true;
        return this;
    }

    /**
     * Sets the range from January 1, 1900 to day 1 of the previous month, keeping the current time
     * of day. Called in month 5, the end is day 1 of month 4; in January, Calendar.add rolls back
     * to December of the previous year.
     */
    public HotelTimePicker setMaxDateIsLastMonth() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        GregorianCalendar gregorianCalendar = (GregorianCalendar) Calendar.getInstance();
        Calendar c  = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        gregorianCalendar.setTime(m);
        gregorianCalendar.set(Calendar.DAY_OF_MONTH,1);
        Calendar endDate = gregorianCalendar;
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public HotelTimePicker showMonthOnly() {
        this.isShowMonthOnly = true;
        setMode(Mode.YM);
        return this;
    }

    /**
     * Both Calendars are kept by reference, and onCreate may make date share endDate.
     */
    public HotelTimePicker setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    private void applyYear() {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear); // 结束年份
    }

    private void applyDateRange() {
        wheelTime.setRangDate(startDate, endDate); // 起始终止年月日设定
        initDefaultSelectedDate();
    }

    /**
     * Keeps date if it lies inside the range; otherwise it falls back to startDate. For example,
     * with setDefaultDate set to today and setMaxDateIsLastMonth, today is after endDate, so the
     * wheel opens at the 1900 start.
     */
    private void initDefaultSelectedDate() {
        if (startDate != null && endDate != null) {
            if (date == null || date.getTimeInMillis() < startDate.getTimeInMillis() || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date = startDate;
            }
        } else if (startDate != null) {
            date = startDate;
        } else if (endDate != null) {
            date = endDate;
        }
    }

    /**
     * A null date falls back to the current time; the month passed on stays 0-based, as Calendar
     * returns it.
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hours = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            seconds = date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * 显示切换
     *
     * @param type 开始 0
     */
    private void showTab(int type) {
        int mColorAccent = getResources().getColor(R.color.color_0096FE);
        int mColorBlack = getResources().getColor(R.color.color_black_85);
        mTvDay.setTextColor(type == 0 ? mColorAccent : mColorBlack);
        mTvMonth.setTextColor(type == 1 ? mColorAccent : mColorBlack);
        mTvYear.setTextColor(type == 2 ? mColorAccent : mColorBlack);
        mTvCustom.setTextColor(type == 3 ? mColorAccent : mColorBlack);
        mLineDay.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        mLineMonth.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        mLineYear.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        mLineCustom.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);
        if (isLimitTime)
            mTvTip.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        else
            mTvTip.setVisibility(View.GONE);

        if (type == 0) {
            tabType = TYPE_DAY;
        } else if (type == 1) {
            tabType = TYPE_MONTH;
        } else if (type == 2) {
            tabType = TYPE_YEAR;
        } else if (type == 3) {
            tabType = TYPE_OTHER;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.j_time_day) {
            showTab(0);
            setMode(Mode.YMD);
            mWheelStr.setVisibility(View.GONE);
            initWheelTime((LinearLayout) findViewById(R.id.timepicker));
        } else if (v.getId() == R.id.j_time_month) {
            showTab(1);
            setMode(Mode.YM);
            mWheelStr.setVisibility(View.GONE);
            initWheelTime((LinearLayout) findViewById(R.id.timepicker));
        } else if (v.getId() == R.id.j_time_year) {
            showTab(2);
            setMode(Mode.Y);
            mWheelStr.setVisibility(View.GONE);
            initWheelTime((LinearLayout) findViewById(R.id.timepicker));
        } else if (v.getId() == R.id.j_time_custom) {
            showTab(3);
            setMode(Mode.YMD);
            mWheelStr.setVisibility(View.VISIBLE);
            initWheelTime((LinearLayout) findViewById(R.id.timepicker));
        }

    }
}
