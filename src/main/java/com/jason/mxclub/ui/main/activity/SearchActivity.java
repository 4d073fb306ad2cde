/*
 * Takes a keyword and opens CarListActivity with it as the info extra, with surrounding spaces
 * trimmed.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;

/**
 * 搜索: a keyword, then the cars that match it (CarListActivity).
 */
public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.et_keyword)
    EditText etKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_search:
                Intent intent = new Intent(this, CarListActivity.class);
                // Trimming turns "  suv " into "suv"; blank input becomes an empty string and is
                // still passed on.
                intent.putExtra("info", etKeyword.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }
}
