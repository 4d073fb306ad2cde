/*
 * Drives a car rental booking screen. It loads the chosen car's booking details and the server's
 * default pick-up and return times, lets the user change the times, delivery mode, color, coupon
 * and address, and then posts the order. The requests form a chain: onCreate reads the car id,
 * loadOrderDetail fills carId and the car views and then calls loadDefaultTime, which sets the
 * time fields and calls calculatePrice, which sets rentalDays and calls updateTotalPrice. The
 * fields hold form state shared by the click handlers, the EventBus subscribers and the network
 * callbacks, and submitOrder reads them all at once. Coupons and addresses come back from other
 * screens as InfoMessage events, and an ApiOrder event closes the screen.
 */
package com.jason.mxclub.ui.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiOrder;
import com.jason.mxclub.event.InfoMessage;
import com.jason.mxclub.model.ColorBean;
import com.jason.mxclub.model.DeFaultTime;
import com.jason.mxclub.model.OnlineBookInfo;
import com.jason.mxclub.ui.car.adapter.CarColorAdapter;
import com.jason.mxclub.ui.mine.activity.AddressActivity;
import com.jason.mxclub.utils.DateUtil;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.ImageLoader;
import com.jason.mxclub.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class OnlineBookingActivity extends AppCompatActivity {
    /**
     * Set to the running activity in onCreate, giving other code a static handle to it.
     */
    public static OnlineBookingActivity instance = null;
    OnlineBookInfo.DataBean bookInfoData;
    OnlineBookInfo.DataBean.CardetailBean carDetail;
    /**
     * The type click toggles between the two values, and the value is posted to the order as it
     * stands.
     */
    String type = "2";//2是送车上门，1是自取
    /**
     * Set to "2" when color_radio1 is checked and "1" when color_radio2 is checked. Until one is
     * checked it stays null and is posted as an empty string.
     */
    String color_change;//有没有指定颜色
    String sex;
    String couponId;
    String addressText;//接送地址
    /**
     * Taken from the loaded car detail and used for price calculation, coupons and the order. The
     * id field below is only the value from the launching Intent, used for the detail request.
     */
    String carId;//车型id
    String id;//车型id
    String remark;
    String startDate;//取车日期
    String endDate;//还车日期
    /**
     * Text in the form "yyyy-MM-dd HH:mm", as returned by the time selector. It also serves as the
     * bound that limits the other selector's range.
     */
    String startTimeFull;//取车时间完整
    String endTimeFull;//还车时间完整
    /**
     * Epoch seconds as a 10-digit string, built by toTimestamp and sent to the server as starttime
     * and endtime.
     */
    String startTimestamp;
    String endTimestamp;
    int selectedPosition;
    Context context;

    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.totle_price)
    TextView totlePrice;
    @BindView(R.id.coupons)
    TextView coupons;
    @BindView(R.id.deposit)
    TextView deposit;
    @BindView(R.id.vehicle_forecast_deposit)
    TextView vehicleForecastDeposit;
    @BindView(R.id.illegal_bond)
    TextView illegalBond;
    @BindView(R.id.door)
    RelativeLayout door;
    @BindView(R.id.self)
    RelativeLayout self;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address2)
    TextView address2;
    @BindView(R.id.totle_time)
    TextView totleTime;
    @BindView(R.id.start_hour)
    TextView startHour;
    @BindView(R.id.end_hour)
    TextView endHour;
    @BindView(R.id.ra_men)
    RadioButton raMen;
    @BindView(R.id.ra_women)
    RadioButton raWomen;
    @BindView(R.id.ra_sex)
    RadioGroup raSex;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_request)
    EditText etRequest;
    @BindView(R.id.select_name)
    TextView selectName;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.select_days)
    TextView selectDays;
    @BindView(R.id.select_price)
    TextView selectPrice;

    @BindView(R.id.select_color)
    TextView selectColor;
    @BindView(R.id.color_group)
    RadioGroup colorGroup;
    @BindView(R.id.text_model)
    TextView textModel;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_coupons)
    LinearLayout layoutCoupons;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.long_discount)
    TextView longDiscount;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.longtime_discount)
    TextView longtimeDiscount;

    int selectedColorIndex = -1;
    /**
     * Raw color entries from the car detail, each expected as a name followed by a code in
     * parentheses.
     */
    List<String> colorList = new ArrayList<>();
    /**
     * colorBeans and colorCodes are filled in step from the same entries, so index i of one
     * matches index i of the other.
     */
    List<ColorBean> colorBeans = new ArrayList<>();
    List<String> colorCodes = new ArrayList<>();
    /**
     * Day count returned by the price calculation. It stays 0 until that calculation first
     * succeeds, so any total computed before then is 0.
     */
    int rentalDays = 0;

    /**
     * Formats the current moment as the lower bound for the time selectors, in the same pattern
     * that toTimestamp parses.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat formatter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_booking);
        // Binding must happen after setContentView and before initView, because initView attaches
        // listeners to the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorBlack1), 1);
        instance = OnlineBookingActivity.this;
        context = OnlineBookingActivity.this;
        //注册事件
        EventBus.getDefault().register(this);
        // The Intent extra may be null, in which case loadOrderDetail sends an empty car_id.
        id = getIntent().getStringExtra("id");
        initView();
        // Starts the request chain; the time and price requests run only after this one succeeds.
        loadOrderDetail();

    }

    /**
     * Any ApiOrder event closes this screen, whatever it carries.
     */
    @Subscribe
    public void onMessageEvent(ApiOrder event) {
        finish();
    }

    /**
     * 时间戳转yyyy年MM月dd日 hh:mm:ss格式
     *
     * @param time 传入的时间戳
     */
    public String formatDate(long time) {
        // Expects milliseconds, as Date does. A new formatter is built on each call and stored in
        // the formatter field.
        Date date = new Date(time);
        formatter = new SimpleDateFormat("yyyy年MM月dd日 hh:mm:ss");
        return formatter.format(date);
    }

    /**
     * 获取默认的取车，还车时间
     */
    private void loadDefaultTime() {
        // Called only from the success path of loadOrderDetail, so carId is already set when the
        // price request goes out. The response fills both the main time rows and the summary day
        // count. Nothing changes if status is false or parsing fails.
        OkGo.post("http://api.booking.example/index.php?m=ajax&c=Interface&a=getdefaulttime")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            DeFaultTime deFaultTime = new Gson().fromJson(s, DeFaultTime.class);
                            if (deFaultTime.isStatus()) {
                                tvStarttime.setText(deFaultTime.getNowmonth() + "/" + deFaultTime.getNowday() + "  " + deFaultTime.getWeek());
                                startHour.setText(deFaultTime.getTime());
                                tvEndtime.setText(deFaultTime.getAftermonth() + "/" + deFaultTime.getAfterday() + "  " + deFaultTime.getAfterweek());
                                endHour.setText(deFaultTime.getAftertime());
                                totleTime.setText(deFaultTime.getDays() + "天");
                                selectDays.setText(deFaultTime.getDays() + "天");
                                //获取到了起始时间就开始计算起价
                                startTimestamp = deFaultTime.getNowtimestr();
                                endTimestamp = deFaultTime.getAftertimestr();

                                // calculatePrice reads the timestamp fields when it builds its
                                // request, so this call sends the server's own time strings. The
                                // lines below then replace those strings with values rebuilt
                                // through toTimestamp, which later requests and the order use.
                                calculatePrice();
                                startDate = deFaultTime.getNowyear() + "-" + deFaultTime.getNowmonth() + "-" + deFaultTime.getNowday();
                                endDate = deFaultTime.getAfteryear() + "-" + deFaultTime.getAftermonth() + "-" + deFaultTime.getAfterday();

                                // These full strings become the selector bounds, so from here on a
                                // picked start time is capped by the default end time.
                                startTimeFull = deFaultTime.getNowyear() + "-" + deFaultTime.getNowmonth() + "-" + deFaultTime.getNowday() + " " + deFaultTime.getTime() + ":00";
                                endTimeFull = deFaultTime.getAfteryear() + "-" + deFaultTime.getAftermonth() + "-" + deFaultTime.getAfterday() + " " + deFaultTime.getAftertime() + ":00";

                                // toTimestamp parses with the pattern "yyyy-MM-dd HH:mm".
                                // SimpleDateFormat.parse ignores the trailing ":00" once that
                                // pattern has matched.
                                startTimestamp = toTimestamp(deFaultTime.getNowyear() + "-" + deFaultTime.getNowmonth() + "-" + deFaultTime.getNowday() + " " + deFaultTime.getTime() + ":00");
                                endTimestamp = toTimestamp(deFaultTime.getAfteryear() + "-" + deFaultTime.getAftermonth() + "-" + deFaultTime.getAfterday() + " " + deFaultTime.getAftertime() + ":00");
                            }
                        } catch (Exception e) {
                            // On failure the time rows stay as they were and no price is
                            // calculated.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 优惠卷的id和价值
     */
    @Subscribe
    public void onMessageEvent(InfoMessage event) {
        // The message "coupons" carries the coupon id, "couponsvalue" carries its amount, and any
        // other message is treated as an address.
        if ("coupons".equals(event.message)) {
            couponId = event.info;
        } else if ("couponsvalue".equals(event.message)) {
            // An empty amount restores the placeholder text 点击选择.
            coupons.setText((!("").equals(event.info)) ? "-¥" + event.info : "点击选择");
        } else {
            //地址事件
            addressText = event.info;
            // The address string is expected as two parts separated by four spaces. The first part
            // goes to address and the second to address2, while addressText keeps the whole string
            // for the order.
            address.setText(event.info == null ? "" : event.info.split("    ")[0]);
            address2.setVisibility(View.VISIBLE);
            address2.setText(event.info == null ? "" : event.info.split("    ")[1]);
        }
    }

    /**
     * Only attaches listeners; the values they set are read later by submitOrder.
     */
    private void initView() {

        //颜色
        colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radios leave color_change unchanged.
                switch (checkedId) {
                    case R.id.color_radio1:
                        color_change = "2";
                        break;
                    case R.id.color_radio2:
                        color_change = "1";
                        break;
                }
            }
        });

        raSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ra_men:
                        // The sex field is sent as the literal text 男 or 女.
                        sex = "男";
                        break;
                    case R.id.ra_women:
                        sex = "女";
                        break;
                }
            }
        });
    }

    /**
     * 加载订车详情
     */
    private void loadOrderDetail() {

        // Sends the stored token and the Intent's car id. The response drives every car-specific
        // view and then starts the time and price steps.
        OkGo.post("http://api.booking.example/index.php?m=ajax&c=Interface&a=order_down")
                .params("token", SpUtils.get(context, "token", "").toString())
                .params("car_id", id == null ? "" : id)
                .execute(new LoadingCallback(OnlineBookingActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            OnlineBookInfo onlineBookInfo = new Gson().fromJson(s, OnlineBookInfo.class);
                            // A null result or a false status stops here. carId then stays null
                            // and the time and price steps never start.
                            if (onlineBookInfo == null) return;
                            if (!onlineBookInfo.isStatus()) return;

                            bookInfoData = onlineBookInfo.getData();
                            carDetail = bookInfoData.getCardetail();

                            //用户的地址不为空自动填入
                            OnlineBookInfo.DataBean.UserinfoBean userinfo = bookInfoData.getUserinfo();
                            // Pre-fills the address. addressText joins both parts with no
                            // separator, unlike the four-space form that arrives in address
                            // events.
                            if (userinfo != null && userinfo.getAddress() != null) {
                                address.setText(userinfo.getAddress());
                                address2.setVisibility(View.VISIBLE);
                                address2.setText(userinfo.getAddress1());
                                addressText = userinfo.getAddress() + userinfo.getAddress1();
                            }

                            // The first coupon is preselected: its value is shown and its id
                            // stored, so the order uses it unless the user picks another.
                            if (bookInfoData.getCoupons().size() == 0) {
                                layoutCoupons.setVisibility(View.GONE);

                            } else {
                                layoutCoupons.setVisibility(View.VISIBLE);
                                coupons.setText("¥" + bookInfoData.getCoupons().get(0).getValue());

                                couponId = bookInfoData.getCoupons().get(0).getId();
                            }

                            //车型id
                            carId = carDetail.getId();

                            /*设置车的名称和图片*/
                            if (bookInfoData.getCardetail().getList_img().size() != 0) {
                                // Only the first image is used, for both the header and the
                                // summary.
                                ImageLoader.load(context, carDetail.getList_img().get(0), imgPic);
                                ImageLoader.load(context, carDetail.getList_img().get(0), selectImg);
                            }
                            textName.setText(carDetail.getName());
                            selectName.setText(carDetail.getName() + carDetail.getCar_model());
                            selectPrice.setText("¥" + carDetail.getDeposit());

                            textModel.setText(carDetail.getCar_model());

                            //循环颜色数组，拆分为bean
                            colorList = carDetail.getColor();
                            for (int i = 0; i < colorList.size(); i++) {
                                // Splitting on "(" or ")" turns "name(code)" into ["name",
                                // "code"], because split drops the trailing empty string. Entries
                                // without exactly that shape are skipped and appear in neither
                                // list.
                                String[] colorParts = colorList.get(i).split("[(]|[)]");
                                if (colorParts.length == 2) {

                                    //颜色事件用的是这个
                                    colorBeans.add(new ColorBean(false, colorParts[0]));

                                    //颜色代码用的是这个
                                    colorCodes.add(colorParts[1]);
                                }

                            }

                            //颜色布局适配器
                            CarColorAdapter adapter = new CarColorAdapter(colorBeans, context);
                            // A one-row horizontal grid, so the colors scroll sideways.
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Single choice: the clicked item is flagged, all others are
                                    // cleared, and the list redraws. The matching code is copied
                                    // into selectColor, whose text submitOrder sends as color.
                                    if ((colorBeans != null) && (colorBeans.size() > 0)) {
                                        for (int i = 0; i < colorBeans.size(); i++) {
                                            if (i == position) {
                                                colorBeans.get(i).setFlag(true);
                                                //设置颜色代码
                                                if ((colorCodes != null) && (colorCodes.size() >= position + 1)) {
                                                    selectColor.setText(colorCodes.get(position));
                                                }
                                            } else {
                                                colorBeans.get(i).setFlag(false);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });


                            //获取取车和还车的默认时间
                            loadDefaultTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Parses local time in the pattern "yyyy-MM-dd HH:mm" and keeps the first 10 digits of the
     * milliseconds. That equals seconds while the millisecond value has 13 digits: 1700000000123
     * becomes "1700000000". Returns null when parsing fails, and callers then send an empty
     * string.
     */
    public static String toTimestamp(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String timestamp = null;
        try {
            timestamp = String.valueOf(simpleDateFormat.parse(dateTime).getTime()).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Ids listed here that have no case below do nothing when clicked.
     */
    @OnClick({R.id.img_back, R.id.type, R.id.layout_starttime, R.id.layout_endtime, R.id.layout_address, R.id.gopay, R.id.coupons, R.id.con, R.id.rentalCount, R.id.getcarRadioGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.type://送车上门还是自取的切换

                // Shows the section for the new mode and hides the other. Any value other than "1"
                // or "2" leaves both sections unchanged.
                if ("2".equals(type)) {
                    door.setVisibility(View.GONE);
                    self.setVisibility(View.VISIBLE);
                    type = "1";
                } else if ("1".equals(type)) {
                    door.setVisibility(View.VISIBLE);
                    self.setVisibility(View.GONE);
                    type = "2";
                }

                break;
            case R.id.layout_starttime:
                // Before an end time exists, the start can range from now to a fixed far upper
                // bound. Once an end exists, it caps the start so the two stay ordered.
                if (endTimeFull == null) {
                    Date date = new Date(System.currentTimeMillis());
                    String now = dateFormat.format(date);
                    TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            startTimeFull = time;

                            startTimestamp = toTimestamp(time);

                            // The fixed slices assume the selector returns "yyyy-MM-dd HH:mm".
                            // Characters 5 to 7 are the month and 8 to 10 the day, shown as
                            // month/day followed by the weekday of the date part.
                            tvStarttime.setText(time.substring(5, 7) + "/" + time.substring(8, 10) + " " + DateUtil.getWeek(time.split(" ")[0]));
                            startHour.setText(time.split(" ")[1]);
                            startDate = time.split(" ")[0];
                            //计算天数和价格
                            if (!((endDate == null) || (startDate == null))) {
                                calculatePrice();
                            }
                        }
                    }, now, "2088-12-31 23:59:59");
                    timeSelector.setIsLoop(true);
                    timeSelector.setMode(TimeSelector.MODE.YMDHM);
                    timeSelector.show();

                } else {
                    Date date = new Date(System.currentTimeMillis());
                    String now = dateFormat.format(date);
                    TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            startTimestamp = toTimestamp(time);

                            startTimeFull = time;
                            tvStarttime.setText(time.substring(5, 7) + "/" + time.substring(8, 10) + " " + DateUtil.getWeek(time.split(" ")[0]));
                            startHour.setText(time.split(" ")[1]);
                            startDate = time.split(" ")[0];

                            //计算天数和价格
                            if (!((endDate == null) || (startDate == null))) {
                                calculatePrice();
                            }

                        }
                    }, now, endTimeFull);
                    timeSelector.setIsLoop(true);
                    timeSelector.setMode(TimeSelector.MODE.YMDHM);
                    timeSelector.show();
                }

                break;
            case R.id.layout_endtime:
                //还车时间可以选择的范围应当大于等于取车时间
                if (tvStarttime.getText().toString().trim().equals("点击选择")) {
                    ToastUtils.show(context, "请先选择取车时间");
                    break;
                }
                String time;
                // The chosen start becomes the selector's lower bound, so the end cannot come
                // before it. Without a start, the bound is the current time.
                if (startTimeFull != null) {
                    time = startTimeFull;
                } else {
                    Date date = new Date(System.currentTimeMillis());
                    time = dateFormat.format(date);
                }
                TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        endTimeFull = time;

                        endTimestamp = toTimestamp(time);
                        tvEndtime.setText(time.substring(5, 7) + "/" + time.substring(8, 10) + " " + DateUtil.getWeek(time.split(" ")[0]));
                        endHour.setText(time.split(" ")[1]);
                        endDate = time.split(" ")[0];

                        //计算天数和价格
                        if (!((endDate == null) || (startDate == null))) {
                            calculatePrice();
                        }

                    }
                }, time, "2088-12-31 23:59:59");
                timeSelector.setIsLoop(true);
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                timeSelector.show();
                break;
            case R.id.layout_address:
                Intent intent = new Intent(this, AddressActivity.class);
                // The value "order" marks the request as coming from booking. The address screen
                // returns its choice through an InfoMessage event.
                intent.putExtra("info", "order");
                startActivity(intent);
                break;
            case R.id.gopay:
                submitOrder();
                break;
            case R.id.coupons:
                // The coupon screen receives carId and reports back with "coupons" and
                // "couponsvalue" events.
                Intent couponsIntent = new Intent(this, OrderCouponsActivity.class);
                couponsIntent.putExtra("car_id", carId == null ? "" : carId);
                startActivity(couponsIntent);
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Every null field is posted as an empty string, so missing choices reach the server
        // rather than being stopped here.
        OkGo.post("https://api.booking.example/index.php?m=ajax&c=Interface&a=order")
                .params("token", SpUtils.get(context, "token", "").toString())
                .params("car_id", carId == null ? "" : carId)
                .params("type", type == null ? "" : type)
                .params("color_change", color_change == null ? "" : color_change)
                .params("couponsid", couponId == null ? "" : couponId)
                .params("starttime", startTimestamp == null ? "" : startTimestamp)
                .params("endtime", endTimestamp == null ? "" : endTimestamp)
                .params("color", selectColor.getText().toString().trim())
                .params("truename", etName.getText().toString().trim())
                .params("sex", sex == null ? "" : sex)
                .params("mobile_phone", etPhone.getText().toString())
                .params("address", addressText == null ? "" : addressText)
                .params("demand", etRequest.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // On success the "data" field is taken as the order number and passed,
                            // with the deposit, to the payment screen, and this screen closes.
                            // Otherwise the server's msg is shown.
                            if (jsonObject.getBoolean("status")) {
                                Intent intent = new Intent(OnlineBookingActivity.this, PayMethedActivity.class);
                                intent.putExtra("type", "提交订单");
                                if (carDetail != null) {
                                    intent.putExtra("info", carDetail.getDeposit());
                                }
                                intent.putExtra("order_number", jsonObject.getString("data"));
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.show(OnlineBookingActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /*计算价格*/
    private void calculatePrice() {
        // Each call posts the current timestamps and carId. Responses are applied in the order
        // they arrive, so when calls overlap, whichever returns last wins.
        OkGo.post("https://api.booking.example/index.php?m=ajax&c=Interface&a=calcorder")
                .params("token", SpUtils.get(context, "token", "").toString())
                .params("starttime", startTimestamp == null ? "" : startTimestamp)
                .params("endtime", endTimestamp == null ? "" : endTimestamp)
                .params("car_id", carId == null ? "" : carId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("status")) {
                                discount.setText("—¥" + jsonObject.getString("userdiscountmoney"));
                                longDiscount.setText("—¥" + jsonObject.getString("longdiscount"));
                                // The days value arrives as a string and is parsed. A non-numeric
                                // value throws, is caught below, and leaves the previous totals on
                                // screen.
                                rentalDays = Integer.parseInt(jsonObject.getString("days"));
                                totleTime.setText(rentalDays + "天");
                                selectDays.setText(rentalDays + "天");
                                //更新总价格
                                updateTotalPrice();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    private void updateTotalPrice() {
        if (bookInfoData != null) {
            OnlineBookInfo.DataBean.CardetailBean cardetail = bookInfoData.getCardetail();
            if (cardetail != null) {
                //总价格
                totlePrice.setText("¥" + Double.parseDouble(cardetail.getPrice()) * rentalDays);
                //取车押金
                deposit.setText("¥" + cardetail.getDeposit());
                //4s店预授
                vehicleForecastDeposit.setText("¥" + cardetail.getVehicle_forecast_deposit());
                //违章信保金
                illegalBond.setText("¥" + cardetail.getIllegal_bond());
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no more events reach the finished screen.
        EventBus.getDefault().unregister(this);
    }
}
