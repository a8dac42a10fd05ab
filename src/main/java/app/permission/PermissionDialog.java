/*
 * Shows a bottom-sheet dialog that asks for location access before MainActivity opens again. On
 * agree, if fine and coarse location are both granted, it starts MainActivity at most once per
 * dialog instance and finishes the current MainActivity.activity. Otherwise it requests both
 * permissions, and a background thread checks fine location once a second, then posts that same
 * launch-and-finish step to the main thread. onCreate must inflate the layout before bindViews,
 * and bindViews must run before setListeners. State is shared through the static poller and
 * MainActivity's static fields.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;
import com.garvovex.zzgjb.fragment.HomePageFragment;

public class PermissionDialog extends Dialog {

    public Context context;
    public Button disagreeButton;
    public Button agreeButton;
    /**
     * Starts at 1 for each dialog. The first launch lowers it to 0, so a second agree tap on the
     * same dialog only finishes MainActivity.activity and starts no new one.
     */
    public int[] launchCounter = {1};
    /**
     * The thread still waiting for location, if any. A later agree tap interrupts it, so only the
     * newest one can reopen MainActivity.
     */
    public static Thread poller;

    public PermissionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The layout must already be set, because findViewById cannot find these buttons before
     * onCreate calls setContentView.
     */
    public final void bindViews() {
        disagreeButton = findViewById(R.id.dialog_disagreepermission);
        agreeButton = findViewById(R.id.dialog_agreepermission);
    }

    /**
     * Needs bindViews first, because both buttons are dereferenced here.
     */
    public final void setListeners() {
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionDialog.this.dismiss();
                //如果定位权限已经授权，直接跳到主页面
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Counter 1 leads to a launch and then 0. On a second tap it is 0, so the
                    // launch is skipped.
                    if (launchCounter[0] == 1) {
                        Intent intent = new Intent(MainActivity.appContext, MainActivity.class);
                        MainActivity.activity.startActivity(intent);
                        launchCounter[0]--;
                    }
                    // Runs whether or not a new MainActivity was started.
                    MainActivity.activity.finish();
                    //如果权限未授权 请求授权
                } else {

                    // Request code 1010. The dialog does not wait for the permission result; the
                    // polling thread below notices the grant instead.
                    ActivityCompat.requestPermissions(MainActivity.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1010);
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Repeats the grant branch's launch-and-finish step.
                            if (launchCounter[0] == 1) {
                                Intent intent = new Intent(MainActivity.appContext, MainActivity.class);
                                MainActivity.activity.startActivity(intent);
                                launchCounter[0]--;
                            }
                            MainActivity.activity.finish();
                        }
                    };
                    // Polls every 1000 ms off the main thread. The loop exits once fine location
                    // is granted; an interrupt, or the asking activity's destruction, ends it
                    // without reopening anything.
                    if (poller != null) poller.interrupt();
                    poller = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            do {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    return;
                                }
                                // Casts the dialog's context, so the dialog must have been built
                                // with an Activity, or this throws ClassCastException.
                                if (((Activity) context).isDestroyed()) return;
                                //如果定位权限已经授权 则直接退出循环
                            } while (ContextCompat.checkSelfPermission(MainActivity.appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
                            // The loop runs off the main thread, so the launch and finish are
                            // posted back to the main looper.
                            handler.post(runnable);
                        }
                    });
                    poller.start();
                }
            }
        });

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only dismisses the dialog. It requests no permission and starts no
                // poller.
                PermissionDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //只需要加载对应的一个布局即可
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_content_normal, null));
        // Full-width window with a bottom-sheet animation. getWindow is usable once super.onCreate
        // has run.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.windowAnimations = com.hjq.shape.R.style.Animation_Design_BottomSheetDialog;
        this.getWindow().setAttributes(attributes);
        bindViews();
        setListeners();
    }

}
