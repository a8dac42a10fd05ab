/*
 * Splash screen that gates startup on privacy consent. If the ad bridge already reports agreement,
 * onCreate goes straight to clickAgree. Otherwise it shows a dialog whose agree button runs the
 * same path and whose disagree button ends the process. The dialog's explanation text carries two
 * clickable blue spans that open XieYi with an extra selecting which document to show.
 * getMainActivity names the activity the base class opens after the splash.
 */
package com.garvovex.zzgjb.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvovex.zzgjb.R;
import com.velvadex.adbridge.AdBridge;
import com.velvadex.adlogic.ui.BridgeSplashActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity  extends BridgeSplashActivity {




    @Override
    @NonNull
    public Class<? extends Activity> getMainActivity() {
        return MainActivity.class;
    }
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    /**
     * Receives true from the agree button and false from the disagree button.
     */
    public interface PrivacyCallback {
        void invoke(boolean isAgree);
    }

    public final void showPrivacyDialog(PrivacyCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // Touching outside does not close the dialog; the buttons close it after reporting the
        // choice.
        dialog.setCanceledOnTouchOutside(false); // 禁止点击外部区域关闭Dialog
        TextView tvExplanation = dialogView.findViewById(R.id.tv_shuoming4);
        SpannableString textSpannable = getTextSpannable();
        tvExplanation.setText(textSpannable);
        // 使TextView可点击
        tvExplanation.setMovementMethod(LinkMovementMethod.getInstance());

        View btnAgree = dialogView.findViewById(R.id.btn_agree);
        // In both handlers the callback runs before dismiss, so the agreement path starts while
        // the dialog is still showing.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 用户同意协议
                callback.invoke(true);
                // 关闭弹窗
                dialog.dismiss();
            }
        });

        View btnDisagree = dialogView.findViewById(R.id.btn_disagree);
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 用户不同意协议
                callback.invoke(false);
                // 关闭弹窗
                dialog.dismiss();
            }
        });
        // 显示弹窗
        dialog.show();
    }

    /**
     * Left empty: the dialog here is dismissed by its own buttons.
     */
    @Override
    public void dismissPrivacyDialogIfNeed() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AdBridge.INSTANCE.isPrivacyAgree()){
            clickAgree();
        } else {
            showPrivacyDialog(new PrivacyCallback() {
                @Override
                public void invoke(boolean isAgree) {
                    if (isAgree) {
                        acceptAgreement(SplashActivity.this);
                    } else {
                        // 不同意协议,退出应用
                        System.exit(0);
                    }
                }
            });
        }
    }

    /**
     * Calls clickAgree on the given splash activity; the consent callback passes
     * SplashActivity.this.
     */
    public static void acceptAgreement(SplashActivity splashActivity) {
        splashActivity.clickAgree();
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Span ends are exclusive. Offsets 14 to 20 cover the first bracketed title 《隐私政策》 and 21 to
     * 27 the second 《服务协议》, skipping the joining character at 20. Both ranges get a click handler
     * and a blue color, so editing the text means recomputing these offsets. The first title sends
     * n=1 and the second n=0, matching XieYi's privacy and agreement branches.
     */
    public final SpannableString getTextSpannable() {
        String text = "您在使用我们的服务前仔细阅读《隐私政策》和《服务协议》。请您知悉,您同意隐私政策仅代表您已了解应用提供的功能,以及功能运行所需的必要个人信息,并不代表您已同意我们可以收集非必要个人信息,非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。";

        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, XieYi.class);
                intent.putExtra("n", 1);
                startActivity(intent);
            }

        };
        spannableString.setSpan(clickableSpan1, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.BLUE);
        spannableString.setSpan(colorSpan1, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 超链接2
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, XieYi.class);
                intent.putExtra("n", 0);
                startActivity(intent);
            }

        };
        spannableString.setSpan(clickableSpan2, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.BLUE);
        spannableString.setSpan(colorSpan2, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }


}
