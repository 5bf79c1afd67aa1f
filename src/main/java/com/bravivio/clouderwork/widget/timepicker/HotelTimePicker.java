/*
 * A bottom popup that lets the user pick a single day, a month, a year or a custom start-to-end
 * span on scroll wheels, then reports the result as date strings. The builder-style setters must
 * run before the popup is created, because onCreate reads the range, the default date and the
 * show-only flags to build the wheels and choose the first tab. A tab click calls showTab, which
 * sets tabType, then builds a new date wheel for the matching mode. In the custom tab, a second
 * wheel chooses whether the date wheel edits the start or the end bound. Confirm formats the
 * result by tabType through the getTime*Str methods and passes it to TimePickerListener.
 */
package com.bravivio.clouderwork.widget.timepicker;

import android.content.Context;
import android.view.Gravity;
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
import com.bravivio.clouderwork.utils.HotelTimeUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class HotelTimePicker extends BottomPopupView implements View.OnClickListener {
    /**
     * 返回时间的类型
     * 只为区分是哪一个tab的点击确认
     */
    public static String TYPE_DAY = "DAY";//   起始时间: 2020-03-02 ，结束时间: 2020-03-02      显示时间: 2020-3-2
    public static String TYPE_MONTH = "MONTH";//   起始时间: 2020-03-01 ，结束时间: 2020-03-31      显示时间: 2020-3
    public static String TYPE_YEAR = "YEAR";//   起始时间: 2020-01-01 ，结束时间: 2020-12-31      显示时间: 2020年
    public static String TYPE_OTHER = "OTHER";//   起始时间: 2020-03-02 ，结束时间: 2020-03-10      显示时间: 2020-3-2~2020-3-10

    /**
     * A new instance replaces this each time initWheelTime runs, and the confirm button reads
     * whichever instance is current.
     */
    private WheelTime wheelTime;
    /**
     * Feeds mode2type when the wheel is built, and tab clicks overwrite it before each rebuild.
     */
    private Mode mode = Mode.YMD;//底部时间选择器模式
    private boolean isLunar = false;//是否显示农历
    /**
     * Applied only when both startYear and endYear are nonzero and startYear is not after endYear.
     */
    private int startYear = 0;//开始年份
    private int endYear = 0;//结束年份
    /**
     * When no upper bound is set before onCreate, this is replaced with 1900-01-01 and endDate
     * becomes today or yesterday.
     */
    private Calendar startDate;//开始日期
    private Calendar endDate;//结束日期
    private int itemsVisibleCount = 7;//滚轮可见Item个数
    private int itemTextSize = 16;
    /**
     * The initial wheel selection. setDefaultDate, onCreate and initDefaultSelectedDate can
     * replace it, and setTime reads it every time the wheel is rebuilt.
     */
    private Calendar date = Calendar.getInstance();//当期日期
    public TimePickerListener timePickerListener;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpace = 2.4f;
    public int textColorOut = 0xFFA7A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    boolean showLabel = true;//是否显示年月日等标签
    /**
     * Written only by showTab. It decides how confirm formats the result and whether wheel changes
     * are stored into the custom bounds.
     */
    private String tabType = TYPE_DAY;

    private View mWheelStr;
    private TextView mTvDay;
    private TextView mTvMonth;
    private TextView mTvYear;
    private TextView mTvCustom;
    private TextView mTvTip;
    private View mLineDay, mLineMonth, mLineYear, mLineCustom;
    private WheelOptions<String> wheelOptions;
    private Date otherTimeStart;//自定义  开始时间
    private Date otherTimeEnd;//自定义  结束时间
    /**
     * Set by the start/end option wheel; the time-change callback writes the picked date into the
     * bound this selects.
     */
    private int otherCurrentItem;//获取当前点击的是第几个条目  0：开始时间   1：结束时间
    /**
     * 1000*60*60*24 is 86,400,000 and fits in an int, but times 31 it is 2,678,400,000, which is
     * past Integer.MAX_VALUE. The L on the last factor makes that final multiplication long.
     */
    private final long maxIntervalTime = 1000 * 60 * 60 * 24 * 31L;   //最大日期可选间隔
    private boolean isShowOtherOnly;  //是否只显示自定义
    private boolean isShowDayOnly;
    private boolean isShowYearMonthOnly;
    private boolean isShowMonthOnly ;  //是否只显示月份
    private boolean isShowYMDOnly;
    /**
     * When false, the 31-day check is skipped and the range tip stays hidden.
     */
    private boolean isLimitTime = true;  //是否限制最大时间间隔
    private View mRootOther, mRootYear, mRootMonth, mRootDay;
    /**
     * Read only when no upper bound was set before onCreate; it then decides between now and 24
     * hours earlier.
     */
    private boolean isHaveTodayDate = false;

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_picker_dialog;
    }


    //对应类型选择器
    public boolean[] mode2type() {
        switch (mode) {
            case Y:
                return new boolean[]{true, false, false, false, false, false};
            case YM:
                return new boolean[]{true, true, false, false, false, false};
            case YMD:
                return new boolean[]{true, true, true, false, false, false};
            case YMDH:
                return new boolean[]{true, true, true, true, false, false};
            case YMDHM:
                return new boolean[]{true, true, true, true, true, false};
            default:
                return new boolean[]{true, true, true, true, true, true};
        }
    }

    //底部时间选择器模式
    public enum Mode {
        YMDHMS,
        YMDHM,
        YMDH,
        YMD,
        YM,
        Y
    }

    public HotelTimePicker(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(bravivio.imui.R.id.btnCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerListener != null) {
                    try {
                        // A custom span needs both bounds, a start strictly before the end (equal
                        // values are rejected), and, when limited, at most 31 days between them.
                        if (tabType.equals(TYPE_OTHER)) {
                            if (otherTimeStart == null) {
                                ToastUtils.showToast("请选择开始时间");
                                return;
                            }
                            if (otherTimeEnd == null) {
                                ToastUtils.showToast("请选择结束时间");
                                return;
                            }
                            if (otherTimeStart.getTime() >= otherTimeEnd.getTime()) {
                                ToastUtils.showToast("开始时间不能早于结束时间");
                                return;
                            }

                            // A span of exactly 31 days passes; one more millisecond fails.
                            if (isLimitTime && otherTimeEnd.getTime() - otherTimeStart.getTime() > maxIntervalTime) {
                                ToastUtils.showToast("查询范围超过31天，请缩小范围重试");
                                return;
                            }
                            timePickerListener.onTimeConfirm(getTime1Str(otherTimeStart), getTime2Str(otherTimeEnd), getTime3Str(otherTimeStart, otherTimeEnd), tabType);
                        } else {
                            // Day, month and year tabs confirm one wheel date as both bounds.
                            // getTime1Str and getTime2Str then widen it to the start and end of
                            // the month or year.
                            Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                            timePickerListener.onTimeConfirm(getTime1Str(date), getTime2Str(date), getTime3Str(date, date), tabType);
                        }
                    } catch (ParseException e) {
                        // A parse failure is only printed, and the popup is still dismissed below.
                        e.printStackTrace();
                    }
                }
                // Runs after a valid confirm and also when no listener is set; the validation
                // branches return before it and keep the popup open.
                dismiss();
            }
        });
        mTvDay = (TextView) findViewById(R.id.day_tv);
        mTvMonth = (TextView) findViewById(R.id.month_tv);
        mTvYear = (TextView) findViewById(bravivio.imsdk.R.id.year_tv);
        mTvCustom = (TextView) findViewById(R.id.custom_tv);
        mTvTip = (TextView) findViewById(R.id.picker_tip);
        mLineDay = (View) findViewById(R.id.day_line);
        mLineMonth = (View) findViewById(R.id.month_line);
        mLineYear = (View) findViewById(R.id.year_line);
        mLineCustom = (View) findViewById(R.id.custom_line);
        mRootDay = findViewById(R.id.j_time_day);
        mRootDay.setOnClickListener(this);
        mRootMonth = findViewById(R.id.j_time_month);
        mRootMonth.setOnClickListener(this);
        mRootYear = findViewById(R.id.j_time_year);
        mRootYear.setOnClickListener(this);
        mRootOther = findViewById(R.id.j_time_custom);
        mRootOther.setOnClickListener(this);//自定义

        findViewById(R.id.j_time_custom).setOnClickListener(this);
        mWheelStr = findViewById(bravivio.imui.R.id.optionspicker);

        // Unless setDefaultDate supplied them, both custom bounds and the initial selection start
        // at the upper end of the range. Without a set range, a range is built here.
        if (endDate != null) {
            // A default date given through setDefaultDate survives here, because the bounds are
            // filled only while otherTimeStart is still null.
            if (otherTimeStart == null) {
                otherTimeStart = endDate.getTime();
                otherTimeEnd = endDate.getTime();
                date = endDate;
            }
        } else {
            // Despite the names, endDate1 becomes the lower bound (1900-01-01) and startDate1
            // becomes the upper bound. Any startDate set without an endDate is replaced here.
            Calendar endDate1 = Calendar.getInstance();
            endDate1.set(1900, 0, 1);

            Calendar startDate1 = Calendar.getInstance();
            LogUtils.i("myLog have " + isHaveTodayDate);
            if (isHaveTodayDate) {
                /**有今天的日期*/
                startDate1.setTimeInMillis(System.currentTimeMillis());
            } else {
                /** 没有今天的日期，需要-1*/
                startDate1.setTimeInMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
            }

            startDate = endDate1;
            this.endDate = startDate1;

            if (otherTimeStart == null) {
                otherTimeStart = startDate1.getTime();
                otherTimeEnd = startDate1.getTime();
                date = startDate1;
            }
        }

        // The date wheel is built first because the option wheel's listener calls
        // wheelTime.setPicker.
        initWheelTime(findViewById(bravivio.imui.R.id.timepicker));

        initWheelOption(findViewById(bravivio.imui.R.id.optionspicker));
        if (isShowOtherOnly) {
            showTab(3);
            mWheelStr.setVisibility(View.VISIBLE);
            mRootDay.setVisibility(View.GONE);
            mRootMonth.setVisibility(View.GONE);
            mRootYear.setVisibility(View.GONE);
        } else if (isShowYearMonthOnly) {
            mWheelStr.setVisibility(GONE);
            showTab(1);
            mRootDay.setVisibility(View.GONE);
            mRootOther.setVisibility(View.GONE);
        } else if (isShowMonthOnly) {
            mWheelStr.setVisibility(GONE);
            showTab(1);
            mRootDay.setVisibility(View.GONE);
            mRootYear.setVisibility(View.GONE);
            mRootOther.setVisibility(View.GONE);
        } else if (isShowYMDOnly) {
            mWheelStr.setVisibility(GONE);
            showTab(0);
            mRootOther.setVisibility(View.GONE);
        } else if (isShowDayOnly) {
            mWheelStr.setVisibility(GONE);
            showTab(0);
            mRootDay.setVisibility(View.VISIBLE);
            mRootYear.setVisibility(View.GONE);
            mRootMonth.setVisibility(View.GONE);
            mRootOther.setVisibility(View.GONE);
        } else {
            showTab(0);
        }

    }

    //返回时间给外部用
    private String getTime1Str(Date date) {
        SimpleDateFormat textFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat textFormat1 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat textFormat2 = new SimpleDateFormat("yyyy");
        String time1 = "";
        if (tabType.equals(TYPE_DAY) || tabType.equals(TYPE_OTHER)) {
            time1 = textFormat.format(date);
        } else if (tabType.equals(TYPE_MONTH)) {
            time1 = textFormat1.format(date) + "-01";
        } else if (tabType.equals(TYPE_YEAR)) {
            time1 = textFormat2.format(date) + "-01" + "-01";
        }
        return time1;
    }

    /**
     * End-bound string. MONTH and YEAR are passed to HotelTimeUtil, and every other tabType, OTHER
     * included, formats the date as yyyy-MM-dd.
     */
    private String getTime2Str(Date date) {
        SimpleDateFormat textFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time2 = "";
        if (tabType.equals(TYPE_DAY)) {
            time2 = textFormat.format(date);
        } else if (tabType.equals(TYPE_MONTH)) {
            time2 = HotelTimeUtil.getMonthLastDay(date);
        } else if (tabType.equals(TYPE_YEAR)) {
            time2 = HotelTimeUtil.getYearLastDay(date);
        } else {
            time2 = textFormat.format(date);
        }
        return time2;
    }

    //显示用的时间，不补零
    private String getTime3Str(Date date, Date dateEnd) {
        SimpleDateFormat formatDayNoZero = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat textFormat = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat textFormat1 = new SimpleDateFormat("yyyy-M");
        SimpleDateFormat textFormat2 = new SimpleDateFormat("yyyy");
        String time3 = "";
        if (tabType.equals(TYPE_DAY)) {
            time3 = textFormat.format(date);
        } else if (tabType.equals(TYPE_MONTH)) {
            time3 = textFormat1.format(date);
        } else if (tabType.equals(TYPE_YEAR)) {
            time3 = textFormat2.format(date) + "年";
        } else if (tabType.equals(TYPE_OTHER)) {
            time3 = formatDayNoZero.format(date) + "~" + formatDayNoZero.format(dateEnd);
        }
        return time3;
    }

    /**
     * Builds a new WheelTime in the given layout for the current mode. It then sets the year span,
     * the date range and the selected date, and styles the wheel.
     */
    private void initWheelTime(LinearLayout timepickerView) {
        wheelTime = new WheelTime(timepickerView, mode2type(), Gravity.CENTER, itemTextSize);
        // The callback is attached only if a listener was set before this call. Without it, wheel
        // changes in the custom tab never reach otherTimeStart or otherTimeEnd.
        if (timePickerListener != null)
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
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

        wheelTime.setLunarMode(isLunar);

        if (startYear != 0 && endYear != 0 && startYear <= endYear) applyYear();//设置了年份范围

        // A bound before 1900, a bound after 2100 or a start after the end throws
        // IllegalArgumentException. When both bounds are null, applyDateRange still runs and
        // passes the nulls on.
        if (startDate == null || endDate == null) {
            if (startDate != null) {
                if (startDate.get(Calendar.YEAR) < 1900) {
                    throw new IllegalArgumentException("The startDate can not as early as 1900");
                }
                applyDateRange();
            }

            if (endDate != null) {
                if (endDate.get(Calendar.YEAR) > 2100) {
                    throw new IllegalArgumentException("The endDate should not be later than 2100");
                }
                applyDateRange();
            }

            if (startDate == null && endDate == null) applyDateRange();
        } else {
            if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                applyDateRange();
            }
        }

        // Runs after applyDateRange so the wheel uses the date that initDefaultSelectedDate may
        // have reset.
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
     * Builds a one-column wheel with two rows: row 0 means the start time and row 1 means the end
     * time. Moving it reloads the date wheel with the bound it names.
     */
    private void initWheelOption(LinearLayout optionpickerView) {
        wheelOptions = new WheelOptions<>(optionpickerView, true);
        List<String> options1Items = new ArrayList<>();
        options1Items.add("开始时间");
        options1Items.add("结束时间");//选项一

        wheelOptions.setPicker(options1Items, null, null);//添加数据
        wheelOptions.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                otherCurrentItem = options1;
                SimpleDateFormat formatY = new SimpleDateFormat("yyyy");
                SimpleDateFormat formatM = new SimpleDateFormat("MM");
                SimpleDateFormat formatD = new SimpleDateFormat("dd");
                if (options1 == 0 && otherTimeStart != null) {
                    // Calendar-style zero-based month, matching what setTime passes. For example,
                    // 2020-03-02 becomes setPicker(2020, 2, 2).
                    wheelTime.setPicker(Integer.parseInt(formatY.format(otherTimeStart)), Integer.parseInt(formatM.format(otherTimeStart)) - 1, Integer.parseInt(formatD.format(otherTimeStart)));
                } else if (options1 == 1 && otherTimeEnd != null) {
                    wheelTime.setPicker(Integer.parseInt(formatY.format(otherTimeEnd)), Integer.parseInt(formatM.format(otherTimeEnd)) - 1, Integer.parseInt(formatD.format(otherTimeEnd)));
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


    //设置确认选择的回调
    public HotelTimePicker setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    //设置不同模式，弹出时间不同
    public HotelTimePicker setMode(Mode type) {
        this.mode = type;
        return this;
    }

    //设置年月日时分  默认值
    public HotelTimePicker setDefaultDate(Calendar date) {
        this.otherTimeStart = date.getTime();
        this.otherTimeEnd = date.getTime();
        this.date = date;
        return this;
    }

    // 设置自定义是否限制最大间隔
    public HotelTimePicker setLimitTime(boolean isLimitTime) {
        this.isLimitTime = isLimitTime;
        return this;
    }

    //只显示自定义
    public HotelTimePicker showOtherOnly() {
        this.isShowOtherOnly = true;
        return this;
    }


    /**
     * Hides only the custom tab and leaves the day, month and year tabs.
     */
    public HotelTimePicker showYMDOnly() {
        this.isShowYMDOnly = true;
        return this;
    }

    //    只显示年月
    public HotelTimePicker showYearMonthOnly() {
        this.isShowYearMonthOnly = true;
        setMode(Mode.YM);
        return this;
    }

    //   只显示日
    public HotelTimePicker showDayOnly() {
        // Unlike the month-only setters, this leaves mode unchanged.
        this.isShowDayOnly = true;

        return this;
    }

    //  日期包含今天的日期
    public HotelTimePicker haveTodayDate() {
        this.isHaveTodayDate = true;
        return this;
    }

    //设置底部选择器最大值日期为上一个月的第一天
    public HotelTimePicker setMaxDateIsLastMonth() {
        // Lower bound 1900-01-01 and upper bound the first day of the previous month, keeping the
        // current time of day. For example, on 2020-03-15 the upper bound becomes 2020-02-01.
        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(1900, 0, 1);
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        Date currentDate = new Date();
        cal.setTime(currentDate);
        cal.add(Calendar.MONTH, -1);
        Date lastDate = cal.getTime();
        gc.setTime(lastDate);
        gc.set(Calendar.DAY_OF_MONTH, 1);

        this.startDate = startDate1;
        this.endDate = gc;
        return this;
    }

//    只显示月
    public HotelTimePicker showMonthOnly() {
        this.isShowMonthOnly = true;
        setMode(Mode.YM);
        return this;
    }

    //设置日期范围  开始日期，结束日期
    public HotelTimePicker setDateRange(Calendar start, Calendar end) {
        // The order of the two bounds is not checked here; initWheelTime throws later if start is
        // after end.
        this.startDate = start;
        this.endDate = end;
        return this;
    }

    private void applyYear() {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    /**
     * The range must be pushed before initDefaultSelectedDate so that setTime, which runs next,
     * selects a date inside it.
     */
    private void applyDateRange() {
        wheelTime.setRangDate(startDate, endDate);
        initDefaultSelectedDate();
    }

    private void initDefaultSelectedDate() {
        //如果手动设置了时间范围
        if (startDate != null && endDate != null) {
            //若默认时间未设置，或者设置的默认时间越界了，则设置默认选中时间为开始时间。
            if (date == null || date.getTimeInMillis() < startDate.getTimeInMillis() || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date = startDate;
            }
        } else if (startDate != null) {
            // With only one bound set, the selection always moves to that bound, even if date was
            // already set.
            date = startDate;
        } else if (endDate != null) {
            date = endDate;
        }
    }

    /**
     * Selects the date, or the current moment when date is null. All six fields are passed even if
     * the mode hides some columns.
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

    //设置四个选项的状态
    private void showTab(int tabIndex) {
        int colorOrange = getResources().getColor(R.color.color_0096FE);
        int colorBlack = getResources().getColor(R.color.color_black_85);
        mTvDay.setTextColor(tabIndex == 0 ? colorOrange : colorBlack);
        mTvMonth.setTextColor(tabIndex == 1 ? colorOrange : colorBlack);
        mTvYear.setTextColor(tabIndex == 2 ? colorOrange : colorBlack);
        mTvCustom.setTextColor(tabIndex == 3 ? colorOrange : colorBlack);
        mLineDay.setVisibility(tabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        mLineMonth.setVisibility(tabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        mLineYear.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);
        mLineCustom.setVisibility(tabIndex == 3 ? View.VISIBLE : View.INVISIBLE);
        if (isLimitTime) {
            mTvTip.setVisibility(tabIndex == 3 ? View.VISIBLE : View.GONE);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
        if (tabIndex == 0) {
            tabType = TYPE_DAY;
        } else if (tabIndex == 1) {
            tabType = TYPE_MONTH;
        } else if (tabIndex == 2) {
            tabType = TYPE_YEAR;
        } else if (tabIndex == 3) {
            tabType = TYPE_OTHER;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.j_time_day) {
            showTab(0);
            setMode(Mode.YMD);
            mWheelStr.setVisibility(GONE);
            initWheelTime(findViewById(bravivio.imui.R.id.timepicker));
        } else if (view.getId() == R.id.j_time_month) {
            showTab(1);
            setMode(Mode.YM);
            mWheelStr.setVisibility(GONE);
            initWheelTime(findViewById(bravivio.imui.R.id.timepicker));
        } else if (view.getId() == R.id.j_time_year) {
            showTab(2);
            setMode(Mode.Y);
            mWheelStr.setVisibility(GONE);
            initWheelTime(findViewById(bravivio.imui.R.id.timepicker));
        } else if (view.getId() == R.id.j_time_custom) {
            showTab(3);
            setMode(Mode.YMD);
            mWheelStr.setVisibility(View.VISIBLE);
            initWheelTime(findViewById(bravivio.imui.R.id.timepicker));
        }
    }
}
