/*
 * Shows the confirmation screen after a trusteeship request is submitted. The back icon closes it.
 * The button opens MainActivity without finishing this screen, so it stays on the back stack.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;

public class TrustrrshipedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trustrrshiped);
        ButterKnife.bind(this);
    }

    /**
     * Both ids arrive through the binding's debounced listeners.
     */
    @OnClick({R.id.img_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn:
                startActivity(new Intent(TrustrrshipedActivity.this,MainActivity.class));
                break;
        }
    }
}
