/*
 * Shows one text value, passed under the argument key "string", in a single TextView. The value is
 * read from the arguments in onCreateView, after ButterKnife has bound the view, and is written by
 * initView from onViewCreated; onDestroyView releases the binding.
 */
package com.jason.mxclub.ui.car.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jason.mxclub.R;
import com.jason.mxclub.app.App;

public class CarDetailsFragment2 extends Fragment {

    private Context context;
    private Unbinder unbinder;

    private String[] placeholders = new String[]{"", "", ""};

    String text;
    @BindView(R.id.tv)
    TextView tv;

    public static CarDetailsFragment2 newInstance() {
        CarDetailsFragment2 fragment = new CarDetailsFragment2();
        fragment.context = App.getContext();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_details2, null);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // This throws if the fragment was created without arguments; an absent key gives null,
        // which initView turns into empty text.
        text = bundle.getString("string");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView(){
        tv.setText(text == null ? "" : text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the tv reference, so initView would fail until the view is created and bound
        // again.
        unbinder.unbind();
    }
}
