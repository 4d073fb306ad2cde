/*
 * Shows a vertical list backed by a ShuttleAdapter over an empty String list, placed inside a
 * scroll view and a pull-to-refresh frame, and closes on back.
 */
package com.jason.mxclub.ui.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.main.adapter.ShuttleAdapter;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The 接送 screen that ShuttleActivity_ViewBinding binds: a title, a back button and a list of
 * ShuttleAdapter rows. Nothing in the app starts it.
 */
public class ShuttleActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuttle);
        ButterKnife.bind(this);
        // RecyclerView lays out no rows until a layout manager is set; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, and this method keeps no reference to the list it
        // passes in.
        recyclerView.setAdapter(new ShuttleAdapter(new ArrayList<String>(), this));
    }

    /**
     * Only img_back is wired here, so the view argument is never read and every call finishes the
     * activity.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
