/*
 * Builds a car-rental filter screen: a DropDownMenu with three tabs (sort, daily rent and more
 * filters) over a full-size list driven by GoAdapter. No filtering happens here; each choice is
 * posted as an InfoMessage on the default EventBus, pairing a value with a key such as sort,
 * price, type, seat, platfond or keyword, for other components to act on. onViewCreated refills
 * the option lists, initView then builds the popup views and adapters over those same lists, and
 * loadCarTypes finally appends the server's car types to the type options. Selections are kept as
 * flags inside the option lists, with exactly one flag set per group.
 */
package com.jason.mxclub.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jason.mxclub.R;
import com.jason.mxclub.event.InfoMessage;
import com.jason.mxclub.model.CarListBean;
import com.jason.mxclub.model.CarTypeBean;
import com.jason.mxclub.model.CarTypeSelectBean;
import com.jason.mxclub.model.ColorBean;
import com.jason.mxclub.model.MultipleEntity;
import com.jason.mxclub.ui.main.adapter.GoAdapter;
import com.jason.mxclub.ui.main.adapter.MoreSelectAdapter;
import com.jason.mxclub.ui.main.adapter.MoreSelectAdapter_Type;
import com.jason.mxclub.ui.main.adapter.PopAdapter;
import com.jason.mxclub.utils.DataHelper;
import com.jason.mxclub.utils.LoadingDialog;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GoFragment extends Fragment {


    /**
     * Bound by ButterKnife in onCreateView; initView needs it bound before it calls
     * setDropDownMenu.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Search box; its text is posted as the keyword when text_find is tapped.
     */
    @BindView(R.id.et)
    EditText et;

    /**
     * Content view shown under the menu, created in code by initView rather than found in the
     * layout.
     */
    private RecyclerView recyclerView;
    private GoAdapter goAdapter;

    /**
     * Entries that GoAdapter renders; initView clears it and adds two MultipleEntity items built
     * with 1 and 2.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    /**
     * One title per popup view, in the order initView adds them to popupViews: the first tab opens
     * the sort list, the second the rent ranges, the third the more-filters panel.
     */
    private String tabTitles[] = {"价格", "日租金", "更多筛选"};

    /**
     * Replaced as a whole by the parsed response in loadCarTypes.
     */
    List<CarTypeBean.DataBean> carTypes = new ArrayList<CarTypeBean.DataBean>();//车类型原数据
    /**
     * Index 0 is always the 不限 (no limit) entry, and server types follow it. Reset and submit
     * treat index 0 as no restriction and post an empty value for it.
     */
    List<CarTypeSelectBean> typeSelects = new ArrayList<CarTypeSelectBean>();//车类型选择集
    /**
     * The order is tied to submit's switch: index 1 to 4 post 2, 4, 5 and 7, and index 0 posts an
     * empty value.
     */
    List<ColorBean> seatOptions = new ArrayList<ColorBean>();//座位数选择集
    /**
     * Posted under the key platfond; submit sends index 1 to 3 as 1 to 3 and index 0 as an empty
     * value.
     */
    List<ColorBean> doorOptions = new ArrayList<ColorBean>();//车门数选择集


    /**
     * Tab i of the menu opens popupViews entry i, so the add order in initView must match
     * tabTitles.
     */
    private List<View> popupViews = new ArrayList<>();

    List<CarListBean.DataBean> carList = new ArrayList<>();

    /**
     * A tap posts its 1-based position as the sort code.
     */
    List<String> sortOptions = new ArrayList<String>();

    /**
     * Labels for the rent tab; a tap posts its position plus one as the price code.
     */
    List<String> priceOptions = new ArrayList<String>();

    LoadingDialog loader;
    DataHelper dataHelper;

    public GoFragment() {
        // Required empty public constructor
    }

    int pageNumber = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_go, null);
        // Binding must happen here, because onViewCreated runs next and initView uses dropDownMenu
        // at once.
        ButterKnife.bind(this, view);
        loader = new LoadingDialog(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again for this fragment starts the options over rather than adding to them.
        typeSelects.clear();
        seatOptions.clear();
        doorOptions.clear();
        sortOptions.clear();
        priceOptions.clear();
        //默认选中不限
        typeSelects.add(new CarTypeSelectBean(new CarTypeBean.DataBean(), true));
        // The placeholder bean has no id set here, which is why submit posts an empty value for
        // index 0 instead of calling getId.
        typeSelects.get(0).getDataBean().setName("不限");

        //座位数
        seatOptions.add(new ColorBean(true, "不限"));
        seatOptions.add(new ColorBean(false, "2座"));
        seatOptions.add(new ColorBean(false, "4座"));
        seatOptions.add(new ColorBean(false, "5座"));
        seatOptions.add(new ColorBean(false, "7座"));

        //车门数
        doorOptions.add(new ColorBean(true, "不限"));
        doorOptions.add(new ColorBean(false, "硬顶"));
        doorOptions.add(new ColorBean(false, "敞篷"));
        doorOptions.add(new ColorBean(false, "个性门"));


        // The tap handler repeats these labels in its switch, so both must change together.
        sortOptions.add("综合排序");
        sortOptions.add("价格最高");
        sortOptions.add("价格最低");

        // Like sortOptions, these labels are repeated in the tap handler's switch.
        priceOptions.add("0-2000元");
        priceOptions.add("2000-4000元");
        priceOptions.add("4000-6000元");
        priceOptions.add("6000元以上");
        priceOptions.add("不限");
        // Order matters: initView wraps the lists just filled in adapters. loadCarTypes must
        // follow because its callback calls typeAdapter.notifyDataSetChanged, and typeAdapter is
        // null until initView has run.
        initView();
        loadCarTypes();


    }

    private void loadCarTypes() {

        // Posts with no parameters, and onSuccess gets the raw body; only onSuccess changes the
        // options, so a failed request leaves them as they are.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=cartype")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {

                            Gson gson = new Gson();

                            // Malformed JSON makes fromJson throw; the catch below only prints it,
                            // so the type row keeps just 不限.
                            CarTypeBean carType = gson.fromJson(body, CarTypeBean.class);

                            // Only a parsed body whose status is true changes the options; a null
                            // body yields a null result and is ignored.
                            if (carType != null && carType.isStatus()) {
                                carTypes = carType.getData();
                                //添加其他选择项
                                for (int i = 0; i < carTypes.size(); i++) {
                                    typeSelects.add(new CarTypeSelectBean(carTypes.get(i), false));
                                }
                                // Redraws the type row, whose adapter initView built over
                                // typeSelects.
                                typeAdapter.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initView() {

        // Both lists are fields, so they are cleared first; a second view for this fragment would
        // otherwise get duplicated entries and popup views.
        list.clear();
        popupViews.clear();
        list.add(new MultipleEntity(1));
        list.add(new MultipleEntity(2));

        //价格
        RecyclerView sortRecy = new RecyclerView(getActivity());
        sortRecy.setBackgroundResource(R.color.black);
        sortRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopAdapter sortAdapter = new PopAdapter(sortOptions, getActivity());
        sortRecy.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sort codes run from 1: 综合排序 posts 1, 价格最高 posts 2 and 价格最低 posts 3.
                EventBus.getDefault().post(new InfoMessage((position + 1) + "", "sort"));
                String name = "价格";
                // The tab takes the chosen label; the default 价格 would stay only for a position
                // outside 0 to 2.
                switch (position) {
                    case 0:
                        name = "综合排序";
                        break;
                    case 1:
                        name = "价格最高";
                        break;
                    case 2:
                        name = "价格最低";
                        break;
                }
                dropDownMenu.setTabText(name);
                dropDownMenu.closeMenu();
            }
        });
        popupViews.add(sortRecy);

        //日租金
        RecyclerView priceRecy = new RecyclerView(getActivity());
        priceRecy.setBackgroundResource(R.color.black);
        priceRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopAdapter priceAdapter = new PopAdapter(priceOptions, getActivity());
        priceRecy.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = "日租金";
                if (position == priceOptions.size() + 1) {
                    EventBus.getDefault().post(new InfoMessage("", "price"));
                } else {
                    // Posts the 1-based position; for example, 2000-4000元 at position 1 sends 2.
                    EventBus.getDefault().post(new InfoMessage((position + 1) + "", "price"));
                }
                // Sets the tab to the chosen range's label, mirroring priceOptions.
                switch (position) {
                    case 0:
                        name = "0-2000元";
                        break;
                    case 1:
                        name = "2000-4000元";
                        break;
                    case 2:
                        name = "4000-6000元";
                        break;
                    case 3:
                        name = "6000元以上";
                        break;
                    case 4:
                        name = "不限";
                        break;

                }
                dropDownMenu.setTabText(name);
                dropDownMenu.closeMenu();
            }
        });
        popupViews.add(priceRecy);

        //更多筛选
        View moreSelect = LayoutInflater.from(getActivity()).inflate(R.layout.more_select, null);
        TextView reset = (TextView) moreSelect.findViewById(R.id.reset);
        TextView submit = (TextView) moreSelect.findViewById(R.id.submit);

        // Restores each of the three groups to only index 0 (不限) selected and redraws it; nothing
        // is posted until submit.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置选择
                for (int i = 0; i < typeSelects.size(); i++) {
                    if (i == 0) {
                        typeSelects.get(i).setFlag(true);
                    } else {
                        typeSelects.get(i).setFlag(false);
                    }
                }
                typeAdapter.setNewData(typeSelects);

                for (int i = 0; i < seatOptions.size(); i++) {
                    if (i == 0) {
                        seatOptions.get(i).setFlag(true);
                    } else {
                        seatOptions.get(i).setFlag(false);
                    }
                }
                seatAdapter.notifyDataSetChanged();

                for (int i = 0; i < doorOptions.size(); i++) {
                    if (i == 0) {
                        doorOptions.get(i).setFlag(true);
                    } else {
                        doorOptions.get(i).setFlag(false);
                    }
                }
                doorAdapter.notifyDataSetChanged();
            }
        });
        // Every group holds exactly one set flag, because the tap handlers and reset keep it so.
        // Submit therefore posts one message per key (type, seat and platfond), then closes the
        // menu.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < typeSelects.size(); i++) {
                    if (typeSelects.get(i).isFlag()) {


                        if (i == 0) {
                            EventBus.getDefault().post(new InfoMessage("", "type"));
                        } else {
                            // Any other type posts the id from the server's car type bean.
                            EventBus.getDefault().post(new InfoMessage(typeSelects.get(i).getDataBean().getId(), "type"));
                        }
                    }
                }
                for (int i = 0; i < seatOptions.size(); i++) {
                    if (seatOptions.get(i).isFlag()) {
                        // Maps index to seat count: for example, 5座 at index 3 posts 5, and 不限
                        // posts an empty value.
                        switch (i) {
                            case 0:
                                EventBus.getDefault().post(new InfoMessage("", "seat"));
                                break;
                            case 1:
                                EventBus.getDefault().post(new InfoMessage("2", "seat"));

                                break;
                            case 2:
                                EventBus.getDefault().post(new InfoMessage("4", "seat"));

                                break;
                            case 3:
                                EventBus.getDefault().post(new InfoMessage("5", "seat"));
                                break;
                            case 4:
                                EventBus.getDefault().post(new InfoMessage("7", "seat"));

                                break;


                        }
                    }
                }
                for (int i = 0; i < doorOptions.size(); i++) {
                    if (doorOptions.get(i).isFlag()) {
                        // Door options post their own index as a string, so 硬顶 at index 1 posts 1,
                        // with 不限 sent as an empty value.
                        switch (i) {
                            case 0:
                                EventBus.getDefault().post(new InfoMessage("", "platfond"));

                                break;
                            case 1:
                                EventBus.getDefault().post(new InfoMessage("1", "platfond"));

                                break;
                            case 2:
                                EventBus.getDefault().post(new InfoMessage("2", "platfond"));

                                break;
                            case 3:
                                EventBus.getDefault().post(new InfoMessage("3", "platfond"));

                                break;


                        }
                    }
                }

