/*
 * Shows one car card built from string arguments and opens CarDetailsActivity with the car id when
 * the card layout is tapped. onCreateView binds the views, joins several arguments into each
 * label, and stores the Unbinder that onDestroyView releases.
 */
package com.jason.mxclub.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.car.activity.CarDetailsActivity;
import com.jason.mxclub.utils.ImageLoader;

/**
 * One page of the home page's hot-car carousel, from its arguments img, id, name, typename,
 * car_model, seat and price; a tap opens the car's details.
 */
public class PopularFragment extends Fragment {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.price)
    TextView price;
    Unbinder unbinder;

    /**
     * No arguments are attached here; onCreateView and onViewClicked read getArguments() directly,
     * so the Bundle must be set before the view exists.
     */
    public static PopularFragment create() {
        return new PopularFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        ImageLoader.load(getActivity(), bundle.getString("img"), img);
        // Name and model joined by one space, e.g. "A" and "B" give "A B"; a missing key prints
        // "null", because string concatenation turns null into that text.
        name.setText(bundle.getString("name") + " " + bundle.getString("car_model"));
        // Two spaces separate type and seat count, and 座 follows the number, e.g. typename "SUV"
        // and seat "5" give "SUV  5座".
        info.setText(bundle.getString("typename") + "  " + bundle.getString("seat") + "座");
        // Price is wrapped as ¥, the value, then /天, so "300" shows "¥300/天".
        price.setText("¥" + bundle.getString("price") + "/天");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The whole card layout, not just the image, is the tap target.
     */
    @OnClick(R.id.layout_car)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), CarDetailsActivity.class);
        intent.putExtra("id", getArguments().getString("id"));
        startActivity(intent);
    }
}
