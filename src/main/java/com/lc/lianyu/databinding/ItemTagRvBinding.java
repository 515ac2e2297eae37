/*
 * Inflates or binds the item_tag_rv layout: a LinearLayout root with an ImageView, a FrameLayout
 * and a TextView found by ID. Both inflate overloads pass through bind. bind checks the three
 * lookups in sequence and throws a NullPointerException naming the first missing one, so a
 * returned binding never has a null field.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;

public final class ItemTagRvBinding implements ViewBinding {
    public final ImageView lineLl;
    public final FrameLayout ll2;
    private final LinearLayout rootView;
    public final TextView tvTag;

    private ItemTagRvBinding(LinearLayout rootView, ImageView lineLl, FrameLayout ll2, TextView tvTag) {
        this.rootView = rootView;
        this.lineLl = lineLl;
        this.ll2 = ll2;
        this.tvTag = tvTag;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemTagRvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it after
     * inflation.
     */
    public static ItemTagRvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tag_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTagRvBinding bind(View rootView) {
        // id follows each lookup. For example, when ll_2 is absent the nested checks fall through
        // with id at R.id.ll_2, and tv_tag is never looked up.
        int id = R.id.line_ll;
        ImageView lineLl = rootView.findViewById(R.id.line_ll);
        if (lineLl != null) {
            id = R.id.ll_2;
            FrameLayout ll2 = rootView.findViewById(R.id.ll_2);
            if (ll2 != null) {
                id = R.id.tv_tag;
                TextView tvTag = rootView.findViewById(R.id.tv_tag);
                if (tvTag != null) {
                    // Needs a LinearLayout root; any other root type makes the cast throw
                    // ClassCastException.
                    return new ItemTagRvBinding((LinearLayout) rootView, lineLl, ll2, tvTag);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
