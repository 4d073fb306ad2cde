/*
 * Lets the user pay for an order, a membership or a wallet top-up, with the "type" extra deciding
 * what happens once payment ends. onCreate reads the extras, then loadUserInfo fetches the balance
 * and, only if that succeeds, loadPayTypes fetches the payment methods and initView builds their
 * list. Tapping row 0 or 1 sends that row's pay_code to doPay, which starts the Alipay flow on a
 * background thread or hands a request to WeChat. After the Alipay flow returns,
 * checkOrderPayResult asks the server whether the order is paid and closes the screens that led
 * here according to type. Tapping the balance row opens PayPwdDialog, which pays with a 6-digit
 * password through payOrder or payVip, and any ApiOrder event on EventBus finishes the activity.
 */
package com.jason.mxclub.ui.car.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCar;
import com.jason.mxclub.event.ApiCoupon;
import com.jason.mxclub.event.ApiOrder;
import com.jason.mxclub.model.PayMethodBean;
import com.jason.mxclub.model.UserInfo;
import com.jason.mxclub.model.WXBean;
import com.jason.mxclub.pay.PayResult;
import com.jason.mxclub.ui.car.adapter.PayMethodAdapter;
import com.jason.mxclub.ui.main.activity.PayedOrderActivity;
import com.jason.mxclub.ui.main.activity.PayedVipActivity;
import com.jason.mxclub.ui.main.activity.PayedWalletActivity;
import com.jason.mxclub.ui.mine.activity.ChangePayWordActivity;
import com.jason.mxclub.ui.mine.activity.MemberActivity;
import com.jason.mxclub.ui.mine.activity.OrderActivity;
import com.jason.mxclub.ui.mine.activity.OrderDetailActivity;
import com.jason.mxclub.ui.mine.activity.RechargeActivity;
import com.jason.mxclub.utils.BaseDialog;
import com.jason.mxclub.utils.PayPwdEditText;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.ViewUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

//支付方式
public class PayMethedActivity extends AppCompatActivity implements PtrHandler {

