/*
 * Form for changing or adding one of the user's bank card records. initView reads the int "type"
 * extra: 1 and 2 set a heading and prefill the form through loadBankInfo, any other non-zero value
 * only prefills, and 0 does nothing. Tapping the bank-name field opens a dialog whose list
 * loadBankList fills, and picking a row sets bank_id. Submit requires a non-empty bank_id, then
 * calls modifyBankCard for type 1 or bindBankCard for type 2. On success both post an ApiCoupon
 * event and finish. Any response with code "4000" clears the stored token and opens LoginActivity.
 */
package com.jason.mxclub.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCoupon;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.ui.mine.adapter.BankListAdapter;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddBankActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.bank_card)
    EditText bankCard;
    @BindView(R.id.bank_card_name)
    TextView bankCardName;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_name_number)
    EditText bankNameNumber;
    @BindView(R.id.bank_time)
    EditText bankTime;
    @BindView(R.id.bank_name_phone)
    EditText bankNamePhone;
    @BindView(R.id.bank_protocol)
    TextView bankProtocol;
    @BindView(R.id.btn_add_bank)
    Button btnAddBank;

    /**
     * Rows for the picker dialog. loadBankList replaces it wholesale with the server list, and the
     * dialog's click handler indexes it by position.
     */
    private List<Mine.BankList.DataBean> list = new ArrayList();
    /**
     * Created once and reused, although its content view and adapter are rebuilt on each
     * showDialog call.
     */
    private Dialog bankDialog;
    private BankListAdapter bankListAdapter;
    /**
     * Selected bank type, where empty means none chosen and blocks submission. Whichever ran last
     * sets it: the loadBankInfo response or a dialog pick.
     */
    private String bank_id = "";
    /**
     * Mode from the "type" extra. 1 submits via modifyBankCard, 2 via bindBankCard, and any other
     * value submits nothing.
     */
    private int type;
    /**
     * Record id taken from the loadBankInfo response and sent as "bankid" by modifyBankCard; it
     * stays empty until that response arrives.
     */
    private String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra defaults to 0, which leaves the form empty and makes submit stop after
        // the bank_id check.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                break;
            case 1:
                tv_title.setText("修改银行卡");
                loadBankInfo();
                break;
            case 2:
                tv_title.setText("添加银行卡");
                loadBankInfo();
                break;
            // Values other than 0, 1 and 2 still prefill the form, but they set no heading and
            // cannot submit, since the submit switch has no default.
            default:
                loadBankInfo();
                break;
        }
    }

    private void loadBankInfo() {
        // Sends the stored token and the "bank_id" extra; a successful response fills every form
        // field and both id and bank_id.
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=bankinfo")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("bank_id", getIntent().getStringExtra("bank_id"))
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Mine.BankInfo bankInfo = new Gson().fromJson(s, Mine.BankInfo.class);
                            // Fields are filled only when status is true; otherwise the server
                            // message is shown. The code check below runs in both cases.
                            if (bankInfo.isStatus()) {
                                id =bankInfo.getData().getId();
                                bank_id = bankInfo.getData().getBank_id();
                                bankCard.setText(bankInfo.getData().getBank_no());
                                bankCardName.setText(bankInfo.getData().getBank_name());
                                bankName.setText(bankInfo.getData().getTruename());
                                bankNameNumber.setText(bankInfo.getData().getId_card());
                                bankTime.setText(bankInfo.getData().getEffective_time());
                                bankNamePhone.setText(bankInfo.getData().getMobile_phone());
                            } else {
                                ToastUtils.show(AddBankActivity.this, bankInfo.getMsg());
                            }
                            // Putting the constant first means a null code compares false instead
                            // of throwing.
                            if ("4000".equals(bankInfo.getCode())) {
                                SpUtils.put(AddBankActivity.this, "token", "");
                                Intent intent = new Intent(AddBankActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void showDialog() {
        if (bankDialog == null) {
            bankDialog = new Dialog(this, R.style.dialog);
        }
        // A fresh layout is inflated and set as content on every call, so each opening gets a new
        // RecyclerView and adapter.
        View root = LayoutInflater.from(this).inflate(
                R.layout.dialog_bank, null);
        bankDialog.setCanceledOnTouchOutside(true);
        bankDialog.setContentView(root);
        bankDialog.setCancelable(true);
        Window dialogWindow = bankDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog Gravity
        dialogWindow.setGravity(Gravity.CENTER);
        //设置Dialog 宽度
        lp.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
        //设置Dialog 高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        bankDialog.setCancelable(true);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the current list; loadBankList later swaps in the server list
        // with setNewData.
        bankListAdapter = new BankListAdapter(list, this);
        recyclerView.setAdapter(bankListAdapter);
        bankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // loadBankList hands the adapter the same object it stores in list, so positions
                // here match the rows shown.
                bank_id = list.get(position).getId();
                bankCardName.setText(list.get(position).getBack_name());
                bankDialog.dismiss();
            }
        });
        // The request goes out each time the dialog opens, and show runs at once, so rows may
        // appear only after the response arrives.
        loadBankList();
        bankDialog.show();
    }

    private void loadBankList() {
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=banklist").execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Mine.BankList bankList = new Gson().fromJson(s, Mine.BankList.class);
                    if (bankList.isStatus()) {
                        // The field and the adapter now share one list object, which the click
                        // handler relies on.
                        list = bankList.getData();
                        bankListAdapter.setNewData(list);
                    } else {
                        ToastUtils.show(AddBankActivity.this, bankList.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick({R.id.img_back, R.id.bank_card_name, R.id.btn_add_bank, R.id.bank_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_add_bank:
                // Only a bank type is required, from the prefilled record or the dialog; the card
                // number and other inputs are not checked here.
                if (bank_id == null || bank_id.equals("")) {
                    ToastUtils.show(this, "请选择银行类别");
                    break;
                }
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        // list starts non-null and is replaced only by server data, so this is
                        // false only when the server sent a null data array.
                        if (list != null) {
                            modifyBankCard();
                        }
                        break;
                    case 2:
                        bindBankCard();
                        break;
                }
                break;
            case R.id.bank_card_name:
                showDialog();
                break;
        }
    }

    private void modifyBankCard() {
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=modiy_bankcard")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("bank_no", bankCard.getText().toString())
                .params("bank_id", bank_id)
                .params("truename", bankName.getText().toString())
                .params("id_card", bankNameNumber.getText().toString())
                .params("bankid",id==null?"":id)
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // getString and getBoolean throw when "msg", "status" or "code" is
                            // missing. The catch below only logs that, so the remaining steps are
                            // skipped.
                            JSONObject jsonObject = new JSONObject(s);
                            ToastUtils.show(AddBankActivity.this, jsonObject.getString("msg"));
                            if (jsonObject.getBoolean("status")) {
                                // Posts on the default EventBus before closing, so subscribers
                                // hear of the change even though this screen is gone.
                                EventBus.getDefault().post(new ApiCoupon());
                                finish();
                            }
                            // Runs even when the success branch already called finish, so a "4000"
                            // code still clears the token and opens LoginActivity with info
                            // "4000".
                            if ("4000".equals(jsonObject.getString("code"))) {
                                SpUtils.put(AddBankActivity.this, "token", "");
                                Intent intent = new Intent(AddBankActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void bindBankCard() {
        // Unlike modifyBankCard, this request also sends effective_time and mobile_phone, and it
        // carries no record id.
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=bind_bankcard")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("bank_no", bankCard.getText().toString())
                .params("bank_id", bank_id)
                .params("truename", bankName.getText().toString())
                .params("id_card", bankNameNumber.getText().toString())
                .params("effective_time", bankTime.getText().toString())
                .params("mobile_phone", bankNamePhone.getText().toString())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            ToastUtils.show(AddBankActivity.this, jsonObject.getString("msg"));
                            if (jsonObject.getBoolean("status")) {
                                EventBus.getDefault().post(new ApiCoupon());
                                finish();
                            }
                            if ("4000".equals(jsonObject.getString("code"))) {
                                SpUtils.put(AddBankActivity.this, "token", "");
                                Intent intent = new Intent(AddBankActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
