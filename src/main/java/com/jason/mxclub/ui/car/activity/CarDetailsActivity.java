/*
 * Shows one rental car's details. onCreate reads the id extra and posts it to the car-detail
 * endpoint, and the success callback parses the JSON with Gson, fills the banner, chip list and
 * text views, then calls setupContent to build four fragments for the ViewPager and link them to
 * the segment tabs. The share icon fetches share data from a second endpoint and, if there is any,
 * opens a bottom popup whose buttons pass that data to ShareUtils for the two WeChat targets.
 * Booking opens OnlineBookingActivity with the loaded car id when a token is stored, and
 * LoginActivity otherwise.
 */
package com.jason.mxclub.ui.car.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.CarDetailsBean;
import com.jason.mxclub.model.ShareInfo;
import com.jason.mxclub.ui.car.adapter.CarDetailsTabAdapter;
import com.jason.mxclub.ui.car.fragment.CarDetailsFragment;
import com.jason.mxclub.ui.car.fragment.CarDetailsFragment2;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.ImageLoader;
import com.jason.mxclub.utils.ScrollByViewPager;
import com.jason.mxclub.utils.ShareUtils;
import com.jason.mxclub.utils.SpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车辆详情
 */
public class CarDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate to the most recently created instance of this activity.
     */
    public static CarDetailsActivity instance = null;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_price)
    TextView carPrice;
    @BindView(R.id.car_description)
    TextView carDescription;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.viewPager)
    ScrollByViewPager viewPager;

    private CarDetailsTabAdapter tabAdapter;
    Context context;
    /**
     * Stays null until a detail response with a true status and non-null data arrives.
     */
    CarDetailsBean.DataBean carDetails;

    /**
     * Four titles, one for each fragment that setupContent adds, in the same order: the parameter
     * page, then the introduce, guarantee and preferential text pages.
     */
    private String[] tabTitles = {"参数", "介绍", "保障", "优惠"};
    /**
     * Filled only after loading, with one seat string and one deposit string, and shown in the
     * horizontal chip list.
     */
    private List<String> chipTexts = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    /**
     * id is the intent extra sent with the request; carId is the id the response returns, and
     * booking passes carId on.
     */
    String carId, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        ButterKnife.bind(this);
        instance = this;
        context = this;
        // This may be null when the extra is missing; the request then sends an empty string.
        id = getIntent().getStringExtra("id");
        loadCarDetails();
    }

    private void loadCarDetails() {
        // The LoadingCallback shows its dialog before the post and closes it after it finishes,
        // whether it succeeds or fails.
        OkGo.post("http://api.carhire.example/index.php?m=ajax&c=Interface&a=cardetail")
                .params("id", id == null ? "" : id).execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // Any parse or null-access failure in this block, including inside setupContent,
                // is printed, and the screen stays unfilled.
                try {
                    CarDetailsBean carDetailsBean = new Gson().fromJson(result, CarDetailsBean.class);
                    // If status is false or the body does not parse to an object, nothing on
                    // screen changes.
                    if (carDetailsBean != null && carDetailsBean.isStatus()) {
                        carDetails = carDetailsBean.getData();
                        if (carDetails != null) {
                            carId = carDetails.getId();
                            imageUrls = carDetails.getList_img();
                            initBanner(imageUrls);
                            // Worked example: a seat value of 5 becomes "5座", and a deposit of
                            // 3000 becomes "3000押金".
                            chipTexts.add(carDetails.getSeat() + "座");
                            chipTexts.add(carDetails.getVehicle_forecast_deposit() + "押金");

                            // One span with horizontal orientation lays the chips out in a single
                            // row that scrolls sideways.
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                                    StaggeredGridLayoutManager.HORIZONTAL));
                            recyclerView.setAdapter(new CarDetailsTabAdapter(chipTexts, context));
                            // Name and model are joined with no separator between them.
                            carName.setText(carDetails.getName() + carDetails.getCar_model());
                            // Worked example: a price of 500 is shown as "¥500/天".
                            carPrice.setText("¥" + carDetails.getPrice() + "/天");
                            carDescription.setText(carDetails.getPreferential_label());
                            setupContent(carDetails);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBanner(List<String> imageUrls) {
        // The adapter has to be set before setData so that each item is drawn; every image is
        // stretched with FIT_XY and loaded through ImageLoader.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.load(context, model, itemView);
            }
        });
        banner.setData(imageUrls, null);
    }

    /**
     * 给FragmentPagerAdapter 传递车辆详情数据
     */
    private void setupContent(CarDetailsBean.DataBean carDetails) {
        if (carDetails != null) {
            // This assumes that parameter and each of its getters are non-null. A null throws
            // here, and the try in onSuccess catches it.
            CarDetailsBean.DataBean.ParameterBean parameter = carDetails.getParameter();
            // 车辆参数
            CarDetailsFragment fragment = CarDetailsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("engine", parameter.getEngine().toString());
            bundle.putString("accelerate", parameter.getAccelerate().toString());
            bundle.putString("maximum_speed", parameter.getMaximum_speed().toString());
            bundle.putString("horsepower", parameter.getHorsepower().toString());
            bundle.putString("seat", parameter.getSeat().toString());
            bundle.putString("platfond", parameter.getPlatfond().toString());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            // 车辆介绍，保障，优惠。
            for (int i = 0; i < 3; i++) {
                CarDetailsFragment2 textFragment = CarDetailsFragment2.newInstance();
                Bundle textBundle = new Bundle();
                switch (i) {
                    case 0:
                        textBundle.putString("string", carDetails.getIntroduce().toString());
                        break;
                    case 1:
                        textBundle.putString("string", carDetails.getGuarantee().toString());
                        break;
                    case 2:
                        textBundle.putString("string", carDetails.getPreferential_description().toString());
                        break;
                }
                textFragment.setArguments(textBundle);
                fragments.add(textFragment);
            }

            tabLayout.setTabData(tabTitles);
            viewPager.setAdapter(new CarDetailsPagerAdapter(getSupportFragmentManager()));
            // With four pages, a limit of 4 keeps the view of every created page, so switching
            // tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(4);
            // Together with the tab listener below, this keeps the pager and the segment tabs
            // pointing at the same index in both directions.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tabLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewPager.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }


    @OnClick({R.id.img_back, R.id.img_share, R.id.btn_booking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                requestShare();
                break;
            case R.id.btn_booking:
                // A token stored as an empty string, or missing, counts as logged out and goes to
                // login.
                if (!"".equals(SpUtils.get(context, "token", "").toString())) {
                    Intent intent = new Intent(this, OnlineBookingActivity.class);
                    // carId is still null if the details never loaded.
                    intent.putExtra("id", carId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Reads the activity's fragments list directly. getPageTitle indexes tabTitles, so the list
     * must not grow past four entries.
     */
    private class CarDetailsPagerAdapter extends FragmentPagerAdapter {
        public CarDetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    /**
     * 分享 网络数据
     */
    ShareInfo.DataBean shareInfo;

    // 请求分享数据 接口
    private void requestShare() {
        // Share data is fetched again on every tap; the popup opens only when status is true and
        // data is non-null.
        OkGo.post("http://api.carhire.example/index.php?m=ajax&c=Interface&a=share").execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                try {
                    ShareInfo shareInfo = new Gson().fromJson(result, ShareInfo.class);
                    if (shareInfo != null && shareInfo.isStatus()) {
                        // Stored for onClick, which reads these share fields when a platform
                        // button is tapped.
                        CarDetailsActivity.this.shareInfo = shareInfo.getData();
                        if (CarDetailsActivity.this.shareInfo != null) {
                            showSharePopup();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 友盟分享
     */
    private PopupWindow sharePopup;
    private LinearLayout wechatButton;
    private LinearLayout wxCircleButton;
    private TextView cancelButton;

    /**
     * Inflates a new layout and PopupWindow on each call. The popup is focusable, and the window
     * is dimmed to 0.5 alpha, then restored through the dismiss listener.
     */
    protected void showSharePopup() {
        View view = getLayoutInflater().inflate(R.layout.layout_umeng_share, null);
        wechatButton = (LinearLayout) view.findViewById(R.id.share_wechat);
        wxCircleButton = (LinearLayout) view.findViewById(R.id.share_wxcircle);
        cancelButton = (TextView) view.findViewById(R.id.share_cancel);
        /**
         * 初始化popup
         */
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.AnimBottom);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        setBackgroundAlpha(0.5f);
        /**
         * 设置点击事件
         */
        wechatButton.setOnClickListener(this);
        wxCircleButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // layoutTitle only supplies the window token; Gravity.BOTTOM places the popup at the
        // bottom of the screen.
        sharePopup.showAtLocation(layoutTitle, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置屏幕透明度
     */
    private void setBackgroundAlpha(float alpha) {
        // Values outside 0 to 1 are ignored; for example 1.5 leaves the window unchanged.
        if (alpha < 0.0f || alpha > 1.0f) {
            return;
        }
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = alpha;
        // Full opacity removes the dim flag; any lower value sets FLAG_DIM_BEHIND so that the
        // alpha shows.
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 matches the request made in checkLocationPermission.
            case 1:
                // 请求被中断时 grantResults 为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSharePopup();
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public void checkLocationPermission() { // 检查权限
        // All three permissions must be granted before the popup opens; if any is missing, all
        // three are requested together with code 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED) {
            showSharePopup();
        } else {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                    1);
        }
    }

    @Override
    public void onClick(View v) {
        // Both share buttons pass the same fields and differ only in target platform. Every branch
        // dismisses the popup, which restores the window alpha.
        switch (v.getId()) {
            case R.id.share_wechat:
                ShareUtils.share(CarDetailsActivity.this, shareInfo.getShare_url(), shareInfo.getShare_title(),
                        shareInfo.getShare_desc(), shareInfo.getShare_img(), R.drawable.icon,
                        SHARE_MEDIA.WEIXIN);
                sharePopup.dismiss();
                break;
            case R.id.share_wxcircle:
                ShareUtils.share(CarDetailsActivity.this, shareInfo.getShare_url(), shareInfo.getShare_title(),
                        shareInfo.getShare_desc(), shareInfo.getShare_img(), R.drawable.icon,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                sharePopup.dismiss();
                break;
            case R.id.share_cancel:
                sharePopup.dismiss();
                break;
        }
    }
}
