/*
 * Shows the details of one rental order. onCreate reads the order id from the launching intent and
 * posts it, with the stored token, to the order-detail endpoint. The success callback parses the
 * JSON into Mine.OrderDetails and fills every bound view from it. The parsed order, its dingjin
 * figure and its trade number are kept in fields so the click handler can later open the payment
 * screen or toggle the take code. A response code of "4000" clears the stored token and sends the
 * user to the login screen.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.car.activity.PayMethedActivity;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.DateUtil;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.surplus_time)
    TextView surplusTime;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.order_car_txt)
    TextView orderCarTxt;
    @BindView(R.id.tv_get_car)
    TextView tvGetCar;
    @BindView(R.id.pack_car_noselect)
    Button packCarNoselect;
    @BindView(R.id.pack_car_select)
    Button packCarSelect;
    @BindView(R.id.pick_day)
    TextView pickDay;
    @BindView(R.id.pick_week)
    TextView pickWeek;
    @BindView(R.id.pick_time)
    TextView pickTime;
    @BindView(R.id.pick_location)
    TextView pickLocation;
    @BindView(R.id.pack_car_time)
    Button packCarTime;
    @BindView(R.id.pick_tel)
    TextView pickTel;
    @BindView(R.id.pick_doing)
    TextView pickDoing;
    @BindView(R.id.return_car_noselect)
    Button returnCarNoselect;
    @BindView(R.id.return_car_select)
    Button returnCarSelect;
    @BindView(R.id.return_day)
    TextView returnDay;
    @BindView(R.id.return_week)
    TextView returnWeek;
    @BindView(R.id.return_time)
    TextView returnTime;
    @BindView(R.id.return_location)
    TextView returnLocation;
    @BindView(R.id.pick_name)
    TextView pickName;
    @BindView(R.id.pick_sex)
    TextView pickSex;
    @BindView(R.id.pick_phone)
    TextView pickPhone;
    @BindView(R.id.pick_require)
    TextView pickRequire;
    @BindView(R.id.pick_total)
    TextView pickTotal;
    @BindView(R.id.pick_payment)
    TextView pickPayment;
    @BindView(R.id.pick_cash)
    TextView pickCash;
    @BindView(R.id.pick_maigin)
    TextView pickMaigin;
    @BindView(R.id.layout_time)
    LinearLayout layout_time;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.gopay)
    Button gopay;
    private SimpleDateFormat dateFormat = null;
    /**
     * Static handle on the most recently created instance. It is overwritten in onCreate and is
     * not cleared anywhere in this class.
     */
    public static OrderDetailActivity current = null;
    /**
     * Read from the "order_id" intent extra. When the extra is absent, an empty string is sent in
     * its place.
     */
    String orderId;
    Mine.OrderDetails orderDetails;
    /**
     * Copied from the parsed order after a successful load. It is null until then, and in that
     * case the pay button passes an empty string.
     */
    String dingjin;
    String tradeNo;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    /**
     * True while the code view shows the real take code, false while it shows the placeholder
     * label. Each tap on layout_code flips it.
     */
    boolean codeShown = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView, because the binder looks views up under the window's
        // decor view. A missing or wrongly typed view throws here.
        ButterKnife.bind(this);
        current = this;
        orderId = getIntent().getStringExtra("order_id");
        initView();
    }

    private void initView() {
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The request is asynchronous and every view update happens in onSuccess. Until the
        // response arrives, the screen shows its layout defaults.
        OkGo.post("http://api.carclub.example/index.php?m=ajax&c=Interface&a=order_detail")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("order_id", orderId == null ? "" : orderId).execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Any exception inside, such as a non-numeric timestamp or a missing field, is
                // caught and only printed. Views filled before the failure keep their new values,
                // and later ones keep their defaults.
                try {
                    orderDetails = new Gson().fromJson(s, Mine.OrderDetails.class);
                    if (orderDetails.isStatus()) {
                        tradeNo = orderDetails.getData().getTrade_no();
                        // The status value decides whether the countdown row is shown and which
                        // server duration it counts down. Any value other than the four cases
                        // leaves the row as laid out.
                        switch (orderDetails.getData().getStatus()) {
                            case "1"://未付款
                                layout_time.setVisibility(View.GONE);
                                break;
                            case "2"://已付款
                                layout_time.setVisibility(View.VISIBLE);
                                tvState.setText("提车剩余时间");
                                // The server gives seconds and the view takes milliseconds, so
                                // "3600" starts a one-hour countdown. A non-numeric value throws,
                                // which skips the rest of the page.
                                countdownView.start(Long.parseLong(orderDetails.getData().getQuche()) * 1000);
                                break;
                            case "3"://租赁中
                                layout_time.setVisibility(View.VISIBLE);
                                tvState.setText("还车剩余时间");
                                countdownView.start(Long.parseLong(orderDetails.getData().getHuanche()) * 1000);
                                break;
                            case "4"://租赁结束
                                layout_time.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        // Only type "1" shows the self-pickup text. Every other value, including
                        // unexpected ones, shows home delivery.
                        if (orderDetails.getData().getType().equals("1")) {
                            tvGetCar.setText("店里自取");
                        } else {
                            tvGetCar.setText("送车上门");
                        }
                        // Only the first image of the list is used. Glide shows the placeholder
                        // while loading and on error, and an empty list sets the same drawable
                        // directly.
                        if (orderDetails.getData().getList_img().size() > 0) {
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.mr_chanpin).error(R.drawable.mr_chanpin);
                            Glide.with(OrderDetailActivity.this).load(orderDetails.getData().getList_img().get(0)).apply(requestOptions)
                                    .into(imgCar);
                        } else {
                            imgCar.setImageResource(R.drawable.mr_chanpin);
                        }
                        carName.setText(orderDetails.getData().getName() + "  " + orderDetails.getData().getCar_model());
                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                            }
                        });

                        // Color_change "2" picks the accepting suffix; anything else picks the
                        // refusing one. A color containing '#' is shown from index 8 up to, but
                        // not including, its last character, so a 12-character value yields
                        // characters 8 to 10. If its trimmed length is under 9, the text is left
                        // unchanged.
                        if (orderDetails.getData().getColor_change().equals("2")) {
                            if (orderDetails.getData().getColor().contains("#")) {
                                if (orderDetails.getData().getColor().trim().length() >= 9) {
                                    orderCarTxt.setText(orderDetails.getData().getColor().substring(8, orderDetails.getData().getColor().length() - 1) + "(接受颜色调换)");
                                }
                            } else {
                                orderCarTxt.setText(orderDetails.getData().getColor() + "(接受颜色调换)");
                            }
                        } else {
                            if (orderDetails.getData().getColor().contains("#")) {
                                if (orderDetails.getData().getColor().trim().length() >= 9) {
                                    orderCarTxt.setText(orderDetails.getData().getColor().substring(8, orderDetails.getData().getColor().length() - 1) + "(不接受颜色调换)");
                                }
                            } else {
                                orderCarTxt.setText(orderDetails.getData().getColor() + "(不接受颜色调换)");
                            }
                        }
                        // pick_time is in seconds. It is formatted as "yyyy-MM-dd HH:mm" in the
                        // default time zone, and splitting on the single space gives the date at
                        // index 0 and the clock at index 1. The weekday is derived from the date
                        // part.
                        String pickDate = formatDate(Long.parseLong(orderDetails.getData().getPick_time()) * 1000, "yyyy-MM-dd HH:mm").split(" ")[0];
                        String pickClock = formatDate(Long.parseLong(orderDetails.getData().getPick_time()) * 1000, "yyyy-MM-dd HH:mm").split(" ")[1];
                        String pickWeekday = DateUtil.getWeek(formatDate(Long.parseLong(orderDetails.getData().getPick_time()) * 1000, "yyyy-MM-dd HH:mm").split(" ")[0]);
                        pickDay.setText(pickDate + "    " + pickWeekday + "  " + pickClock);
                        // Same derivation as above, applied to return_time.
                        String returnDate = formatDate(Long.parseLong(orderDetails.getData().getReturn_time()) * 1000, "yyyy-MM-dd HH:mm").split(" ")[0];
                        String returnClock = formatDate(Long.parseLong(orderDetails.getData().getReturn_time()) * 1000, "yyyy-MM-dd HH:mm").split(" ")[1];
                        String returnWeekday = DateUtil.getWeek(formatDate(Long.parseLong(orderDetails.getData().getReturn_time()) * 1000, "yyyy-MM-dd HH:mm").split(" ")[0]);
                        returnDay.setText(returnDate + "    " + returnWeekday + "  " + returnClock);
                        // The pickup and return locations both show the one address field.
                        pickLocation.setText(orderDetails.getData().getAddress());
                        returnLocation.setText(orderDetails.getData().getAddress());
                        pickName.setText(orderDetails.getData().getTruename());
                        pickSex.setText(orderDetails.getData().getSex());
                        pickPhone.setText(orderDetails.getData().getMobile_phone());
                        pickTotal.setText("¥" + orderDetails.getData().getPayable_amount());
                        pickPayment.setText("¥" + orderDetails.getData().getDingjin());
                        pickCash.setText("¥" + orderDetails.getData().getDeposit());
                        pickMaigin.setText("¥" + orderDetails.getData().getBouns_money());
                        pickTel.setText(orderDetails.getData().getTel());
                        pickDoing.setText(orderDetails.getData().getYingye());
                        pickRequire.setText(orderDetails.getData().getDemand());
                        // Stored for the payment screen; the same value is shown in pickPayment
                        // above.
                        dingjin = orderDetails.getData().getDingjin();
                        packCarTime.setText(orderDetails.getData().getDays() + "天");
                        // The pay button is made visible only here, for unpaid status "1". It is
                        // not hidden again in this class.
                        if ("1".equals(orderDetails.getData().getStatus())) {
                            gopay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.show(OrderDetailActivity.this, orderDetails.getMsg());
                    }
                    // Checked whether or not status was true. A "4000" response therefore may both
                    // toast its message and open login with the "info" extra set to "4000".
                    if ("4000".equals(orderDetails.getCode())) {
                        SpUtils.put(OrderDetailActivity.this, "token", "");
                        Intent intent = new Intent(OrderDetailActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 将毫秒时间戳按指定格式转为字符串
     */
    public static String formatDate(long time, String format) {
        // Formats an epoch-millisecond value with the default locale and time zone. A new
        // SimpleDateFormat is built on each call, so no formatter state is shared between calls.
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 将毫秒时间戳转为中文日期格式
     */
    public String formatChineseDate(long time) {
        // Unlike formatDate, this stores its formatter in the dateFormat field and replaces it on
        // every call.
        Date date = new Date(time);
        /* 创建 output format（根据需要修改 format） */
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return dateFormat.format(date);
    }

    @OnClick({R.id.img_back, R.id.gopay, R.id.layout_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.gopay:
                // Passes the dingjin amount as "info" and the trade number as "order_number", each
                // as an empty string if the order has not loaded. The "type" extra tells the
                // payment screen which screen opened it.
                Intent intent = new Intent(OrderDetailActivity.this, PayMethedActivity.class);
                intent.putExtra("type", "订单详情");
                intent.putExtra("info", dingjin == null ? "" : dingjin);
                intent.putExtra("order_number", tradeNo == null ? "" : tradeNo);
                startActivity(intent);
                break;
            case R.id.layout_code:
                // Taps before the order has loaded do nothing. After that, each tap alternates
                // between showing the take code and restoring the placeholder label.
                if (orderDetails != null) {
                    if (!codeShown) {
                        code.setText(orderDetails.getData().getTake_code());
                        codeShown = true;
                    } else {
                        code.setText("提车码");
                        codeShown = false;
                    }
                }
                break;
        }
    }
}
