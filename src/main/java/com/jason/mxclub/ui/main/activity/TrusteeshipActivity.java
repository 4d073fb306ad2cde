/*
 * Collects a car owner's details, car data, usage choices and photos, and posts them as a
 * trusteeship request. Photos are uploaded one at a time before submit. Only a successful upload
 * appends the returned server URL and the local path, in the same step, to uploadedUrls and
 * localPaths. The grid adapter shows localPaths, and deletion removes both lists by index. Submit
 * reads the form, joins the usage labels and uploaded URLs into comma-separated strings and posts
 * them with the stored token.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.jaeger.library.StatusBarUtil;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.ui.main.adapter.PostPhotoAdapter;
import com.jason.mxclub.utils.ConfirmDialog;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TrusteeshipActivity extends AppCompatActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.radiobutton1)
    RadioButton radiobutton1;
    @BindView(R.id.radiobutton2)
    RadioButton radiobutton2;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.car_number)
    EditText carNumber;
    @BindView(R.id.car_brand)
    EditText carBrand;
    @BindView(R.id.car_type)
    EditText carType;
    @BindView(R.id.car_year)
    EditText carYear;
    @BindView(R.id.car_area)
    TextView carArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.use_self)
    TextView useSelf;
    @BindView(R.id.use_beuss)
    TextView useBeuss;
    @BindView(R.id.use_show)
    TextView useShow;
    /**
     * Local file URIs of uploaded photos, and the list the grid adapter shows. Index i matches
     * uploadedUrls index i because uploadImage appends to both together.
     */
    List<String> localPaths = new ArrayList<>();
    /**
     * Server URLs returned by the photo upload. Submit joins them with commas into car_img.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * Toggle state for the three usage labels: index 0 is useSelf, 1 is useBeuss and 2 is useShow.
     * onCreate fills it with true, false, false, and every click and submit reads these three
     * slots.
     */
    List<Boolean> useChecks = new ArrayList<>();
    private PostPhotoAdapter imageAdapter;
    /**
     * Set only by the radio group listener. It stays null if no button is picked, and submit then
     * sends an empty string.
     */
    String sex;
    /**
     * Filled from carArea's text only at submit time, and only when that text splits into exactly
     * three parts. Otherwise the earlier value is kept, and null is sent as empty.
     */
    String province;
    String city;
    String district;
    String useRange;
    String carImgs;
    /**
     * Static handle to the live instance. onCreate sets it, and onDestroy clears it only while it
     * still points to this activity, so destroying an older instance never clears a newer one.
     */
    public static TrusteeshipActivity instance=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeship);
        ButterKnife.bind(this);
        instance=this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent), 1);
        // Resizes the layout when the soft keyboard opens, so the keyboard does not cover the
        // lower form fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        useChecks.add(true);
        useChecks.add(false);
        useChecks.add(false);

        imageAdapter = new PostPhotoAdapter(this, localPaths);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The last grid position opens the gallery, and any other position asks to delete
                // that photo. For example, if the adapter reports a count of 3, position 2 opens
                // the picker while positions 0 and 1 ask to delete.
                if (position == parent.getCount() - 1) {
                        // Picks a single image, cropped and compressed. Request code 188 is the
                        // value onActivityResult matches to handle the result.
                        PictureSelector.create(TrusteeshipActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(1)
                                .previewImage(true)
                                .compressGrade(3)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .compressMode(1)
                                .isGif(false)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(false)
                                .forResult(188);
                } else {
                    confirmDeleteImage(position);
                }
            }
        });
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobutton1:
                        sex="男";
                        break;
                    case R.id.radiobutton2:
                        sex="女";
                        break;
                }
            }
        });
    }

    /**
     * Nothing is removed until the user confirms. uploadedUrls loses an entry only if it has one
     * at that index, while localPaths always does. The adapter refresh then redraws the grid.
     */
    private void confirmDeleteImage(int position) {

        ConfirmDialog dialog = new ConfirmDialog(this, "要删除这张图片吗?") {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // Guards the URL list in case it is shorter than the path list.
                if (uploadedUrls.size() > position) {
                    uploadedUrls.remove(position);
                }
                localPaths.remove(position);
                imageAdapter.notifyDataSetChanged();
                dismiss();
            }
        };
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Uses only the first selected item, and only its compressed path. An item
                    // that was not compressed adds nothing, so no upload starts.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> photoPaths = new ArrayList<>();
                    if (localMedias.get(0).isCompressed()) {
                        photoPaths.add(localMedias.get(0).getCompressPath());
                    }
                    if (photoPaths != null && photoPaths.size() > 0) {
                        final String path = photoPaths.get(0);
                        if (path != null) uploadImage(path);
                    }
                    break;
            }
        }
    }

    private void uploadImage(final String path) {
        File file = new File(path);
        PostRequest request = OkGo.post("http://api.rentals.example/index.php?m=ajax&c=Interface&a=cartrusteeshippic");
        request.params("file", file);
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        uploadedUrls.add(jsonObject.getString("data"));
                        localPaths.add("file://" + path);
                        imageAdapter.notifyDataSetChanged();
                        Log.e("sssssssss", "=" + uploadedUrls.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(TrusteeshipActivity.this, "上传失败");
                }
            }
        });
    }

    /**
     * Opens the region picker preset to a default province, city and district. The selection is
     * written to carArea as province-city-district with each part trimmed, the format that submit
     * later splits on dashes.
     */
    private void showCityPicker() {
        final CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                //标题
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                //省
                .province("山东省")
                //市
                .city("济南市")
                //区县
                .district("历下区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        // The listener is attached after show(), before any selection can be made.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // These locals shadow the fields of the same names. The fields are set only at
                // submit, from carArea's text.
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];
                carArea.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });
    }

    /**
     * One handler for all annotated views, told apart by view id.
     */
    @OnClick({R.id.img_back, R.id.car_area, R.id.car_img, R.id.use_self, R.id.use_beuss, R.id.use_show, R.id.tv_addimg, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.car_area:
                showCityPicker();

                break;
            case R.id.use_self:
                // Each usage label toggles. A checked label turns gray and becomes unchecked, and
                // an unchecked one turns white and becomes checked.
                if (useChecks.get(0)) {
                    useSelf.setBackgroundResource(R.drawable.shape_gray_radius2);
                    useSelf.setTextColor(getResources().getColor(R.color.colorGray3));
                    useChecks.set(0, false);
                } else {
                    useSelf.setBackgroundResource(R.drawable.shape_white_radius2);
                    useSelf.setTextColor(getResources().getColor(R.color.white));
                    useChecks.set(0, true);
                }
                break;
            case R.id.use_beuss:
                if (useChecks.get(1)) {
                    useBeuss.setBackgroundResource(R.drawable.shape_gray_radius2);
                    useBeuss.setTextColor(getResources().getColor(R.color.colorGray3));
                    useChecks.set(1, false);
                } else {
                    useBeuss.setBackgroundResource(R.drawable.shape_white_radius2);
                    useBeuss.setTextColor(getResources().getColor(R.color.white));
                    useChecks.set(1, true);
                }
                break;
            case R.id.use_show:
                if (useChecks.get(2)) {
                    useShow.setBackgroundResource(R.drawable.shape_gray_radius2);
                    useShow.setTextColor(getResources().getColor(R.color.colorGray3));
                    useChecks.set(2, false);
                } else {
                    useShow.setBackgroundResource(R.drawable.shape_white_radius2);
                    useShow.setTextColor(getResources().getColor(R.color.white));
                    useChecks.set(2, true);
                }
                break;
            case R.id.submit:
                // Example: "A-B-C" splits into three parts and fills province, city and district.
                // Text with any other number of dashes leaves those fields as they were.
                String[] area = carArea.getText().toString().split("-");
                if (area.length==3){
                    province=area[0];
                    city=area[1];
                    district=area[2];
                }
                // Builds the usage string from the checked labels. Each label after the first is
                // added with a leading comma, so when the first is unchecked the result starts
                // with a comma, which is then stripped. Example: checks false, true, true give a
                // leading comma followed by the second and third labels; stripping leaves those
                // two joined by one comma. All false gives an empty string.
                useRange="";
                if(useChecks.get(0)){
                    useRange="自驾用车";
                }
                if(useChecks.get(1)){
                    useRange+=",商务用车";
                }
                if(useChecks.get(2)){
                    useRange+=",展示用车";
                }
                if(useRange.startsWith(",")){
                    useRange=useRange.substring(1);
                }
                carImgs="";
                // Joins the URLs with commas and no trailing comma. For example, [a, b, c] gives
                // a,b,c, and an empty list gives an empty string.
                for (int i = 0; i <uploadedUrls.size() ; i++) {
                    if(i==uploadedUrls.size()-1){
                        carImgs+=uploadedUrls.get(i);
                    }else {
                        carImgs+=uploadedUrls.get(i)+",";
                    }
                }
                // Each nullable field is sent as an empty string when null. The token comes from
                // shared preferences, with an empty default.
                PostRequest request= OkGo.post("https://api.rentals.example/index.php?m=ajax&c=Interface&a=cartrusteeship").params("truename",etName.getText().toString())
                        .params("sex", sex==null?"":sex).params("mobile_phone",etPhone.getText().toString())
                        .params("license_plate",carNumber.getText().toString()).params("vehicle_brand",carBrand.getText().toString())
                        .params("vehicle_model",carType.getText().toString()).params("purchase_year",carYear.getText().toString())
                        .params("province", province==null?"":province).params("city",city==null?"":city)
                        .params("district", district==null?"":district).params("expected_price",etPrice.getText().toString())
                        .params("use_range",useRange==null?"":useRange).params("car_img",carImgs==null?"":carImgs)
                        .params("remark",etRemark.getText().toString()).params("token", SpUtils.get(this,"token","").toString());
                request.execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // The checks are independent. A true status finishes this screen and
                            // opens the done screen. Code 4000 clears the saved token and opens
                            // login with info 4000. The msg toast shows whenever parsing succeeds,
                            // and a malformed response is only logged.
                            if(jsonObject.getBoolean("status")){
                                finish();
                                startActivity(new Intent(TrusteeshipActivity.this,TrustrrshipedActivity.class));
                            }
                            if("4000".equals(jsonObject.getString("code"))){
                                SpUtils.put(TrusteeshipActivity.this,"token","");
                                Intent intent = new Intent(TrusteeshipActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                            ToastUtils.show(TrusteeshipActivity.this,jsonObject.getString("msg")==null?"":jsonObject.getString("msg"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
