// Replaces XPopup's BasePopupView (com.lxj.xpopup, not on Maven Central): a full-screen layer added to the
// activity's decor view that holds the popup's own layout (getImplLayoutId), dims the screen, and closes on back
// or an outside touch as PopupInfo says. show() builds the layout on the next main-loop turn, so setters called
// right after show() are already applied when onCreate() reads them. It is the LifecycleOwner of what it observes:
// created with its layout, resumed while shown, stopped when dismissed (destroyed when isDestroyOnDismiss, or when
// the activity under it is destroyed, which also dismisses it).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean showing;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Lifecycle host;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event != Lifecycle.Event.ON_DESTROY) return;
        dismiss();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    };

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() { return 0; }

    protected void onCreate() { }

    protected void onShow() { }

    protected void onDismiss() { }

    protected int getMaxHeight() { return 0; }

    /** true: the popup handled back itself and stays open */
    protected boolean onBackPressed() { return false; }

    /** where the popup's layout sits inside the full-screen layer */
    protected void placeContent(LayoutParams params) { params.gravity = Gravity.CENTER; }

    public boolean isShow() { return showing; }

    @NonNull
    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    public BasePopupView show() {
        if (showing) return this;
        showing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = activityOf(getContext());
            if (!showing || activity == null) { showing = false; return; }
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
            if (getChildCount() == 0) {
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                placeContent((LayoutParams) content.getLayoutParams());
                addView(content);
                onCreate();
            }
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            requestFocus();
            if (activity instanceof LifecycleOwner) {
                host = ((LifecycleOwner) activity).getLifecycle();
                host.addObserver(hostObserver);
            }
            if (popupInfo.autoOpenSoftInput) {
                EditText input = firstEditText(this);
                if (input != null && input.requestFocus()) imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            onShow();
        });
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() == null) return;  // dismissed before it was shown
        imm().hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        if (host != null) host.removeObserver(hostObserver);
        onDismiss();
        lifecycle.setCurrentState(popupInfo.destroyOnDismiss ? Lifecycle.State.DESTROYED : Lifecycle.State.CREATED);
        if (popupInfo.destroyOnDismiss) removeAllViews();  // a later show() builds it again
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getChildAt(0);
        int max = getMaxHeight();
        if (content != null && max > 0 && content.getMeasuredHeight() > max) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed() && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }

    // touches that reach the layer itself are outside the popup's views (or on their empty background)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getChildAt(0);
            Rect rect = new Rect();
            if (content != null) content.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
