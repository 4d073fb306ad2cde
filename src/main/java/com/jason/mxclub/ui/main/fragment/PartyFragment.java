/*
 * Fills one card from string arguments and opens AboutActivity when its image is tapped.
 * onCreateView binds the views through ButterKnife, reads every label and the image address from
 * getArguments(), and keeps the returned Unbinder so onDestroyView can release the views. The
 * click handler reads the same arguments again for the id.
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
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.utils.ImageLoader;

/**
 * One page of the upcoming-parties carousel, from its arguments img, title, content, address,
 * time and id; a tap opens the party's page.
 */
public class PartyFragment extends Fragment {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    /**
     * Set in onCreateView and released in onDestroyView, so it covers exactly the life of one
     * view.
     */
    Unbinder unbinder;

    /**
     * No arguments are attached here, but onCreateView and onViewClicked read getArguments()
     * directly, so a Bundle with these keys has to be set before the view is created.
     */
    public static PartyFragment create() {
        return new PartyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_party, container, false);
        // Binding has to come before the setText calls because it is what fills the view fields.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        ImageLoader.load(getActivity(), bundle.getString("img"), img);
        title.setText(bundle.getString("title"));
        content.setText(bundle.getString("content"));
        address.setText(bundle.getString("address"));
        time.setText(bundle.getString("time"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; a second unbind on the same binding throws, so this must run once per
        // bind.
        unbinder.unbind();
    }

    @OnClick(R.id.img)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        // AboutActivity gets info "party" plus this card's id from the arguments.
        intent.putExtra("info", "party");
        intent.putExtra("id", getArguments().getString("id"));
        startActivity(intent);
    }
}
