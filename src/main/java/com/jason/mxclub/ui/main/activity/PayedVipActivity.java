/*
 * Confirmation screen shown after a VIP purchase. It fills five texts from string extras of the
 * starting intent and offers two ways out: img_back closes it, and btn_bcak closes it and opens
 * MainActivity.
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

/**
 * 购买VIP跳转界面
 */
public class PayedVipActivity extends AppCompatActivity {
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * The extras are read under keys that differ from these names: price from "string", discount
     * from "dis" and integral from "jifen".
     */
    String price;
    String value;
    String discount;
    String integral;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_vip);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        price = intent.getStringExtra("string");
        value = intent.getStringExtra("value");
        discount = intent.getStringExtra("dis");
        integral = intent.getStringExtra("jifen");
        name = intent.getStringExtra("name");
        // A missing extra becomes an empty string rather than the text "null"; for example, with
        // no "name" extra the line reads 成为Mx会员.
        tvVip.setText("成为Mx" + (name == null ? "" : name) + "会员");
        tvMoney.setText("您共支付¥" + (price == null ? "" : price));
        tvValue.setText(value==null?"":value);
        // The "dis" value is shown in the birthday text view.
        tvBirthday.setText(discount==null?"":discount);
        tvIntegral.setText(integral==null?"":integral);
    }

    @OnClick({R.id.img_back, R.id.btn_bcak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_bcak:
                finish();
                // finish only marks this screen for closing, so MainActivity is still started from
                // here.
                startActivity(new Intent(PayedVipActivity.this, MainActivity.class));
                break;

        }
    }
}
