/*
 * Shows the user's profile page. It reads the stored "token" through SpUtils to choose between a
 * logged-out placeholder and a server fetch; the fetched values land in fields and reach the views
 * through the handler. Row clicks open other activities, and most of them open LoginMainActivity
 * instead when no token is stored. The avatar opens PictureSelector, and its result comes back
 * through onActivityResult with code 188 to be uploaded. The share row fetches shareData and then
 * shows a bottom popup whose buttons are handled by onClick, while EventBus registration spans
 * onCreateView to onDestroyView so that ApiCar events reload the profile.
 */
package com.jason.mxclub.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCar;
import com.jason.mxclub.model.ShareInfo;
import com.jason.mxclub.model.UserInfo;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.ui.main.activity.LoginMainActivity;
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.ui.mine.activity.UserInfoActivity;
import com.jason.mxclub.ui.mine.activity.BalanceActivity;
import com.jason.mxclub.ui.mine.activity.DiscountActivity;
import com.jason.mxclub.ui.mine.activity.IntegralActivity;
import com.jason.mxclub.ui.mine.activity.MemberActivity;
import com.jason.mxclub.ui.mine.activity.OrderActivity;
import com.jason.mxclub.ui.mine.activity.PartnerActivity;
import com.jason.mxclub.ui.mine.activity.ProblemActivity;
import com.jason.mxclub.ui.mine.activity.SettingActivity;
import com.jason.mxclub.utils.BaseDialog;
import com.jason.mxclub.utils.ImageLoader;
import com.jason.mxclub.utils.ShareUtils;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.scrollview.MonitorScrollView;
import com.jason.mxclub.utils.scrollview.listener.ScrollListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the three share popup buttons wired in showSharePopup;
 * every click in the fragment's own layout goes through the ButterKnife onViewClicked method
 * instead.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Views bound by ButterKnife.bind in onCreateView; they stay null until that call runs, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_vip)
    TextView userVip;
    @BindView(R.id.user_account)
    TextView userAccount;
    /**
     * Title bar whose background alpha follows the scroll position of layoutTop; see the scroll
     * listener in initView.
     */
    @BindView(R.id.layout_title111)
    FrameLayout layoutTitle;
    @BindView(R.id.scrollView)
    MonitorScrollView scrollView;
    /**
     * Its on-screen y position is read on every scroll to work out how far the page has moved up.
     */
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    /**
     * Anchor view for the share popup; showAtLocation only uses it to reach its window.
     */
    @BindView(R.id.layout_f)
    LinearLayout layoutF;


    /**
     * Share popup views, rebuilt on every showSharePopup call; onClick dismisses sharePopup, so it
     * relies on the popup having been shown first.
     */
    private LinearLayout shareWechatLayout;
    private LinearLayout shareWxCircleLayout;
    private TextView shareCancelView;
    private PopupWindow sharePopup;

    /**
     * Cached from getContext in onCreateView and used for SpUtils token reads and image loading.
     */
    Context context;

    /**
     * Filled by loadUserInfo and passed to MemberActivity as the "info" extra; an empty string is
     * sent while it is still null.
     */
    String info;
    String vipLabel;
    String name;
    String headUrl;
    String mobilePhone;
    /**
     * Set to "0" or "1" by checkAuthentication just before a CheckStatusDialog is shown; the
     * dialog's onCreate reads it to choose its text and button.
     */
    String authStatus;
    /**
     * Starts as an empty string so the settings icon works before any profile load; loadUserInfo
     * replaces it with the server value, and if that is null the img_right click does nothing.
     */
    String birthday = "";

    /**
     * Credit details from the latest checkAuthentication response; its type value drives the
     * routing there.
     */
    UserInfo.DataBean.CreditinfoBean creditInfo;

    /**
     * Set by fetchShareInfo before the popup is shown; onClick reads its url, title, desc and
     * image for both share targets.
     */
    ShareInfo.DataBean shareData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from the fragment
        // container rather than the XML root.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        context = getContext();
        // Must stay paired with the unregister in onDestroyView, so that each view creation
        // registers exactly once.
        EventBus.getDefault().register(this);//注册订阅者
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so initView can use them.
        initView();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        // An empty stored token means logged out: show the default avatar, hide the VIP label and
        // show the not-logged-in text; otherwise reveal the label and request the profile.
        if ("".equals(SpUtils.get(context, "token", ""))) {
            userHead.setImageResource(R.drawable.mr_touxiang);
            userVip.setVisibility(View.INVISIBLE);
            userName.setText("未登录");
        } else {
            userVip.setVisibility(View.VISIBLE);
            loadUserInfo();
        }
        // The title bar starts fully transparent and only darkens once the scroll listener sees
        // layoutTop move up.
        layoutTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
        scrollView.setOnScrollListener(new ScrollListener() {
            @Override
            public void onScroll() {
                // location[1] is the top of layoutTop on screen; negating it makes disY grow
                // positive as the content scrolls above the screen top.
                int[] location = new int[2];
                layoutTop.getLocationOnScreen(location);
                int disY = -location[1];
                int height = layoutTop.getHeight();
                if (layoutTop != null && height > 0) {
                    // Three bands: disY of zero or less stays transparent, 0 to 49 fades in, and
                    // 50 or more is opaque black; the fade needs layoutTop to have a positive
                    // height.
                    if (disY <= 0) {
                        layoutTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    } else if (disY >= 0 && disY < 50) {
                        // Linear fade over 50 pixels, for example disY 25 gives scale 0.5, alpha
                        // 127.5 and a cast to 127, while disY 49 gives 249.
                        float scale = (float) disY / (float) 50;
                        float alpha = (255 * scale);
                        layoutTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {
                        layoutTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread; every ApiCar posted on the default bus triggers a full profile
     * reload, so other screens can refresh this page that way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiCar event) {
        loadUserInfo();
    }

    //获取用户信息
    private void loadUserInfo() {
        // Posts the stored token and parses the reply with Gson into UserInfo; the parsed fields
        // are written on the callback and the views are updated through the handler.
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=getinfomation")
                .params("token", SpUtils.get(context, "token", "").toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        try {
                            UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                            if (userInfo != null) {
                                // A true status with data copies the profile into fields; a false
                                // status resets the views to the logged-out look.
                                if (userInfo.isStatus()) {
                                    UserInfo.DataBean userData = userInfo.getData();
                                    if (userData != null) {
                                        birthday = userData.getIsbirthday();
                                        name = userData.getUsername();
                                        headUrl = userData.getIco();
                                        mobilePhone = userData.getMobile_phone();
                                        vipLabel = userData.getName();
                                        info = userData.getName();
                                        // The fields are assigned before this message is sent,
                                        // because case 1 in the handler reads them when it updates
                                        // the avatar, name and VIP label.
                                        handler.sendEmptyMessage(1);
                                    }
                                } else {
                                    userHead.setImageResource(R.drawable.mr_touxiang);
                                    userVip.setVisibility(View.INVISIBLE);
                                    userName.setText("未登录");
                                }
                                // Checked whatever the status is: code "4000" clears the stored
                                // token and opens LoginActivity with info "4000", so later token
                                // checks treat the user as logged out.
                                if ("4000".equals(userInfo.getCode())) {
                                    SpUtils.put(getActivity(), "token", "");
                                    Intent intent = new Intent(
                                            getActivity(), LoginActivity.class);
                                    intent.putExtra("info", "4000");
                                    getActivity().startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            // Parse or view errors are only printed, so the page keeps whatever it
                            // showed before.
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onCreateView; without it a recreated view would register this
        // fragment a second time.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上传头像
     */
    private void uploadHeadImage(final String path) {
        // Sends the picked image as the multipart "file" part together with the token;
        // LoadingCallback is tied to the activity for the duration of the request.
        File file = new File(path);

        PostRequest request =
                OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=uploadheadimg")
                        .params("token", SpUtils.get(context, "token", "").toString())
                        .params("file", file);


        request.execute(new LoadingCallback(getActivity()) {
            @Override
            public void onSuccess(String result, Call call, Response response) {

                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        ImageLoader.load(getActivity(), "file://" + path, userHead, 0);
                    }
                    // Same "4000" handling as loadUserInfo: the token is cleared and the login
                    // screen is opened.
                    if ("4000".equals(object.getString("code"))) {
                        SpUtils.put(getActivity(), "token", "");
                        Intent intent = new Intent(
                                getActivity(), LoginActivity.class);
                        intent.putExtra("info", "4000");
                        getActivity().startActivity(intent);
                    }
                    // The server's msg is toasted whether or not the upload succeeded; a reply
                    // without status, code or msg throws JSONException into the catch, which shows
                    // the upload-failed toast.
                    ToastUtils.show(getActivity(), object.getString("msg"));

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "上传失败");
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //图片选择结果回调
                case 188:
                    // 188 matches the forResult(188) call in the avatar click branch.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() != 0) {
                        // Only the first picked item is used, and only when it was compressed,
                        // because its compress path is what gets uploaded; an uncompressed result
                        // is dropped silently.
                        if (images.get(0).isCompressed()) {
                            //上传头像（将文件上传到服务器）
                            uploadHeadImage(images.get(0).getCompressPath());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Created with no Looper argument, so it uses the Looper of the thread that constructs the
     * fragment. Only what 1 is handled, and returning false lets the Handler's own default
     * handleMessage run after it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Null profile fields are shown as empty strings; the label is made visible
                    // again in case the logged-out path hid it.
                    ImageLoader.load(context, headUrl == null ? "" : headUrl, userHead, 0);
                    userName.setText(name == null ? "" : name);
                    userVip.setText(vipLabel == null ? "" : vipLabel);
                    userVip.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Most rows check for a stored token first and send logged-out users to LoginMainActivity;
     * layout_problem, layout_about and layout_share open with no token check.
     */
    @OnClick({R.id.user_head, R.id.user_name, R.id.tv_user, R.id.tv_auth, R.id.tv_balance, R.id.layout_order, R.id.tv_integration, R.id.tv_coupons,
            R.id.layout_partner, R.id.layout_problem, R.id.layout_about, R.id.layout_share, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_head:
                // A logged-out avatar tap opens the login screen; a logged-in tap opens a
                // single-image picker with crop and compression, whose result comes back as
                // request code 188.
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(1)// 最大图片选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(1)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .compressGrade(3)// luban压缩档次
                            .isCamera(true)// 是否显示拍照按钮
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .compressMode(1)//系统自带 or 鲁班压缩
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .forResult(188);//结果回调onActivityResult code
                }
                break;
            case R.id.tv_user:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    // Sends the label from the last profile load, or an empty string if none has
                    // arrived yet.
                    intent.putExtra("info", info == null ? "" : info);
                    startActivity(intent);
                }
                break;
            case R.id.tv_auth:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    // Requests a fresh profile instead of reusing cached fields, because the
                    // credit status decides where to go next.
                    checkAuthentication();
                }
                break;
            case R.id.tv_balance:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), BalanceActivity.class));
                }
                break;
            case R.id.layout_order:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                }
                break;
            case R.id.tv_integration:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), IntegralActivity.class));
                }
                break;
            case R.id.tv_coupons:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), DiscountActivity.class));
                }
                break;
            case R.id.layout_partner:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PartnerActivity.class));
                }
                break;
            case R.id.layout_problem:
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;
            case R.id.layout_about:
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                // AboutActivity is told which content to show through the fixed "aboutus" extra.
                aboutIntent.putExtra("info", "aboutus");
                startActivity(aboutIntent);
                break;
            case R.id.layout_share:
                fetchShareInfo();
                break;
            case R.id.img_right:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    // Settings open only when birthday is non-null; it is passed on as the "is"
                    // extra.
                    if (birthday != null) {
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        intent.putExtra("is", birthday);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    // 获取分享信息
    private void fetchShareInfo() {
        // Sent with no token; the popup appears only when status is true and data is non-null, and
        // any other reply or parse error does nothing visible.
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=share")
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        try {
                            ShareInfo shareInfo = new Gson().fromJson(result, ShareInfo.class);
                            if (shareInfo != null) {
                                if (shareInfo.isStatus()) {
                                    shareData = shareInfo.getData();
                                    if (shareData != null) {
                                        showSharePopup();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检测认证状态
     */
    private void checkAuthentication() {
        // Requests the same profile endpoint as loadUserInfo, but with a loading indicator, and
        // routes on creditinfo type: null opens UserInfoActivity with an empty type; "0" or "1"
        // shows the status dialog; "2" opens UserInfoActivity with type "2"; any other type, or
        // missing creditinfo, does nothing.
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=getinfomation")
                .params("token", SpUtils.get(context, "token", "").toString())
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {

                        try {
                            UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                            if (userInfo != null) {
                                if (userInfo.isStatus()) {
                                    UserInfo.DataBean userData = userInfo.getData();
                                    if (userData != null) {
                                        creditInfo = userData.getCreditinfo();
                                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                        if (creditInfo != null) {
                                            if (creditInfo.getType() == null) {
                                                intent.putExtra("type", "");
                                                startActivity(intent);
                                            } else if ("0".equals(creditInfo.getType())) {
                                                // authStatus must be set before show, because the
                                                // dialog reads it in onCreate during that call.
                                                authStatus = "0";
                                                new CheckStatusDialog(getActivity()).show();
                                            } else if ("1".equals(creditInfo.getType())) {
                                                authStatus = "1";
                                                new CheckStatusDialog(getActivity()).show();
                                            } else if ("2".equals(creditInfo.getType())) {
                                                intent.putExtra("type", creditInfo.getType());
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                                // Same "4000" token reset and redirect to LoginActivity as
                                // loadUserInfo.
                                if ("4000".equals(userInfo.getCode())) {
                                    SpUtils.put(getActivity(), "token", "");
                                    Intent intent = new Intent(
                                            getActivity(), LoginActivity.class);
                                    intent.putExtra("info", "4000");
                                    getActivity().startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Non-static inner class, so it reads the fragment's authStatus and starts activities through
     * MineFragment.this rather than through its own context.
     */
    public class CheckStatusDialog extends BaseDialog {

        public Context context;

        public CheckStatusDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.popupwindow_check);

            ImageView imgView = (ImageView) findViewById(R.id.check_img);
            TextView textView1 = (TextView) findViewById(R.id.check_msg1);
            TextView textView2 = (TextView) findViewById(R.id.check_msg2);
            Button button = (Button) findViewById(R.id.check_btn);

            // "0" shows the waiting message with a button that only dismisses; "1" shows the
            // rejected message with a button that dismisses and opens UserInfoActivity with an
            // empty type; any other value leaves the layout defaults and no button listener.
            if ("0".equals(authStatus)) {
                imgView.setImageResource(R.drawable.free_checking);
                textView1.setText("信息审核中");
                textView2.setText("请耐心等待");
                button.setText("我知道了");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            } else if ("1".equals(authStatus)) {
                imgView.setImageResource(R.drawable.free_check_not);
                textView1.setText("信息审核未通过");
                textView2.setText("请重新上传");
                button.setText("去上传");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("type", "");
                        MineFragment.this.startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * Inflates a new share layout on each call and shows a focusable popup across the full width
     * at the bottom, dimming the activity window to 0.5 while the popup is open.
     */
    protected void showSharePopup() {
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.layout_umeng_share, null);

        shareWechatLayout = (LinearLayout) view.findViewById(R.id.share_wechat);
        shareWxCircleLayout = (LinearLayout) view.findViewById(R.id.share_wxcircle);
        shareCancelView = (TextView) view.findViewById(R.id.share_cancel);

        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.AnimBottom);
        // Restores full window alpha however the popup closes, whether by touching outside,
        // pressing back, or through the dismiss calls in onClick.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

        setWindowAlpha(0.5f);

        shareWechatLayout.setOnClickListener(this);
        shareWxCircleLayout.setOnClickListener(this);
        shareCancelView.setOnClickListener(this);

        // layoutF only supplies the window token; the popup's position comes from Gravity.BOTTOM
        // with zero offsets.
        sharePopup.showAtLocation(layoutF, Gravity.BOTTOM, 0, 0);
    }


    private void setWindowAlpha(float alpha) {
        // Values outside 0 to 1 are ignored, leaving the window unchanged.
        if (alpha < 0 || alpha > 1) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1 clears FLAG_DIM_BEHIND and any other valid value adds it, so the dim flag
        // tracks whether the popup is open.
        if (alpha == 1) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes only take effect once they are written back to the window.
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the requestPermissions call in checkLocationPermission; only the first
        // grant result, coarse location, decides whether the popup is shown.
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSharePopup();
                } else {
                    //用户不同意，向用户展示该权限作用
                    Toast.makeText(getActivity().getApplicationContext(),
                            "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public void checkLocationPermission() {
        // All three permissions must already be granted to show the share popup at once; otherwise
        // a toast appears and the three are requested together under code 1.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            showSharePopup();
        } else {
            Toast.makeText(getActivity().getApplicationContext(),
                    "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                    }, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // The two share buttons differ only in the SHARE_MEDIA target, WEIXIN or WEIXIN_CIRCLE;
        // each uses shareData from the last fetchShareInfo and then dismisses the popup, and the
        // dismiss listener restores window alpha.
        switch (v.getId()) {
            case R.id.share_wechat:
                ShareUtils.share(getActivity(), shareData.getShare_url(), shareData.getShare_title(),
                        shareData.getShare_desc(), shareData.getShare_img(), R.drawable.icon, SHARE_MEDIA.WEIXIN);
                sharePopup.dismiss();
                break;
            case R.id.share_wxcircle:
                ShareUtils.share(getActivity(), shareData.getShare_url(), shareData.getShare_title(),
                        shareData.getShare_desc(), shareData.getShare_img(), R.drawable.icon, SHARE_MEDIA.WEIXIN_CIRCLE);
                sharePopup.dismiss();
                break;
            case R.id.share_cancel:
                sharePopup.dismiss();
                break;
            default:
                break;
        }
    }
}
