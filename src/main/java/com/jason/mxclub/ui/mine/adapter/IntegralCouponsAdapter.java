/*
 * Lists coupons that can be bought with points, each row showing the coupon name, its points price
 * and an exchange button. Pressing the button posts the coupon id with the stored token. A true
 * status sends an ApiToken event on the EventBus. Every parsed reply then shows the server's msg,
 * after a code of "4000" has cleared the token and opened login.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiToken;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.SpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IntegralCouponsAdapter extends BaseQuickAdapter<Mine.Integral.DataBean.CouponlistBean, BaseViewHolder> {

    Context context;

    public IntegralCouponsAdapter( List<Mine.Integral.DataBean.CouponlistBean> data,Context context) {
        super(R.layout.item_integral_coupons, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Mine.Integral.DataBean.CouponlistBean item) {
      convertCoupon(helper,item);

    }
    protected void convertCoupon(BaseViewHolder helper, final Mine.Integral.DataBean.CouponlistBean item){
        // Each bind sets a new listener over the old one, so a recycled button always exchanges
        // the coupon its row now shows.
        Button button = helper.getView(R.id.btn_exchange);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                     exchangeCoupon(item.getId());
            }
        });
        helper.setText(R.id.tv_content, item.getName())
                .setText(R.id.tv_integral, item.getIntegral());
    }

    /**
     * No row data changes here; any update to points or coupons comes from whoever handles
     * ApiToken.
     */
    private void exchangeCoupon(String id){
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=exchange_ticket")
                .params("token", SpUtils.get(context,"token","").toString())
                .params("couponsid",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try{
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("status")) {
                                EventBus.getDefault().post(new ApiToken());
                            }

                            // If "code" or "msg" is absent, getString throws and the catch skips
                            // the toast.
                            if("4000".equals(jsonObject.getString("code"))){
                                SpUtils.put(context,"token","");
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("info","4000");
                                context.startActivity(intent);
                            }
                            ToastUtils.show(context,
                                    jsonObject.getString("msg"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
