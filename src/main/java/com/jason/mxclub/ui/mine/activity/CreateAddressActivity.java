/*
 * Form for adding a new address or editing an existing one, chosen by the "title" intent extra. In
 * edit mode initView fills province, city, district, address text, id and the default flag from
 * extras; otherwise they all start empty. The area picker dialog returns province, city and
 * district through onAddressSelected. The submit button checks that the area and address text are
 * non-empty before calling addAddress or modifyAddress. Both requests send the saved token and the
 * default choice, post an EventBus event on success and close the screen.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;
import chihane.jdaddressselector.OnAddressSelectedListener;

import com.lzy.okgo.OkGo;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCode;
import com.jason.mxclub.event.ApiStatus;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.AddressPickerDialog;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 添加，修改地址
 */
public class CreateAddressActivity extends AppCompatActivity implements OnAddressSelectedListener {

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    String title;
    @BindView(R.id.is_check)
    ImageView isCheck;

    /**
     * Created anew on each area tap and kept so onAddressSelected can dismiss it.
     */
    private AddressPickerDialog areaPickerDialog;
    private String province="";
    private String city="";
    private String district="";
    private String address="";
    /**
     * id is filled only in edit mode and sent only by modifyAddress; defaultFlag is the default
     * state the address had when the screen opened.
     */
    private String id="",defaultFlag="";
    /**
     * Current default choice, sent to the server as "1" or "0"; it starts as "0" for a new
     * address.
     */
    private String defaultChecked="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        title=getIntent().getStringExtra("title");
        if("修改地址".equals(title)){
            province=getIntent().getStringExtra("province");
            city=getIntent().getStringExtra("city");
            district=getIntent().getStringExtra("district");
            // Edit mode joins the three names with no spaces, while a fresh pick in
            // onAddressSelected separates them with spaces; validation only needs the text to be
            // non-empty.
            tvArea.setText(province+city+district);
            address=getIntent().getStringExtra("address");
            id=getIntent().getStringExtra("id");
            defaultFlag=getIntent().getStringExtra("de");
            etAddress.setText(address);
            // The icon and defaultChecked start from the "de" extra, e.g. "1" shows selected and
            // sends default "1" unless the user changes it.
            if("1".equals(defaultFlag)){
                isCheck.setBackground(getResources().getDrawable(R.drawable.selected));
                defaultChecked="1";
            }else{
                isCheck.setBackground(getResources().getDrawable(R.drawable.notselected));
                defaultChecked="0";
            }
        }
        textTitle.setText(title);
        isCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle rule: an address that was already default when opened cannot be
                // unchecked, so tapping a selected icon clears it only when defaultFlag is not
                // "1"; an unselected icon always becomes selected.
                if("1".equals(defaultChecked)){
                    if(!"1".equals(defaultFlag)){
                        isCheck.setBackground(getResources().getDrawable(R.drawable.notselected));
                        defaultChecked="0";
                    }
                }else{
                    isCheck.setBackground(getResources().getDrawable(R.drawable.selected));
                    defaultChecked="1";
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_add_bank, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_area:
                areaPickerDialog=new AddressPickerDialog(this);
                areaPickerDialog.setAddressSelectedListener(CreateAddressActivity.this);
                areaPickerDialog.show();
                break;
            case R.id.btn_add_bank:
                // Only the exact title "添加地址" takes the add path; any other text, including an
                // empty title from a missing extra, goes to the edit path.
                if(textTitle.getText().toString().equals("添加地址")){
                    String areaString=tvArea.getText().toString().trim();
                    String addressString=etAddress.getText().toString().trim();
                    // The area is checked before the detailed address, so an empty form reports
                    // the missing area first.
                    if(areaString==null||"".equals(areaString)){
                        ToastUtils.show(this,"请选择地区");
                    }else{
                        if(addressString==null||"".equals(addressString)){
                            ToastUtils.show(this,"请填写详细地址");
                        }else{
                            addAddress();
                        }
                    }
                }else{
                    String areaString=tvArea.getText().toString().trim();
                    String addressString=etAddress.getText().toString().trim();
                    Log.e("bbbbbbbbbbbbbbb","="+defaultFlag);
                    if(areaString==null||"".equals(areaString)){
                        ToastUtils.show(this,"请选择地区");
                    }else{
                        if(addressString==null||"".equals(addressString)){
                            ToastUtils.show(this,"请填写详细地址");
                        }else{
                            modifyAddress();
                        }
                    }
                }
                break;
        }
    }
//    修改地址
    private void modifyAddress(){
        // Sends the id from the intent to name the record being edited; province, city and
        // district hold either the extras or the latest picker choice.
        OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=modiyaddress")
                .params("token", SpUtils.get(this,"token","").toString())
                .params("id", id)
                .params("province",province)
                .params("city", city)
                .params("district", district)
                .params("address", etAddress.getText().toString())
                .params("default", defaultChecked)
                .execute(new LoadingCallback(this){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {

                            JSONObject jsonObject=new JSONObject(s);
                            // The server's msg is shown before the status check, so both success
                            // and failure display it.
                            ToastUtils.show(CreateAddressActivity.this,jsonObject.getString("msg"));
                            if(jsonObject.getBoolean("status")){
                                // Edit success posts ApiStatus, whereas addAddress posts ApiCode;
                                // subscribers to that type are notified before the screen closes.
                                EventBus.getDefault().post(new ApiStatus());
                                finish();
                            }
                            // getString throws when the reply has no code key, which sends control
                            // to the catch and its "保存失败" toast even after status was true; "4000"
                            // clears the token and opens LoginActivity.
                            if("4000".equals(jsonObject.getString("code"))){
                                SpUtils.put(CreateAddressActivity.this,"token","");
                                Intent intent=new Intent(CreateAddressActivity.this,LoginActivity.class);
                                intent.putExtra("info","4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(CreateAddressActivity.this,"保存失败");
                        }
                    }
                });
    }
    //    添加地址
    private void addAddress(){
        // No id is sent, so this request carries only the area, the address text and the default
        // choice.
        OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=addaddress")
                .params("token", SpUtils.get(this,"token","").toString())
                .params("province",province)
                .params("city", city)
                .params("district", district)
                .params("address", etAddress.getText().toString())
                .params("default", defaultChecked)
                .execute(new LoadingCallback(this){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {

                            JSONObject jsonObject=new JSONObject(s);
                            ToastUtils.show(CreateAddressActivity.this,jsonObject.getString("msg"));
                            if(jsonObject.getBoolean("status")){
                                EventBus.getDefault().post(new ApiCode());
                                finish();
                            }
                            if("4000".equals(jsonObject.getString("code"))){
                                SpUtils.put(CreateAddressActivity.this,"token","");
                                Intent intent=new Intent(CreateAddressActivity.this,LoginActivity.class);
                                intent.putExtra("info","4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(CreateAddressActivity.this,"保存失败");
                        }
                    }
                });
    }

    @Override
    public void onAddressSelected(Province province, City city, County district, Street street) {
        try {
            this.province=province.name;
            this.city=city.name;
            this.district=district.name;

            tvArea.setText(province.name+" "+city.name+" "+district.name);
            areaPickerDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
