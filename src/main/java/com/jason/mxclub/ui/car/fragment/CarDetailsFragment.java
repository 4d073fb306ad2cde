/*
 * Shows six car specification values as text: engine, acceleration, top speed, horsepower, seats
 * and the field named platfond. The values arrive in the fragment's arguments Bundle and are read
 * into string fields in onCreateView. initView, called from onViewCreated, then writes them to the
 * bound TextViews, so the arguments must be set before the fragment is shown. ButterKnife binds
 * the views in onCreateView and releases them in onDestroyView.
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

public class CarDetailsFragment extends Fragment {

    private Context context;
    private Unbinder unbinder;

    private String[] placeholders = new String[]{"", "", ""};

    String engine;
    String accelerate;
    String maximum_speed;
    String horsepower;
    String platfond;
    String seat;

    @BindView(R.id.engine)
    TextView car_engine;
    @BindView(R.id.accelerate)
    TextView car_accelerate;
    @BindView(R.id.maximum_speed)
    TextView car_maximumSpeed;
    @BindView(R.id.horsepower)
    TextView car_horsepower;
    @BindView(R.id.seat)
    TextView car_seat;
    @BindView(R.id.platfond)
    TextView car_platfond;

    /**
     * Only fills context from the app-wide Context; the caller still has to supply the arguments
     * Bundle with setArguments before the view is created.
     */
    public static CarDetailsFragment newInstance() {
        CarDetailsFragment fragment = new CarDetailsFragment();
        fragment.context = App.getContext();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_details, null);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is null when no Bundle was set, and the next line would then throw; a
        // missing key only yields null, which initView shows as empty text.
        Bundle bundle = getArguments();
        engine = bundle.getString("engine");
        accelerate = bundle.getString("accelerate");
        maximum_speed = bundle.getString("maximum_speed");
        horsepower = bundle.getString("horsepower");
        platfond = bundle.getString("platfond");
        seat = bundle.getString("seat");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView(){
        car_engine.setText(engine == null ? "" : engine);
        car_accelerate.setText(accelerate == null ? "" : accelerate);
        car_horsepower.setText(horsepower == null ? "" : horsepower);
        car_maximumSpeed.setText(maximum_speed == null ? "" : maximum_speed);
        car_platfond.setText(platfond == null ? "" : platfond);
        car_seat.setText(seat == null ? "" : seat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
