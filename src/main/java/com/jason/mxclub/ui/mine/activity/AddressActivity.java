/*
 * Lists the signed-in member's addresses and either edits one or hands it back to the screen that
 * opened this one. onCreate registers on the EventBus, reads the info extra that decides what a
 * row tap does, and calls loadAddresses, which posts the stored token and replaces the adapter's
 * data with the reply. Three subscribers reload the same list whenever an ApiCode, ApiStatus or
 * ApiResult event arrives, so changes made in other screens show on return; onDestroy unregisters.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCode;
import com.jason.mxclub.event.ApiResult;
import com.jason.mxclub.event.ApiStatus;
import com.jason.mxclub.event.InfoMessage;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.ui.mine.adapter.AddressAdapter;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址管理: the member's addresses. Add and a tapped row open CreateAddressActivity; with extra
 * info="order" (the booking screen) a tapped row is posted as the booking's address instead.
 */
public class AddressActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts with an empty list so the view works before the first reply; setNewData later swaps
     * the whole list.
     */
    private AddressAdapter adapter;
    /**
     * Read once from the intent; only the exact value "order" changes row taps, and null or
     * anything else means edit.
     */
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy; without it the three reload
        // subscribers never fire.
        EventBus.getDefault().register(this);
        info = getIntent().getStringExtra("info");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new AddressAdapter(new ArrayList<Mine.AddressList.DataBean>(), this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Mine.AddressList.DataBean item = adapter.getData().get(position);
                if ("order".equals(info)) {
                    // The text is province, city and district run together, four spaces, then the
                    // street address, e.g. "P", "C", "D" and "12 Road" give "PCD    12 Road";
                    // "address" is the second argument.
                    EventBus.getDefault().post(new InfoMessage(item.getProvince() + item.getCity() + item.getDistrict()
                            + "    " + item.getAddress(), "address"));
                    finish();
                    return;
                }
                // Edit mode passes every field of the row, its id and its getDefaultX() value
                // under "de", so CreateAddressActivity can prefill them.
                Intent intent = new Intent(AddressActivity.this, CreateAddressActivity.class);
                intent.putExtra("title", "修改地址");
                intent.putExtra("province", item.getProvince());
                intent.putExtra("city", item.getCity());
                intent.putExtra("district", item.getDistrict());
                intent.putExtra("address", item.getAddress());
                intent.putExtra("id", item.getId());
                intent.putExtra("de", item.getDefaultX());
                startActivity(intent);
            }
        });
        loadAddresses();
    }

    private void loadAddresses() {
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=myaddress")
                .params("token", SpUtils.get(this, "token", "").toString())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Mine.AddressList addressList = new Gson().fromJson(s, Mine.AddressList.class);
                            // On a failed status the list keeps its previous rows and the server's
                            // msg is shown.
                            if (addressList.isStatus()) {
                                adapter.setNewData(addressList.getData());
                            } else {
                                ToastUtils.show(AddressActivity.this, addressList.getMsg());
                            }
                            // Checked apart from status: code "4000" clears the saved token and
                            // opens LoginActivity with info "4000", with this screen left beneath
                            // it.
                            if ("4000".equals(addressList.getCode())) {
                                SpUtils.put(AddressActivity.this, "token", "");
                                Intent intent = new Intent(AddressActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse is only logged and the list stays as it
                            // was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_add:
                Intent intent = new Intent(this, CreateAddressActivity.class);
                // Add mode sends only the title, so CreateAddressActivity receives no id or
                // fields.
                intent.putExtra("title", "添加地址");
                startActivity(intent);
                break;
        }
    }

    /** An address was added. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdded(ApiCode event) {
        loadAddresses();
    }

    /** An address was changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChanged(ApiStatus event) {
        loadAddresses();
    }

    /** A row was made the default. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultSet(ApiResult event) {
        loadAddresses();
    }

    @Override
    protected void onDestroy() {
        // Without this EventBus would keep holding the activity and reload into it after it is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
