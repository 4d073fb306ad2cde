/*
 * Binds saved addresses into rows showing a region line, the street address and a default marker,
 * and lets the user make an address the default by tapping that marker. The tap sends the row's
 * own fields back with the default flag set. A true status posts an ApiResult on the EventBus; a
 * false one shows the server's msg. A code of "4000" then clears the stored token and opens login,
 * whatever the status was.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiResult;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.SpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddressAdapter extends BaseQuickAdapter<Mine.AddressList.DataBean, BaseViewHolder> {
   private Context context;
    public AddressAdapter(List<Mine.AddressList.DataBean> data, Context context) {
        super(R.layout.item_address, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Mine.AddressList.DataBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        final ImageView imageView = helper.getView(R.id.is_check);
        // The marker follows the default flag: "1" shows the selected image and "0" the unselected
        // one. Any other value leaves the background the recycled view already had.
        if("1".equals(item.getDefaultX())){
            imageView.setBackgroundResource(R.drawable.selected);
        }else if("0".equals(item.getDefaultX())){
            imageView.setBackgroundResource(R.drawable.notselected);
        }
        // Joins province, city and district with two spaces each, e.g. "A  B  C".
        helper.setText(R.id.tv_area,item.getProvince() + "  " + item.getCity() + "  " + item.getDistrict())
               .setText(R.id.tv_address,item.getAddress());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's fields are resent unchanged except default, which is always "1". No
                // marker is changed here, so the new state appears only when an ApiResult
                // subscriber reloads.
                OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=modiyaddress")
                      .params("token", SpUtils.get(context,"token","").toString())
                      .params("id",item.getId())
                      .params("province",item.getProvince())
                      .params("city",item.getCity())
                      .params("district",item.getDistrict())
                      .params("address",item.getAddress())
                      .params("default","1")
                      .execute(new StringCallback() {
                          @Override
                          public void onSuccess(String s, Call call, Response response) {
                              try{
                                  JSONObject jsonObject = new JSONObject(s);
                                  // getBoolean throws if "status" is missing or not a boolean, and
                                  // the catch swallows that with no toast.
                                  if (jsonObject.getBoolean("status")) {
                                      EventBus.getDefault().post(new ApiResult());

                                  } else {
                                      ToastUtils.show(context, jsonObject.getString("msg"));
                                  }

                                  // Checked after the status branch, so a failed reply with this
                                  // code first toasts and then also sends the user to login.
                                  if("4000".equals(jsonObject.getString("code"))){
                                      SpUtils.put(context,"token","");
                                      Intent intent = new Intent(context, LoginActivity.class);
                                      intent.putExtra("info","4000");
                                      context.startActivity(intent);
                                  }
                              }catch (Exception e){
                                  e.printStackTrace();
                              }
                          }
                      });
            }
        });

    }
}
