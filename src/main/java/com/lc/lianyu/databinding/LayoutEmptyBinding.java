/*
 * Binds the layout_empty layout, which exposes no child views: the binding holds only its
 * ShapeLinearLayout root. Unlike the other bindings, bind does no ID lookups and checks only that
 * rootView itself is non-null.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;

public final class LayoutEmptyBinding implements ViewBinding {
    private final ShapeLinearLayout rootView;

    private LayoutEmptyBinding(ShapeLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShapeLinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEmptyBinding bind(View rootView) {
        // Without this check a null root would pass the cast, since casting null succeeds, and
        // produce a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a ShapeLinearLayout throws ClassCastException here.
        return new LayoutEmptyBinding((ShapeLinearLayout) rootView);
    }
}
