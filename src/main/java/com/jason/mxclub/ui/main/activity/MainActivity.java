/*
 * Hosts the home, rental and mine fragments in a ViewPager whose three text tabs follow the
 * current page. Swipes reach selectTab through the page listener. Tab clicks and the ApiRequest
 * event go through showTab, which jumps without animation and updates the tabs itself.
 */
package com.jason.mxclub.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiRequest;
import com.jason.mxclub.ui.main.adapter.FragmentTabAdapter;
import com.jason.mxclub.ui.main.fragment.GoFragment;
import com.jason.mxclub.ui.main.fragment.MainFragment;
import com.jason.mxclub.ui.main.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The three tabs 首页, 租车 and 我的 over one pager; ApiRequest opens 租车.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_main)
    TextView tabMain;
    @BindView(R.id.tab_go)
    TextView tabGo;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The order of this list fixes the positions used everywhere below: 0 is MainFragment, 1
        // is GoFragment and 2 is MineFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new GoFragment());
        fragments.add(new MineFragment());
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Sets the starting tab state, because the page listener fires only on changes and not for
        // the initial page 0.
        selectTab(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the pager can be changed even if
     * ApiRequest is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApiRequest request) {
        showTab(1);
    }

    @OnClick({R.id.tab_main, R.id.tab_go, R.id.tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_main:
                showTab(0);
                break;
            case R.id.tab_go:
                showTab(1);
                break;
            case R.id.tab_mine:
                showTab(2);
                break;
        }
    }

    private void showTab(int position) {
        viewPager.setCurrentItem(position, false);
        // Called directly because setCurrentItem on the page already shown does not fire
        // onPageSelected; when it does fire, this call only repeats the same state.
        selectTab(position);
    }

    private void selectTab(int position) {
        // Exactly one tab is selected for positions 0, 1 or 2, and any other value clears all
        // three.
        tabMain.setSelected(position == 0);
        tabGo.setSelected(position == 1);
        tabMine.setSelected(position == 2);
    }
}
