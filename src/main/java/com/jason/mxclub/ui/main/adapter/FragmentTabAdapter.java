/*
 * Feeds a fixed list of fragments to a ViewPager while keeping every page alive. When a page is
 * needed, the superclass's instantiateItem finds or adds the fragment and a transaction shows it.
 * When the pager drops a page, destroyItem only hides that fragment, so its view and state stay in
 * the FragmentManager. The page count and order come straight from the list passed in.
 */
package com.jason.mxclub.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    /**
     * Kept here as well so this class can open its own show and hide transactions on the same
     * manager the pager uses.
     */
    private FragmentManager fragmentManager;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
//getItem()返回Fragment
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    //instantiateItem()中调用showFragment()方法；显示该Fragment
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = showFragment(container, position);
        return fragment;
    }
    //showFragment进行显示
    public Fragment showFragment(ViewGroup container, int position) {
//先调用父类获取
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment).commit();
        return fragment;
    }
    //destroyItem()不销毁Fragment，只将其隐藏
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = list.get(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment).commit();
    }
}
