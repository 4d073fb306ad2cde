/*
 * Payment-success screen for an order with three buttons. btn_back closes it and opens
 * MainActivity, img_back only closes it, and btn_order_details closes it, posts an ApiUser event
 * on the default EventBus and opens OrderActivity.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiUser;
import com.jason.mxclub.ui.mine.activity.OrderActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付成功跳转界面
 */
public class PayedOrderActivity extends AppCompatActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_order);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_order_details, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                // finish only marks the activity for closing, so the startActivity after it still
                // launches MainActivity.
                startActivity(new Intent(PayedOrderActivity.this, MainActivity.class));
                // 继续执行返回按钮的处理
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_order_details:
                finish();
                // A plain post reaches only subscribers registered when it runs, so OrderActivity,
                // which is started afterwards, does not get it on creation.
                EventBus.getDefault().post(new ApiUser());
                startActivity(new Intent(PayedOrderActivity.this, OrderActivity.class));
                break;

        }
    }
}
