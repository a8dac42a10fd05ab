/*
 * Sets up a tab with two rows that open the XieYi screen and one row that opens feedback.
 * onCreateView inflates fragment_myself, initViews stores the rows and the ad switch in fields,
 * and setClickListeners then attaches handlers to those fields, so the two calls must run in that
 * order. Each XieYi row first shows a reward ad and starts the screen from the ad callback,
 * passing an int extra "n" whose value depends on the row.
 */
package com.garvovex.zzgjb.fragment;

import callback.BooleanCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;
import com.garvovex.zzgjb.activity.XieYi;
import com.velvadex.adbridge.AdBridge;
import com.velvadex.adlogic.view.RecommendAdSwitch;

import kotlin.Unit;

public class MyselfFragment extends Fragment {

    public LinearLayout xieyiLayout;
    public LinearLayout privacyLayout;
    public RelativeLayout feedbackLayout;
    public RecommendAdSwitch adSwitch;

    private void initViews(View view) {
        xieyiLayout = view.findViewById(R.id.user_xieyi);
        privacyLayout = view.findViewById(R.id.user_yingsi);
        feedbackLayout = view.findViewById(R.id.user_fankui);
        adSwitch = view.findViewById(R.id.ad_switch);
    }

    private void setClickListeners() {
        xieyiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured so the ad callback, an inner class of its own, can call startActivity
                // on this fragment.
                Fragment fragment=MyselfFragment.this;
                AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        // aBoolean is not read, so XieYi starts with n = 0 whenever the ad bridge
                        // invokes this callback, whatever value it passes.
                        Intent intent = new Intent(MainActivity.appContext, XieYi.class);
                        intent.putExtra("n", 0);
                        fragment.startActivity(intent);
                        return null;
                    }
                });
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment=MyselfFragment.this;
                AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        Intent intent = new Intent(MainActivity.appContext, XieYi.class);
                        // The only difference from the xieyi row is this value, n = 1.
                        intent.putExtra("n", 1);
                        fragment.startActivity(intent);
                        return null;
                    }
                });
            }
        });

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Feedback opens straight away, with no reward ad, through the static
                // MainActivity.activity reference rather than the fragment's own host.
                if (requireActivity() != null)
                AdBridge.INSTANCE.startFeedback(MainActivity.activity);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myself, container, false);

        initViews(view);
        setClickListeners();

        return view;
    }

}
