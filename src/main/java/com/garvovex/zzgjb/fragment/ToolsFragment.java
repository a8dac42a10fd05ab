/*
 * Shows six icons, each opening one tool activity. onCreateView inflates fragment_tools, initViews
 * stores the icons in fields, and setClickListeners then attaches a handler to each field. A
 * handler shows a reward ad through AdBridge with MainActivity.activity and starts its activity
 * from the ad callback. The PicZipActivity and PicMergeActivity icons first check
 * READ_EXTERNAL_STORAGE and, when it is missing, request it instead of showing the ad.
 */
package com.garvovex.zzgjb.fragment;

import callback.BooleanCallback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;
import com.velvadex.adbridge.AdBridge;
import com.velvadex.tools.CalculatorActivity;
import com.velvadex.tools.CreateQRActivity;
import com.velvadex.tools.NetworkInfoActivity;
import com.velvadex.tools.PicMergeActivity;
import com.velvadex.tools.PicZipActivity;
import com.velvadex.tools.SoundWaveActivity;

import kotlin.Unit;

public class ToolsFragment extends Fragment {

    public ImageView zipIcon;
    public ImageView networkIcon;
    public ImageView qrIcon;
    public ImageView calculatorIcon;
    public ImageView mergeIcon;
    public ImageView soundWaveIcon;

    /**
     * IDs map in order to the activities opened in setClickListeners: tools_1 PicZipActivity,
     * tools_2 NetworkInfoActivity, tools_3 CreateQRActivity, tools_4 CalculatorActivity, tools_5
     * PicMergeActivity, tools_6 SoundWaveActivity.
     */
    private void initViews(View view) {
        zipIcon = view.findViewById(R.id.tools_1);
        networkIcon = view.findViewById(R.id.tools_2);
        qrIcon = view.findViewById(R.id.tools_3);
        calculatorIcon = view.findViewById(R.id.tools_4);
        mergeIcon = view.findViewById(R.id.tools_5);
        soundWaveIcon = view.findViewById(R.id.tools_6);
    }

    private void setClickListeners() {
        zipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission the click only requests it, with request code 1, and goes
                // no further. ActivityCompat sends the result to MainActivity.activity, not to
                // this fragment. This listener opens the tool only on a tap made while the
                // permission is already held.
                if (ContextCompat.checkSelfPermission(MainActivity.appContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.activity,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
                } else {
                    // Captured so the ad callback, a separate inner class, can call startActivity
                    // on this fragment.
                    Fragment fragment=ToolsFragment.this;
                    AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            // aBoolean is not read, so PicZipActivity starts whenever the callback
                            // is invoked, whatever value the ad bridge reports.
                            Intent intent = new Intent(MainActivity.appContext, PicZipActivity.class);
                            fragment.startActivity(intent);
                            return null;
                        }
                    });
                }
            }
        });

        networkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No permission check for this icon: every tap shows the ad, and
                // NetworkInfoActivity starts from its callback.
                Fragment fragment=ToolsFragment.this;
                AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        Intent intent = new Intent(MainActivity.appContext, NetworkInfoActivity.class);
                        fragment.startActivity(intent);
                        return null;
                    }
                });
            }
        });

        qrIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-then-start flow, opening CreateQRActivity; the callback's Boolean is
                // ignored here too.
                Fragment fragment=ToolsFragment.this;
                AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        Intent intent = new Intent(MainActivity.appContext, CreateQRActivity.class);
                        fragment.startActivity(intent);
                        return null;
                    }
                });
            }
        });

        calculatorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-then-start flow, opening CalculatorActivity, with no permission check.
                Fragment fragment=ToolsFragment.this;
                AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        Intent intent = new Intent(MainActivity.appContext, CalculatorActivity.class);
                        fragment.startActivity(intent);
                        return null;
                    }
                });
            }
        });

        mergeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission gate and request code 1 as the zip icon; once the permission is
                // held, the ad runs and PicMergeActivity starts from its callback.
                if (ContextCompat.checkSelfPermission(MainActivity.appContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.activity,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
                } else {
                    // 权限已经被授予
                    Fragment fragment=ToolsFragment.this;
                    AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            Intent intent = new Intent(MainActivity.appContext, PicMergeActivity.class);
                            fragment.startActivity(intent);
                            return null;
                        }
                    });

                }
            }
        });

        soundWaveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SoundWaveActivity after the ad, with no permission check, like the
                // network, QR and calculator icons.
                Fragment fragment=ToolsFragment.this;
                AdBridge.INSTANCE.showRewardAd(MainActivity.activity, new BooleanCallback<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        Intent intent = new Intent(MainActivity.appContext, SoundWaveActivity.class);
                        fragment.startActivity(intent);
                        return null;
                    }
                });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself. initViews must run before setClickListeners, which dereferences the
        // fields it fills.
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // 初始化视图组件
        initViews(view);

        // 设置点击监听器
        setClickListeners();

        return view;
    }

}
