/*
 * Hosts an ad component in a FrameLayout and lets one API object take over its window, focus,
 * visibility, measurement and layout-params callbacks. Until attachAdComponentViewApi stores that
 * API, each override falls back to the FrameLayout implementation; afterwards it forwards to the
 * API alone. The parent-facing object built from this view is handed to the API at attach time.
 * Attaching works once and is skipped entirely in the loader's fallback mode.
 */
package com.facebook.ads.internal.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

import adview.AdComponentViewParentImpl;

/**
 * Base view for ad components. Once an API has been attached, lifecycle and layout calls
 * are delegated to it instead of the default FrameLayout behaviour.
 */
@Keep
public abstract class AdComponentView extends FrameLayout {

    /**
     * Stays null until attach succeeds; each override uses this null check to choose between
     * delegation and the FrameLayout default.
     */
    public AdComponentViewApi mAdComponentViewApi;
    /**
     * Built in the field initializer, so it exists before any constructor body runs and is ready
     * to pass to the API on attach.
     */
    public final AdComponentViewParentApi mAdComponentViewParentApi = new AdComponentViewParentImpl(this);

    public AdComponentView(Context context) {
        super(context);
    }

    public AdComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdComponentView(
        Context context,
        AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdComponentView(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * In fallback mode this returns without attaching, leaving the field null so the view keeps
     * its default behaviour. A second attach throws IllegalStateException.
     */
    public void attachAdComponentViewApi(AdComponentViewApiProvider adComponentViewApiProvider) {
        if (DynamicLoaderFactory.isFallbackMode()) {
            return;
        }
        if (mAdComponentViewApi != null) {
            throw new IllegalStateException("AdComponentViewApi can't be attached more then once.");
        }

        // The API is notified before it is stored, so if onAttachedToView throws, the field stays
        // null and later calls still use FrameLayout defaults. The provider is queried twice, here
        // and on the next line.
        adComponentViewApiProvider.getAdComponentViewApi().onAttachedToView(this, mAdComponentViewParentApi);

        mAdComponentViewApi = adComponentViewApiProvider.getAdComponentViewApi();
    }

    /**
     * When delegated, super is not called, which is what the lint suppression covers.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onAttachedToWindow() {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onAttachedToWindow();
        } else {
            super.onAttachedToWindow();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onDetachedFromWindow() {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onDetachedFromWindow();
        } else {
            super.onDetachedFromWindow();
        }
    }

    /**
     * When delegated, the API takes over the framework's onMeasure duty of calling
     * setMeasuredDimension.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onVisibilityChanged(changedView, visibility);
        } else {
            super.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onWindowFocusChanged(hasFocus);
        } else {
            super.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Params set before attach go straight to FrameLayout; afterwards the API receives them and
     * super is not called.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.setLayoutParams(params);
        } else {
            super.setLayoutParams(params);
        }
    }
}
