/*
 * Drives a two-part points screen: a header row with the points total, a coupon list and three
 * filter buttons, and a footer row with the points records. Both parts are filled from one reply.
 * loadPoints writes the total into pointsText and replaces the data of couponsAdapter and
 * bottomAdapter. Header and footer each build their nested list and start a load when bound, so
 * showing both sends two requests.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.model.MultipleEntity;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    Context context;
    /**
     * Set only when the header binds, and loadPoints writes the total into it, so a reply relies
     * on the header having been bound.
     */
    private TextView pointsText;
    private IntegralCouponsAdapter couponsAdapter;
    private IntegralBottomAdapter bottomAdapter;
    /**
     * Both lists start empty, so nested adapters created before the first reply show no rows. Each
     * successful reply replaces these references with the server's lists.
     */
    private List<Mine.Integral.DataBean.CouponlistBean> coupons = new ArrayList<>();
    private List<Mine.Integral.DataBean.PointslistBean> list = new ArrayList<>();
    /**
     * Filter sent with every request: "" at start and from the all button, "2" and "3" from the
     * other two. It persists, so a rebind reloads with the last chosen filter.
     */
    private String type = "";

    public IntegralAdapter( List data, Context context) {
        super(data);
        this.context = context;

        addItemType(MultipleEntity.HEADER,R.layout.integral_header);

        addItemType(MultipleEntity.FOOTER, R.layout.integral_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertIntegral(helper,item);
    }


    /**
     * The switch uses the holder's view type; item itself is never read.
     */
    protected void convertIntegral(BaseViewHolder helper, MultiItemEntity item) {
        View view = helper.getConvertView();
        switch (helper.getItemViewType()){
            case MultipleEntity.HEADER:
                pointsText = view.findViewById(R.id.tv_integral);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                final Button btnAll = view.findViewById(R.id.btn_all);
                final Button btnConvert = view.findViewById(R.id.btn_convert);
                final Button btnRent = view.findViewById(R.id.btn_rent);
                // mContext is the base adapter's context, while the nested adapter gets the one
                // passed to this constructor.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter is built on each bind around the current coupons list. A rebind
                // after a reply therefore shows the last loaded coupons at once.
                couponsAdapter = new IntegralCouponsAdapter(coupons, context);
                recyclerView.setAdapter(couponsAdapter);
                btnAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type is set before loadPoints so the request carries the new filter. The
                        // backgrounds change at once, before any reply arrives.
                        type = "";
                        loadPoints();
                        btnAll.setBackgroundResource(R.drawable.bg_btn_order_detail);
                        btnConvert.setBackgroundResource(R.color.black);
                        btnRent.setBackgroundResource(R.color.black);
                    }
                });
                btnConvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "2";
                        loadPoints();
                        btnConvert.setBackgroundResource(R.drawable.bg_btn_order_detail);
                        btnAll.setBackgroundResource(R.color.black);
                        btnRent.setBackgroundResource(R.color.black);
                    }
                });

                btnRent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "3";
                        loadPoints();
                        btnRent.setBackgroundResource(R.drawable.bg_btn_order_detail);
                        btnConvert.setBackgroundResource(R.color.black);
                        btnAll.setBackgroundResource(R.color.black);
                    }
                });
               loadPoints();
                break;

            case MultipleEntity.FOOTER:

                RecyclerView recordsView = view.findViewById(R.id.recyclerView);
                recordsView.setLayoutManager(new LinearLayoutManager(mContext));

                bottomAdapter = new IntegralBottomAdapter(list);
                recordsView.setAdapter(bottomAdapter);
                loadPoints();


                break;
        }
    }


    /**
     * Any parse failure, or a null view or adapter reached during the update, ends in the catch,
     * which only prints the trace. A code of "4000" clears the token and opens login with an info
     * extra of "4000", whatever the status.
     */
    private void loadPoints(){
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=mypoints")
                .params("token", SpUtils.get(context,"token","").toString())
                .params("type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try{
                            Mine.Integral integral = new Gson().fromJson(s, Mine.Integral.class);
                            if (integral.isStatus()) {
                                pointsText.setText(integral.getData().getPoints());
                                // Keeping the new list in the field lets a later header rebind
                                // start from these coupons.
                                coupons = integral.getData().getCouponlist();
                                couponsAdapter.setNewData(coupons);
                                list = integral.getData().getPointslist();
                                // the records' row may not be bound yet; it shows list when it is
                                if (bottomAdapter != null) bottomAdapter.setNewData(list);
                                 
                            } else {
                                ToastUtils.show(mContext, integral.getMsg());
                            }

                            if("4000".equals(integral.getCode())){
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

}