//关闭选择框
                dropDownMenu.closeMenu();
            }
        });
        RecyclerView recyclerView_type = (RecyclerView) moreSelect.findViewById(R.id.recyclerView_type);
        // One span with horizontal orientation lays the chips out as a single sideways-scrolling
        // row; the seat and door rows below use the same setup.
        StaggeredGridLayoutManager type = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView_type.setLayoutManager(type);
        // Built over typeSelects, the list that loadCarTypes appends to later.
        typeAdapter = new MoreSelectAdapter_Type(typeSelects, getActivity());
        recyclerView_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped position gets the flag and every other entry loses it.
                for (int i = 0; i < typeSelects.size(); i++) {
                    if (i == position) {
                        typeSelects.get(i).setFlag(true);
                    } else {
                        typeSelects.get(i).setFlag(false);
                    }
                }

                typeAdapter.setNewData(typeSelects);
            }
        });
        RecyclerView recyclerView_seat = (RecyclerView) moreSelect.findViewById(R.id.recyclerView_seat);
        StaggeredGridLayoutManager seat = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView_seat.setLayoutManager(seat);
        seatAdapter = new MoreSelectAdapter(seatOptions, getActivity());
        recyclerView_seat.setAdapter(seatAdapter);
        seatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < seatOptions.size(); i++) {
                    if (i == position) {
                        seatOptions.get(i).setFlag(true);
                    } else {
                        seatOptions.get(i).setFlag(false);
                    }
                }
                seatAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView recyclerView_door = (RecyclerView) moreSelect.findViewById(R.id.recyclerView_door);
        StaggeredGridLayoutManager door = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView_door.setLayoutManager(door);
        doorAdapter = new MoreSelectAdapter(doorOptions, getActivity());
        recyclerView_door.setAdapter(doorAdapter);
        doorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < doorOptions.size(); i++) {
                    if (i == position) {
                        doorOptions.get(i).setFlag(true);
                    } else {
                        doorOptions.get(i).setFlag(false);
                    }
                }
                doorAdapter.notifyDataSetChanged();
            }
        });

        popupViews.add(moreSelect);

        // Full-size list that the DropDownMenu shows beneath its tabs.
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setBackgroundResource(R.color.colorAccent);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        goAdapter = new GoAdapter(list, getActivity(), carList);
        recyclerView.setAdapter(goAdapter);
        // Pairs tabTitles with popupViews by index and puts recyclerView under them as the
        // content.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popupViews, recyclerView);
        // Posts an empty keyword once the menu is in place, before the user has typed anything.
        EventBus.getDefault().post(new InfoMessage("", "keyword"));
    }

    /**
     * Assigned in initView. Reset, submit, the tap handlers and loadCarTypes's callback all use
     * them, so none of those may run earlier.
     */
    MoreSelectAdapter seatAdapter, doorAdapter;
    MoreSelectAdapter_Type typeAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife routes the text_find tap here after the bind in onCreateView.
     */
    @OnClick({R.id.text_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_find:
                // The box loses focus before its current text, possibly empty, is posted under
                // keyword.
                et.clearFocus();
                EventBus.getDefault().post(new InfoMessage(et.getText().toString(), "keyword"));
                break;
        }
    }


}
