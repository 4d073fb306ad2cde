/*
 * Top-up success screen that shows the amount from the "price" extra; both of its buttons only
 * close it.
 */
package com.jason.mxclub.ui.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;

/**
 * 充值成功跳转界面
 */
public class PayedWalletActivity extends AppCompatActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * The empty default is overwritten in onCreate, with null when the extra is absent.
     */
    String price = "";   //充值的金额
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_wallet);
        ButterKnife.bind(this);
        price = getIntent().getStringExtra("price");
        // Without a price the whole label is empty, not just the amount; with "50" it reads
        // 充值金额¥50.
        tvMoney.setText(price==null?"":"充值金额¥"+price);
    }

    @OnClick({R.id.img_back,  R.id.btn_order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_order_details:
                finish();
                break;

        }
    }
}
