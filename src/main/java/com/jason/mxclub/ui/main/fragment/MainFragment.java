/*
 * Builds the app's home screen: it binds its views, then sends several HTTP requests whose JSON
 * replies fill a hot-car pager, a list of activities, an image banner, three video tiles and the
 * cached user data. It also starts location updates through the shared AppUtils held by App, once
 * the needed permissions are in place, and shows the located city in the title bar.
 * Pull-to-refresh sends the same requests again. Clicks open other screens, or check the login
 * token first. The credit check stores a state field that the review dialog reads when it is
 * created, so that field must be set before the dialog is shown.
 */
package com.jason.mxclub.ui.main.fragment;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.app.App;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiRequest;
import com.jason.mxclub.model.ActivityInfo;
import com.jason.mxclub.model.BannerBean_Index;
import com.jason.mxclub.model.HotCarBean;
import com.jason.mxclub.model.UserInfo;
import com.jason.mxclub.model.VideoBean;
import com.jason.mxclub.transformer.ZoomOutTransformer;
import com.jason.mxclub.ui.main.activity.ExerciseActivity;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.ui.main.activity.LoginMainActivity;
import com.jason.mxclub.ui.main.activity.PartyActivity;
import com.jason.mxclub.ui.main.activity.SearchActivity;
import com.jason.mxclub.ui.main.activity.TrusteeshipActivity;
import com.jason.mxclub.ui.main.activity.VideoActivity;
import com.jason.mxclub.ui.main.adapter.MainFooterAdapter;
import com.jason.mxclub.ui.main.adapter.PartyFooterAdapter;
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.ui.mine.activity.UserInfoActivity;
import com.jason.mxclub.utils.AppUtils;
import com.jason.mxclub.utils.BaseDialog;
import com.jason.mxclub.utils.ImageLoader;
import com.jason.mxclub.utils.ScrollByViewPager;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ViewUtils;
import com.jude.rollviewpager.RollPagerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own pull-to-refresh handler and as the receiver of the runtime-permission result for
 * the location request it makes.
 */
public class MainFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback, PtrHandler {

