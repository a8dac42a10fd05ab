// Stand-in for XPopup's BasePopupView: show() lays the getImplLayoutId() layout, centred on a dim
// backdrop, over the content (android.R.id.content) of the context's activity, calling onCreate()
// the first time and onShow() each time; dismiss() takes it away and calls onDismiss(). While
// shown, a back press or a touch outside the layout dismisses it unless turned off (XPopup.Builder).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    private View popupImplView;
    private boolean created;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (dismissOnBackPressed) dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = activityOf(getContext());
        if (!created) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            popupImplView.setClickable(true); // touches on the layout itself are not "outside"
            LayoutParams params = (LayoutParams) popupImplView.getLayoutParams();
            params.gravity = Gravity.CENTER;
            addView(popupImplView, params);
            created = true;
            onCreate();
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context == null) throw new IllegalStateException("a popup needs an activity's context");
        return (Activity) context;
    }
}