    /**
     * Holds the most recently created instance until it is destroyed; other screens can reach it
     * through this field to finish it.
     */
    public static PayMethedActivity instance = null;
    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call and again after
     * the binding is unbound.
     */
    @BindView(R.id.yue_img)
    ImageView yueImg;
    @BindView(R.id.yue_name)
    TextView yueName;
    @BindView(R.id.yue_info)
    TextView yueInfo;
    @BindView(R.id.layout_yue)
    LinearLayout layoutYue;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.activity_exercise)
    LinearLayout activityExercise;
    /**
     * The balance-payment row; onCreate hides it when type is "会员" or "充值", so balance payment is
     * offered only for the other types.
     */
    @BindView(R.id.yue_layout)
    LinearLayout yueLayout;
    private PayMethodAdapter payMethodAdapter;
    /**
     * Replaced wholesale by the server's data in loadPayTypes before initView hands it to the
     * adapter; item clicks index into this same list.
     */
    private List<PayMethodBean.DataBean> list = new ArrayList<>();
    private int selectedIndex = 0;
    int page = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    // 支付宝支付返回值
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // 判断resultStatus 为“9000”则代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {

                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                        } else {
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Equals this activity once onCreate runs; network callbacks use it to start the next screens.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymethed);
        ButterKnife.bind(this);
        // Set so other screens can finish this one; onDestroy clears it only while it still points
        // here.
        instance = this;
        // Must be matched by the unregister in onDestroy; onMessageEvent is the subscriber method
        // EventBus finds here.
        EventBus.getDefault().register(this);
        context = this;
        Intent intent = getIntent();
        // A missing extra yields null, overwriting the field default ""; checkOrderPayResult
        // checks type for null before branching. value, name, dis and jifen are only forwarded to
        // PayedVipActivity.
        type = getIntent().getStringExtra("type");
        amount = getIntent().getStringExtra("info");
        orderNumber = getIntent().getStringExtra("order_number");
        groupId = intent.getStringExtra("groupid");
        value = intent.getStringExtra("value");
        name =intent.getStringExtra("name");
        discount =intent.getStringExtra("dis");
        points =intent.getStringExtra("jifen");
        // A null amount shows as empty text instead of "null".
        price.setText(amount == null ? "":amount);

        if(type!=null){
            if("会员".equals(type)||"充值".equals(type)){
                yueLayout.setVisibility(View.GONE);
            }
        }
        // Starts the request chain; the payment list appears only if both this request and
        // loadPayTypes succeed.
        loadUserInfo();
    }

    @Subscribe
    public void onMessageEvent(ApiOrder apiOrder) {
        finish();
    }

    /**
     * Posts the token saved under "token" (empty string if none) and parses the reply as UserInfo.
     * Only when status is true does it fill the balance row and go on to loadPayTypes; a false
     * status or a parse exception leaves the payment list empty, and exceptions are only printed.
     */
    private void loadUserInfo() {
        OkGo
                .post("https://api.service.example/index.php?m=ajax&c=Interface&a=getinfomation").params("token", SpUtils.get(PayMethedActivity.this, "token", "").toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                    if (userInfo.isStatus()) {
                        UserInfo.DataBean dataBean = userInfo.getData();
                        yueImg.setImageResource(R.drawable.pay_balance);
                        yueName.setText("余额支付 (余额" + dataBean.getUser_money() + "元)");
                        yueInfo.setText("Xy在线支付");
                        loadPayTypes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the payment methods with no parameters; the null check covers a reply that Gson
     * turns into null. initView runs once per successful load.
     */
    private void loadPayTypes() {
        OkGo
                .post("https://api.service.example/index.php?m=ajax&c=Interface&a=paytype").execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    PayMethodBean payMethodBean = new Gson().fromJson(s, PayMethodBean.class);
                    if (payMethodBean != null && payMethodBean.isStatus()) {
                        list = payMethodBean.getData();
                         initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the pull-to-refresh handler and builds the list. Nested scrolling is turned off so the
     * RecyclerView moves with the surrounding ScrollView instead of scrolling on its own.
     */
    private void initView() {
        ptrFrameLayout.setPtrHandler(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        payMethodAdapter = new PayMethodAdapter(list, this);
        recyclerView.setAdapter(payMethodAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        payMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only positions 0 and 1 start a payment, both with their row's pay_code; a tap on
                // a third or later row does nothing.
                switch (position) {
                    case 0:
                        doPay(list.get(position).getPay_code());
                        break;
                    case 1:
                        doPay(list.get(position).getPay_code());
                        break;
                }
            }
        });
    }



    /**
     * Sends order_sn and pay_code, with empty strings for null. The callback branches on the
     * payCode it was given, not on the reply: "alipay_app" expects JSON with "order_info",
     * "wepay_app" expects a WXBean, and any other code is ignored.
     */
    private void doPay(final String payCode) {

        OkGo
                .post("https://api.service.example/index.php?m=ajax&c=Interface&a=dopay")
                .params("order_sn", orderNumber == null ? "" : orderNumber)
                .params("pay_code", payCode == null ? "" : payCode)
        .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("alipay_app".equals(payCode)) {
                    try {
                        final JSONObject object = new JSONObject(s);
                        // A reply without "order_info" makes getString throw JSONException, which
                        // the catch below prints, so no pay thread starts.
                        final String orderInfo = object.getString("order_info");
                        if (orderInfo != null) {
                            {
                                // payV2 blocks until the Alipay flow ends, so it runs on its own
                                // thread rather than the main thread.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(PayMethedActivity.this);
                                        // 调用支付接口，获取支付结果
                                        final Map<String, String> result = alipay.payV2(orderInfo,
                                                true);
                                        Message msg = new Message();
                                        msg.what = 2;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                        // Runs whatever the Alipay result was, so the server's
                                        // answer, not the client result, decides which screens
                                        // close.
                                        checkOrderPayResult();
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("wepay_app".equals(payCode)) {
                    WXBean wxBean = new Gson().fromJson(s, WXBean.class);
                    if (wxBean != null) {
                        // The order number is saved under "wx_order_num" before the request is
                        // sent, because this activity gets no reply from WeChat itself.
                        SpUtils.put(PayMethedActivity.this, "wx_order_num", orderNumber == null? "":orderNumber);
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(PayMethedActivity.this, "YOUR_WECHAT_APP_ID");
                        // Each PayReq field is copied one-for-one from the server's prepay reply;
                        // sendReq then passes the request to the WeChat app.
                        PayReq request = new PayReq();
                        request.appId = wxBean.getAppid();
                        request.partnerId = wxBean.getPartnerid();
                        request.prepayId = wxBean.getPrepayid();
                        request.packageValue = wxBean.getPackageX();
                        request.nonceStr = wxBean.getNoncestr();
                        request.timeStamp = wxBean.getTimestamp();
                        request.sign = wxBean.getSign();
                        msgApi.sendReq(request);
                    }
                }
            }
        });
    }

    /**
     * From the "order_number" extra. PayPwdDialog treats null or empty as no order and pays for
     * membership instead.
     */
    String orderNumber;

    /**
     * Sends order_sn and token; the reply's "status" tells whether the order is paid, and its
     * "msg" is shown as a toast after the type branch, even when type is null. For example, type
     * "订单详情" with status false only finishes this screen and shows the message.
     */
    private void checkOrderPayResult() {
        OkGo
                .post("https://api.service.example/index.php?m=ajax&c=Interface&a=get_order_pay")
                .params("order_sn", orderNumber == null ? "" : orderNumber)
                .params("token", SpUtils.get(PayMethedActivity.this, "token", "").toString())
        .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (type!=null) {
                        if (type.equals("提交订单")) {
                            //从订单页面支付
                            OnlineBookingActivity.instance.finish();
                            CarDetailsActivity.instance.finish();
                            finish();
                            // Paid goes to PayedOrderActivity; unpaid goes to OrderActivity so the
                            // order can be found later.
                            if (object.getBoolean("status")) {
                                context.startActivity(new Intent(context, PayedOrderActivity.class));
                            } else {
                                context.startActivity(new Intent(context, OrderActivity.class));
                            }
                        } else if (type.equals("订单详情")) {
                            //订单详情页面去支付
                            finish();
                            // This screen closes either way, but the order detail screen closes
                            // only when payment succeeded.
                            if (object.getBoolean("status")) {
                                OrderDetailActivity.current.finish();
                                context.startActivity(new Intent(context, PayedOrderActivity.class));
                            }
                        } else if (type.equals("会员")) {
                            //充值会员
                            if (object.getBoolean("status")) {
                                // ApiCar is posted before MemberActivity is closed, then the
                                // membership extras are forwarded with empty strings for nulls.
                                EventBus.getDefault().post(new ApiCar());
                                MemberActivity.current.finish();
                                finish();
                                Intent intent = new Intent(context, PayedVipActivity.class);
                                intent.putExtra("name",name==null?"":name);
                                intent.putExtra("string",amount==null?"":amount);
                                intent.putExtra("value",value==null?"":value);
                                intent.putExtra("dis",discount==null?"":discount);
                                intent.putExtra("jifen",points==null?"":points);
                                context.startActivity(intent);
                            }else {
                                finish();
                            }

                        } else if(type.equals("充值")){
                            //充值钱包
                            if (object.getBoolean("status")) {
                                // RechargeActivity is closed whether or not the top-up succeeded;
                                // only success opens PayedWalletActivity with the amount.
                                EventBus.getDefault().post(new ApiCoupon());
                                RechargeActivity.instance.finish();
                                finish();
                                Intent intent = new Intent(context, PayedWalletActivity.class);
                                intent.putExtra("price",amount);
                                context.startActivity(intent);
                            } else {
                                RechargeActivity.instance.finish();
                                finish();
                            }
                        }
                    }
                    ToastUtils.show(PayMethedActivity.this, object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The default is replaced in onCreate by the "type" extra, which may be null.
     */
    String type = "";
    String amount,value,name,discount,points;
    String groupId;
    /**
     * Back finishes the screen. For the balance row, a stored "paypass" equal to the String "0"
     * means no pay password is set, so ChangePayWordActivity opens with info "pay"; any other
     * stored value, including the default "", opens PayPwdDialog with this screen's amount, order
     * number and group id.
     */
    @OnClick({R.id.img_back, R.id.yue_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.yue_layout:
                //余额支付
                Log.e("yyyyyyyyyyyy","="+SpUtils.get(PayMethedActivity.this,"paypass",""));
                if("0".equals(SpUtils.get(PayMethedActivity.this,"paypass",""))){
                    Intent intent = new Intent(PayMethedActivity.this, ChangePayWordActivity.class);
                    intent.putExtra("info","pay");
                    startActivity(intent);
                }else{
                    new PayPwdDialog(PayMethedActivity.this,amount,orderNumber,groupId).show();
                }
                break;
              }
    }

    /**
     * Inner, not static, so its callbacks can finish the outer activity and read its name, amount,
     * value, discount and points. Its own orderNumber and groupId fields hide the outer ones of
     * the same name.
     */
    public class PayPwdDialog extends BaseDialog {
        public String price;
        public String orderNumber;
        public String groupId;
        private PayPwdEditText pwdEditText;
        public Context context;

        public PayPwdDialog(Context context, String price,String orderNumber,String groupId) {
            super(context);
            this.price = price;
            this.orderNumber = orderNumber;
            this.groupId = groupId;
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.popupwindow_pay_pwd);
            // The ids prcie and tvCancel are used as they stand; the tvCancel view works as the
            // confirm button.
            TextView priceText = (TextView) findViewById(R.id.prcie);
            TextView confirmButton = (TextView) findViewById(R.id.tvCancel);

            // confirmButton submits the password. At least 6 characters after trimming are required. A
            // non-empty orderNumber pays that order; otherwise the payment buys membership by
            // groupId.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pwdEditText.getPwdText().toString().trim().length() < 6) {
                        Toast.makeText(context, "请输入6位数支付密码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (orderNumber!=null&&!"".equals(orderNumber)) {
                            payOrder(pwdEditText.getPwdText());
                        } else {
                            payVip(pwdEditText.getPwdText());
                        }
                    }
                }
            });
            priceText.setText(price == null ? "":price);
            // Assigned after the click listener is set; this is fine because the listener reads
            // pwdEditText only when clicked, after onCreate has finished.
            pwdEditText = (PayPwdEditText) findViewById(R.id.ppet);
            // The 6 here matches the 6-character check in the confirm listener.
            pwdEditText.setStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.colorAccent, R.color.colorAccent, 20);
            // The keyboard is requested 100 ms later rather than at once, giving the dialog's
            // window time to appear.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pwdEditText.showKeyboard();
                }
            }, 100);
        }

        /**
         * Sends token, groupid and pwd, with empty strings for nulls. On status true it posts
         * ApiCar, closes MemberActivity and the outer activity, opens PayedVipActivity with the
         * outer screen's extras and dismisses the dialog; on false only the toast shows and the
         * dialog stays open for another try.
         */
        private void payVip(String pwd) {
            OkGo
                    .post("https://api.service.example/index.php?m=ajax&c=Interface&a=moneyvip")
                    .params("token", SpUtils.get(context, "token", "").toString())
                    .params("groupid", groupId == null?"":groupId)
                    .params("pwd", pwd == null?"":pwd)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject object = new JSONObject(s);
                        if (object.getBoolean("status")) {
                            EventBus.getDefault().post(new ApiCar());
                            // MemberActivity.current is not checked for null here; a null value
                            // sends the flow to the catch before the outer screen closes.
                            MemberActivity.current.finish();
                            PayMethedActivity.this.finish();
                            Intent intent = new Intent(context, PayedVipActivity.class);
                            intent.putExtra("name",name==null?"":name);
                            intent.putExtra("string",amount==null?"":amount);
                            intent.putExtra("value",value==null?"":value);
                            intent.putExtra("dis",discount==null?"":discount);
                            intent.putExtra("jifen",points==null?"":points);
                            context.startActivity(intent);
                            dismiss();
                        }
                        ToastUtils.show(context, object.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Sends token, the password as paypass and the order number as trans_no. On success each
         * earlier screen is closed only if its static reference is non-null, so this works whether
         * payment started from booking or from order details.
         */
        private void payOrder(String pwd) {

            OkGo
                    .post("https://api.service.example/index.php?m=ajax&c=Interface&a=monypayorder")
                    .params("token", SpUtils.get(context, "token", "").toString())
                    .params("paypass", pwd)
                    .params("trans_no", orderNumber == null ? "":orderNumber)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject object = new JSONObject(s);
                        if (object.getBoolean("status")) {
                            PayMethedActivity.this.finish();
                            if (OnlineBookingActivity.instance!=null){
                                OnlineBookingActivity.instance.finish();
                            }
                            if (CarDetailsActivity.instance!=null){
                                CarDetailsActivity.instance.finish();
                            }
                            if (OrderDetailActivity.current!=null){
                                OrderDetailActivity.current.finish();
                            }
                            context.startActivity(new Intent(context, PayedOrderActivity.class));
                            dismiss();
                        }
                        ToastUtils.show(context, object.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }



    }

    /**
     * A pull is allowed only while the content is scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !ViewUtils.canScrollUp(content);
    }

    /**
     * Ends the refresh at once without reloading anything, so a pull only springs back.
     */
    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

    /**
     * Bound to img_back alongside onViewClicked(View), so a back click calls both; this one does
     * nothing.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
    }

    /**
     * Unregistering matches the register in onCreate; instance is cleared only if it still refers
     * to this activity, so a newer instance keeps its reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) instance = null;
    }
}