    @BindView(R.id.viewPager)
    ScrollByViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.ad)
    ImageView ad;
    @BindView(R.id.video1)
    ImageView video1;
    @BindView(R.id.video1_name)
    TextView video1Name;
    @BindView(R.id.video1_account)
    TextView video1Account;
    @BindView(R.id.video2)
    ImageView video2;
    @BindView(R.id.video3)
    ImageView video3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.img_find)
    ImageView imgFind;
    /**
     * Created once in initView around activityList; loadActivities later hands it each new server
     * list through setNewData.
     */
    MainFooterAdapter footerAdapter;
    /**
     * The pager pages, rebuilt from scratch on every successful hot-car reply and read by
     * MainPagerAdapter for its count and items.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Holds the credit block of the latest user-info reply; both loadUserInfo and
     * checkAuthentication overwrite it.
     */
    UserInfo.DataBean.CreditinfoBean creditInfo;
    /**
     * Either "0" or "1", written just before PopupCheckDialog is shown; the dialog's onCreate
     * reads it to pick its text and button action.
     */
    String checkState;
    @BindView(R.id.text_shuttle)
    TextView textShuttle;
    @BindView(R.id.rent_car)
    ImageView rentCar;
    @BindView(R.id.text_content_more)
    TextView text_content_more;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    private PartyFooterAdapter partyAdapter;
    /**
     * Hold the last good reply of each request; each is cleared and refilled only when a reply
     * parses and reports success.
     */
    List<BannerBean_Index.DataBean> bannerList = new ArrayList<>();
    List<VideoBean.DataBean> videoList = new ArrayList<>();
    List<HotCarBean.DataBean> hotCarList = new ArrayList<>();
    List<ActivityInfo.DataBean> activityList = new ArrayList<>();
    /**
     * Taken from the App object only when location actually starts, so it stays null if permission
     * was refused; onStop checks for that.
     */
    private AppUtils appUtils;
    /**
     * Tag for the location permission request; onRequestPermissionsResult acts only on results
     * that carry this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container; the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_main, null);
        // Binding here, before returning the view, is what lets onViewCreated and initView use the
        // bound fields at once.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStop() {
        // Null when location never started (permission refused), in which case there is no
        // listener to remove and nothing to stop.
        if (appUtils != null) {
            // Removes the listener first so the stopping client no longer delivers fixes to this
            // fragment's views.
            appUtils.unregisterListener(mBaiduListener);
            appUtils.stop();
        }
        super.onStop();
    }

    /**
     * Receives each fix from the location client; its only visible effect is the city label, and
     * the rest of what it gathers goes to the log.
     */
    private BDAbstractLocationListener mBaiduListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Skips null fixes and server-side failures, so the city label keeps its previous text
            // in those cases.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                // A fix that has no city clears the label to an empty string rather than passing
                // null to setText.
                textCity.setText(null == location.getCity() ? "" : location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                // Joins POI names with a trailing semicolon each; two POIs named A and B give
                // "A;B;".
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                // Adds fields that only make sense for the kind of fix received, such as speed and
                // satellites for GPS or the carrier for network fixes.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                // The assembled text is only logged; no other part of the fragment reads it.
                Log.e("vvvvvvvvv", "onReceiveLocation: "+sb.toString());
            }
        }

    };
    private boolean locationStarted = false;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and data requests are set up before location starts, so the city label already
        // exists when the first fix arrives.
        initView();
        // From API 23 on, location permissions must be granted at runtime, so the permission check
        // goes first; older versions grant them at install and start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startLocationIfPermitted();
        } else {
            appUtils = ((App) getActivity().getApplication()).appUtils;
            appUtils.registerListener(mBaiduListener);
            // The launching intent's "from" extra picks the client options: 0 (also the default
            // when it is absent) uses the home options, 1 the other options, and any other value
            // keeps whatever options the client already has.
            int type = getActivity().getIntent().getIntExtra("from", 0);
            if (type == 0) {
                appUtils.setLocationOption(appUtils.getHomeOption());
            } else if (type == 1) {
                appUtils.setLocationOption(appUtils.getOtherOption());
            }
            // Started only after the listener is registered, so the first fix is not lost.
            appUtils.start();
        }
    }

    private void initView() {
        // Registers this fragment as the refresh handler; checkCanDoRefresh and onRefreshBegin
        // below then control pull-to-refresh.
        ptrFrameLayout.setPtrHandler(this);
        // The requests in this method are asynchronous, so their replies can arrive in any order
        // and each callback updates only its own views.
        loadHotCars();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the still-empty activityList; a later successful loadActivities
        // swaps in the server's list.
        footerAdapter = new MainFooterAdapter(activityList, getActivity());
        recyclerView.setAdapter(footerAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Clicking an activity opens AboutActivity in its "exercise" mode, with that activity's id
        // passed as text.
        footerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                intent.putExtra("info", "exercise");
                if (activityList != null) {
                    // Reads the item from the field, which loadActivities keeps as the same list
                    // object the adapter shows, so the position lines up; an id of 15 is sent as
                    // "15".
                    intent.putExtra("id", activityList.get(position).getId() + "");
                }
                startActivity(intent);
            }
        });
        loadActivities(1);
        loadBanners();
        loadVideos();
        loadUserInfo();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request this fragment made with its own code is handled; other codes fall
        // through.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result is tested, which is the coarse-location entry given the
                // order of the request array; the other two results are not looked at.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same start sequence as the pre-M branch of onViewCreated: take the shared
                    // client, register, choose options from "from", then start.
                    appUtils = ((App) getActivity().getApplication()).appUtils;
                    appUtils.registerListener(mBaiduListener);
                    int type = getActivity().getIntent().getIntExtra("from", 0);
                    if (type == 0) {
                        appUtils.setLocationOption(appUtils.getHomeOption());
                    } else if (type == 1) {
                        appUtils.setLocationOption(appUtils.getOtherOption());
                    }
                    appUtils.start();
                } else {
                    // On refusal, location never starts and appUtils stays null.
                    Toast.makeText(getActivity().getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void startLocationIfPermitted() {
        // All three permissions must already be granted; if any one is missing, all three are
        // requested again together.
        if (ActivityCompat.checkSelfPermission(getActivity(), permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), permission.READ_PHONE_STATE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            appUtils = ((App) getActivity().getApplication()).appUtils;
            appUtils.registerListener(mBaiduListener);
            int type = getActivity().getIntent().getIntExtra("from", 0);
            if (type == 0) {
                appUtils.setLocationOption(appUtils.getHomeOption());
            } else if (type == 1) {
                appUtils.setLocationOption(appUtils.getOtherOption());
            }
            appUtils.start();
        } else {
            // Shows a notice and asks for the permissions; the answer comes back through
            // onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
            Toast.makeText(getActivity().getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 如果没有权限,申请权限.
            requestPermissions(new String[]{permission.ACCESS_COARSE_LOCATION,
                    permission.ACCESS_FINE_LOCATION, permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }

    private void loadActivities(int page) {
        // Asks for the first page of activities. Unlike the other loaders it uses LoadingCallback,
        // which is built with the host activity.
        OkGo.post("http://api.appserver.example/index.php?m=ajax&c=Interface&a=article")
                .params("page", 1)
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // A parse failure or any other exception is printed and dropped, leaving
                        // the list as it was.
                        try {
                            Gson gson = new Gson();
                            ActivityInfo activityInfo = gson.fromJson(data, ActivityInfo.class);
                            if (activityInfo == null) {
                                return;
                            }
                            // A reply with status false changes nothing, so the previous
                            // activities stay on screen.
                            if (activityInfo.isStatus()) {
                                activityList.clear();
                                // The field is pointed at the server's list, and that same object
                                // goes to the adapter, so the click listener and the adapter
                                // always read one list.
                                activityList = activityInfo.getData();
                                footerAdapter.setNewData(activityList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private int defaultPage = 1;

    /**
     * Fetches hot cars and turns each one into a PopularFragment page, with the car's details
     * passed in its arguments.
     */
    private void loadHotCars() {
        OkGo.post("http://api.appserver.example/index.php?m=ajax&c=Interface&a=hotcar")
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            HotCarBean hotCarBean = gson.fromJson(data, HotCarBean.class);
                            if (hotCarBean == null) {
                                return;
                            }
                            if (hotCarBean.isStatus()) {
                                // Both lists are emptied first, so a refresh replaces the pages
                                // instead of adding to them.
                                list.clear();
                                hotCarList.clear();
                                hotCarList.addAll(hotCarBean.getData());
                                for (int i = 0; i < hotCarList.size(); i++) {
                                    PopularFragment fragment = PopularFragment.create();
                                    final Bundle bundle = new Bundle();
                                    // Only the first image is passed, and only when the car has
                                    // one; otherwise the "img" argument is simply absent.
                                    if (hotCarList.get(i).getList_img().size() != 0) {
                                        bundle.putString("img", hotCarList.get(i).getList_img().get(0).toString());
                                    }
                                    bundle.putString("id", hotCarList.get(i).getId());
                                    bundle.putString("name", hotCarList.get(i).getName());
                                    bundle.putString("typename", hotCarList.get(i).getTypename());
                                    bundle.putString("car_model", hotCarList.get(i).getCar_model());
                                    bundle.putString("seat", hotCarList.get(i).getSeat());
                                    bundle.putString("price", hotCarList.get(i).getPrice());
                                    fragment.setArguments(bundle);
                                    if(!fragment.isAdded()){
                                        list.add(fragment);
                                    }

                                }
                                // The pager is set up again on every successful reply. A new
                                // adapter each time, together with POSITION_NONE, makes it show
                                // exactly the newly built pages.
                                viewPager.setPageMargin(40);
                        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
                        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
                        viewPager.setPageTransformer(true, new ZoomOutTransformer());
                        // Bound after the adapter is set, so the indicator's dot count matches the
                        // new page count.
                        indicator.setViewPager(viewPager);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills at most three video tiles from the reply. Only the first tile gets a title and a view
     * count; five videos would fill tiles one to three and ignore the rest.
     */
    private void loadVideos() {
        OkGo.get("http://api.appserver.example/index.php?m=ajax&c=Interface&a=indexvideo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            VideoBean videoBean = gson.fromJson(data, VideoBean.class);
                            if (videoBean == null) {
                                return;
                            }
                            if (videoBean.isStatus()) {
                                videoList.clear();
                                videoList.addAll(videoBean.getData());
                                // An empty list leaves all three tiles untouched.
                                if (videoList.size() == 0) {
                                    return;
                                } else if (videoList.size() == 1) {
                                    ImageLoader.load(getActivity(), videoList.get(0).getPic(), video1);
                                    video1Name.setText(videoList.get(0).getText());
                                    // The view count is shown as the hit number followed by a
                                    // fixed text suffix.
                                    video1Account.setText(videoList.get(0).getHits() + "人浏览");
                                } else if (videoList.size() == 2) {
                                    ImageLoader.load(getActivity(), videoList.get(0).getPic(), video1);
                                    video1Name.setText(videoList.get(0).getText());
                                    video1Account.setText(videoList.get(0).getHits() + "人浏览");
                                    ImageLoader.load(getActivity(), videoList.get(1).getPic(), video2);
                                } else {
                                    ImageLoader.load(getActivity(), videoList.get(0).getPic(), video1);
                                    video1Name.setText(videoList.get(0).getText());
                                    video1Account.setText(videoList.get(0).getHits() + "人浏览");
                                    ImageLoader.load(getActivity(), videoList.get(1).getPic(), video2);
                                    ImageLoader.load(getActivity(), videoList.get(2).getPic(), video3);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the single ad image and the list of banner pictures from one reply.
     */
    private void loadBanners() {
        OkGo.get("http://api.appserver.example/index.php?m=ajax&c=Interface&a=adv")
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Gson gson = new Gson();

                            BannerBean_Index bannerBean = gson.fromJson(data, BannerBean_Index.class);
                            if (bannerBean == null) {
                                return;
                            }
                            if (bannerBean.isStatus()) {
                                bannerList.clear();
                                String pic = bannerBean.getAdv();
                                ImageLoader.load(getActivity(), pic, ad);
                                bannerList.addAll(bannerBean.getData());
                                // 为BGABanner设置适配器
                                banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                                    @Override
                                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        ImageLoader.load(getActivity(), model, itemView);
                                    } });
                                // The tip list is kept the same length as the picture list, one
                                // empty tip per picture; three banners give three empty tips.
                                List<String> tips = new ArrayList<>();
                                List<String> pics = new ArrayList<>();
                                for (int i = 0; i < bannerList.size(); i++) {
                                    tips.add("");
                                    pics.add(bannerList.get(i).getPic());
                                }
                                // 设置数据
                                banner.setData(pics, tips);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Keeps three pages on each side of the current one alive, so swiping between nearby cars does
     * not rebuild them.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 3;

    /**
     * Serves the pages held in list. Because it returns POSITION_NONE, any data change makes the
     * pager drop and rebuild every page instead of reusing old ones.
     */
    private class MainPagerAdapter extends FragmentStatePagerAdapter {
        private List cachedItems;
        FragmentManager fragmentManager;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a blank Fragment when list is empty instead of indexing into it.
            return list.size() == 0 ? new Fragment() : list.get(position);
        }

    }
    /**
     * A looping adapter for a RollPagerView: getRealCount gives the number of banners and getView
     * loads the picture for the real position.
     */
    private class BannerAdapter extends com.jude.rollviewpager.adapter.LoopPagerAdapter {

        public BannerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new full-size, center-cropped ImageView is made for each page request.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.load(getActivity(), bannerList.get(position).getPic(), view);
            return view;
        }

        @Override
        public int getRealCount() {
            return bannerList.size();
        }
    }
    /**
     * Sends the stored login token (empty text when none is stored) and, on success, stores the
     * share fields and payment-password value for other screens to read.
     */
    private void loadUserInfo() {
        OkGo.post("https://api.appserver.example/index.php?m=ajax&c=Interface&a=getinfomation")
                .params("token", SpUtils.get(getActivity(), "token", "").toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            UserInfo userInfo = gson.fromJson(data, UserInfo.class);
                            if (userInfo == null) {
                                return;
                            }
                            if (userInfo.isStatus()) {
                                UserInfo.DataBean userData = userInfo.getData();
                                // Only the credit block is kept in memory; the share and payment
                                // fields go to SpUtils storage.
                                creditInfo = userData.getCreditinfo();
                                SpUtils.put(getActivity(), "share_url", userData.getShare_url());
                                SpUtils.put(getActivity(), "share_title", userData.getShare_title());
                                SpUtils.put(getActivity(), "share_desc", userData.getShare_desc());
                                SpUtils.put(getActivity(), "share_img", userData.getShare_img());
                                SpUtils.put(getActivity(), "paypass", userData.getPaypass());
                            }
                            // code 4000: clear the token and log in again
                            if ("4000".equals(userInfo.getCode())) {
                                SpUtils.put(getActivity(), "token", "");
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.putExtra("info", "4000");
                                getActivity().startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same user-info request as loadUserInfo, but here the reply's credit type picks the next
     * step. A null type opens UserInfoActivity with an empty type, "0" and "1" show the review
     * dialog, "2" opens UserInfoActivity with type "2", and any other value, or a missing credit
     * block, does nothing.
     */
    private void checkAuthentication() {
        OkGo.post("https://api.appserver.example/index.php?m=ajax&c=Interface&a=getinfomation")
                .params("token", SpUtils.get(getActivity(), "token", "").toString())
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            UserInfo userInfo = gson.fromJson(data, UserInfo.class);
                            if (userInfo == null) {
                                return;
                            }
                            if (userInfo.isStatus()) {
                                UserInfo.DataBean userData = userInfo.getData();
                                if (userData == null) {
                                    return;
                                }
                                creditInfo = userData.getCreditinfo();
                                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                if (creditInfo != null) {
                                    if (creditInfo.getType() == null) {
                                        intent.putExtra("type", "");
                                        startActivity(intent);
                                    } else if ("0".equals(creditInfo.getType())) {
                                        // checkState must be set before show(), because the dialog
                                        // reads it in onCreate when it is first displayed.
                                        checkState = "0";
                                        new PopupCheckDialog(getActivity()).show();
                                    } else if ("1".equals(creditInfo.getType())) {
                                        checkState = "1";
                                        new PopupCheckDialog(getActivity()).show();
                                    } else if ("2".equals(creditInfo.getType())) {
                                        intent.putExtra("type", creditInfo.getType());
                                        startActivity(intent);
                                    }
                                }
                            }
                            if ("4000".equals(userInfo.getCode())) {
                                SpUtils.put(getActivity(), "token", "");
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.putExtra("info", "4000");
                                getActivity().startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Inner (non-static) class, so it can read checkState and start activities through the
     * fragment.
     */
    public class PopupCheckDialog extends BaseDialog {
        public Context context;

        public PopupCheckDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.popupwindow_check);
            ImageView checkImage = (ImageView) findViewById(R.id.check_img);
            TextView checkMsg1 = (TextView) findViewById(R.id.check_msg1);
            TextView checkMsg2 = (TextView) findViewById(R.id.check_msg2);
            Button btn = (Button) findViewById(R.id.check_btn);
            // Default action for the button; both known states replace it below, so it only
            // remains for some other state.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    intent.putExtra("type", "");
                    startActivity(intent);
                }
            });

            // State "0" means under review: the button only closes the dialog.
            if ("0".equals(checkState)) {
                checkImage.setImageResource(R.drawable.free_checking);
                checkMsg1.setText("信息审核中");
                checkMsg2.setText("请耐心等待");
                btn.setText("我知道了");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } else if ("1".equals(checkState)) {
                checkImage.setImageResource(R.drawable.free_check_not);
                checkMsg1.setText("信息审核未通过");
                checkMsg2.setText("请重新上传");
                btn.setText("去上传");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("type", "");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Routes the home-screen buttons. Trusteeship and the application button send users without a
     * stored token to LoginMainActivity; the shuttle text, ad image and rent-car image all post
     * the same ApiRequest event.
     */
    @OnClick({R.id.shenqing, R.id.text_trusteeship, R.id.text_party, R.id.text_shuttle, R.id.ad, R.id.rent_car, R.id.layout_video, R.id.text_video_more, R.id.text_content_more, R.id.img_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_find:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.text_content_more:
                startActivity(new Intent(getActivity(), ExerciseActivity.class));
                break;
            case R.id.text_trusteeship:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TrusteeshipActivity.class));
                }
                break;
            case R.id.text_party:
                startActivity(new Intent(getActivity(), PartyActivity.class));
                break;
            case R.id.text_shuttle:
                // Posted on the default EventBus; whatever subscriber is registered there decides
                // what happens next.
                EventBus.getDefault().post(new ApiRequest());
                break;
            case R.id.ad:
                  EventBus.getDefault().post(new ApiRequest());
                break;
            case R.id.shenqing:
                if (SpUtils.get(getActivity(), "token", "").toString().equals("")) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    // With a token present, the next screen depends on the credit state that
                    // checkAuthentication fetches.
                    checkAuthentication();
                }
                break;
            case R.id.rent_car:
                EventBus.getDefault().post(new ApiRequest());
                break;
            case R.id.layout_video:
                startActivity(new Intent(getActivity(), VideoActivity.class));
                break;
            case R.id.text_video_more:
                startActivity(new Intent(getActivity(), VideoActivity.class));
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh is allowed only when the content is already scrolled to the top; any
        // upward scroll room blocks it.
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Sends all five requests again; each callback updates its own views when its reply
        // arrives.
        loadActivities(1);
        loadHotCars();
        loadBanners();
        loadVideos();
        loadUserInfo();
        // The refresh header is closed right after the requests are sent, not when their replies
        // arrive.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

}
