/*
 * Shows membership levels fetched from the server in a swipeable banner and lets the user buy the
 * level on screen. onCreate reads the "info" extra, and loadVipLevels fetches the levels, picks
 * the start page whose name matches that extra, and fills the benefit texts and the price button;
 * every later swipe refills them through onPageSelected. The selected id and name live in fields
 * that purchaseVip reads when the price button is tapped. Once the server creates an order,
 * purchaseVip passes those fields and the visible texts to the payment screen.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.car.activity.PayMethedActivity;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MemberActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.member_money)
    TextView memberMoney;
    @BindView(R.id.member_sale)
    TextView memberSale;
    @BindView(R.id.member_integration)
    TextView memberIntegration;
    @BindView(R.id.member_bottom_title)
    TextView memberBottomTitle;
    @BindView(R.id.vip_btn)
    Button vipBtn;
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * Replaced wholesale by the server's level list; banner page positions index straight into it.
     */
    private List<Mine.VIPLevel.DataBean> list = new ArrayList<>();
    private List<String> logoList = new ArrayList<>();
    /**
     * Set in onCreate to the running instance; nothing here clears it.
     */
    public static MemberActivity current = null;

    /**
     * Banner page shown first; it stays 0 when no level name matches the "info" extra.
     */
    int selectedIndex = 0;
    /**
     * selectedGroupId and name track the level on screen and are sent with the purchase; info is
     * the level name passed in by the caller.
     */
    String selectedGroupId, info, selectedTitle, selectedNote,name,value;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        current = this;
        info = getIntent().getStringExtra("info");
        initView();
    }

    private void initView() {
        loadVipLevels();
    }

    private void loadVipLevels() {

        // onSuccess does the whole setup, and any exception there, such as a null data list or a
        // null level name, is caught and printed, which leaves the screen unfilled.
        OkGo.post("http://api.rental-app.example/index.php?m=ajax&c=Interface&a=memberlevellist")
                .execute(new LoadingCallback(MemberActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Mine.VIPLevel vipLevel = new Gson().fromJson(s, Mine.VIPLevel.class);
                            if (vipLevel.isStatus()) {
                                list = vipLevel.getData();

                                // Builds logo URLs in the same order as list, so banner position i
                                // is level i. If several names equal info the last one wins, and a
                                // null info never matches.
                                for (int i = 0; i < list.size(); i++) {
                                    logoList.add(list.get(i).getLogo());

                                    if (list.get(i).getName().equals(info)) {
                                        selectedIndex = i;
                                    }
                                }
                                // The null third argument passes no tips; item views come from
                                // banner_vip and are filled by the adapter below.
                                banner.setData(R.layout.banner_vip,logoList,null);
                                banner.setCurrentItem(selectedIndex);
                                banner.setAdapter(new BGABanner.Adapter<View, String>() {

                                    @Override
                                    public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {

                                        // Each page loads its logo URL with Glide, showing the
                                        // mr_chanpin drawable while it loads and when loading
                                        // fails.
                                        ImageView imageView = itemView.findViewById(R.id.iv_home_banner);
                                        RequestOptions options = new RequestOptions().placeholder(R.drawable.mr_chanpin)
                                                .error(R.drawable.mr_chanpin);
                                        Glide.with(MemberActivity.this)
                                                .load(model).apply(options).into(imageView);
                                    }
                                });

                                // Registered after setCurrentItem, so the start page does not
                                // arrive through this listener; the block further down fills it by
                                // hand.
                                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int i, float v, int i1) {
                                    }

                                    // Copies level i into the benefit texts and the price button,
                                    // and records its id, name and value for a later purchase.
                                    @Override
                                    public void onPageSelected(int i) {
                                        double birthdayDiscount = 0;
                                        try {
                                            // an empty or non-numeric discount must not stop the page from showing
                                            birthdayDiscount = Double.parseDouble(list.get(i).getBirthdaydiscount());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                        memberSale.setText(list.get(i).getBirthday_info());
                                        memberMoney.setText(list.get(i).getCoupon_info());
                                        memberIntegration.setText(list.get(i).getPoints_info());

                                        memberBottomTitle.setText(list.get(i).getYucun());
                                        // The button text is the money value prefixed by "¥";
                                        // purchaseVip strips that first character off again.
                                        vipBtn.setText("¥"+list.get(i).getMoney());
                                        selectedGroupId = list.get(i).getId();
                                        name = list.get(i).getName();
                                        value = list.get(i).getValue();

                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int i) {
                                    }
                                });

                                // An empty level list leaves the views untouched. Otherwise the
                                // start page is filled the same way a swipe fills it: with info
                                // "Gold" at index 2, page 2 is shown and its id becomes
                                // selectedGroupId.
                                if(list.size() > 0) {
                                    double birthdayDiscount = 0;
                                    try {
                                        birthdayDiscount = Double.parseDouble(list.get(selectedIndex).getBirthdaydiscount());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                    memberSale.setText(list.get(selectedIndex).getBirthday_info());
                                    memberMoney.setText(list.get(selectedIndex).getCoupon_info());
                                    memberIntegration.setText(list.get(selectedIndex).getPoints_info());

                                    memberBottomTitle.setText(list.get(selectedIndex).getYucun());
                                    vipBtn.setText("¥"+list.get(selectedIndex).getMoney());
                                    selectedGroupId = list.get(selectedIndex).getId();
                                    name = list.get(selectedIndex).getName();

                                }
                            } else {
                                // A false status shows the server message and leaves the banner
                                // without data.
                                ToastUtils.show(MemberActivity.this, vipLevel.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Both ids share one handler, and the binding class routes their clicks here.
     */
    @OnClick({R.id.img_back, R.id.vip_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.vip_btn:
                purchaseVip();
                break;
        }
    }

    /**
     * Posts the stored token and the selected level id, and sends an empty groupid when no level
     * has been shown yet.
     */
    private void purchaseVip() {
        PostRequest request = OkGo.post("http://api.rental-app.example/index.php?m=ajax&c=Interface&a=moneyvip")
                .params("token", SpUtils.get(this, "token", "").toString());
        request.params("groupid", selectedGroupId == null ? "" : selectedGroupId)
                .execute(new LoadingCallback(MemberActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            boolean status = jsonObject.getBoolean("status");
                            // On success the server returns the new order number in "data"; the
                            // payment screen also gets the level details read back from the
                            // visible texts.
                            if (status) {
                                Intent intent = new Intent(MemberActivity.this, PayMethedActivity.class);
                                intent.putExtra("type","会员");
                                // Drops the leading "¥" added when the button was filled, so
                                // "¥199" becomes "199".
                                intent.putExtra("info",vipBtn.getText().toString().trim().substring(1));
                                Log.e("wwwwwwwwwwwwwwww","="+selectedGroupId);
                                intent.putExtra("name",name==null?"":name);
                                intent.putExtra("groupid", selectedGroupId == null ? "" : selectedGroupId);
                                intent.putExtra("value",memberMoney.getText().toString().trim());
                                intent.putExtra("dis",memberSale.getText().toString().trim());
                                intent.putExtra("jifen",memberIntegration.getText().toString().trim());
                                intent.putExtra("order_number", jsonObject.getString("data"));
                                startActivity(intent);
                            } else {
                                ToastUtils.show(MemberActivity.this, jsonObject.getString("msg"));
                            }
                            // Checked whatever the status: code "4000" clears the stored token and
                            // opens the login screen with info "4000", on top of any screen
                            // already started above.
                            if ("4000".equals(jsonObject.getString("code"))) {
                                SpUtils.put(MemberActivity.this, "token", "");
                                startActivity(new Intent(MemberActivity.this, LoginActivity.class).putExtra("info", "4000"));
                            }
                        } catch (Exception e) {
                            // Parse failures, such as a missing "status" or "data" key, end here,
                            // and no screen is started.
                            e.printStackTrace();
                        }
                    }
                });

    }

}
