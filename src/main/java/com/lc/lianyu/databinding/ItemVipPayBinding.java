/*
 * Inflates or binds the item_vip_pay layout: a ShapeRelativeLayout root with one FrameLayout and
 * six TextViews looked up by ID. bind checks fl_r first, then the text views in a fixed order, and
 * throws a NullPointerException naming the first absent ID. rlPay is not looked up but is the root
 * itself, so rlPay and getRoot always refer to one object. Both inflate overloads finish in bind.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.lc.lianyu.R;

public final class ItemVipPayBinding implements ViewBinding {
    public final FrameLayout flR;
    /**
     * An alias of the root view rather than a separate child, set in bind by casting rootView.
     */
    public final ShapeRelativeLayout rlPay;
    private final ShapeRelativeLayout rootView;
    public final TextView tvPrice;
    public final TextView tvPriceLeave;
    public final TextView tvPriceOrigin;
    public final TextView tvPriceTag;
    public final TextView tvTag;
    public final TextView tvTitle;

    private ItemVipPayBinding(ShapeRelativeLayout rootView, FrameLayout flR, ShapeRelativeLayout rlPay, TextView tvPrice, TextView tvPriceLeave, TextView tvPriceOrigin, TextView tvPriceTag, TextView tvTag, TextView tvTitle) {
        this.rootView = rootView;
        this.flR = flR;
        this.rlPay = rlPay;
        this.tvPrice = tvPrice;
        this.tvPriceLeave = tvPriceLeave;
        this.tvPriceOrigin = tvPriceOrigin;
        this.tvPriceTag = tvPriceTag;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShapeRelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemVipPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The inflater never attaches on its own
     * here because false is passed to it.
     */
    public static ItemVipPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVipPayBinding bind(View rootView) {
        // id is reassigned before each of the seven lookups. For example, if fl_r and tv_price
        // exist but tv_price_leave doesn't, control falls out with id at R.id.tv_price_leave and
        // the remaining four views are not looked up.
        int id = R.id.fl_r;
        FrameLayout flR = (FrameLayout) rootView.findViewById(R.id.fl_r);
        if (flR != null) {
            // This cast comes before any text view check, so with fl_r present, a root of the
            // wrong type throws ClassCastException before any text view is checked. id is not
            // updated because this is not a lookup.
            ShapeRelativeLayout rlPay = (ShapeRelativeLayout) rootView;
            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
            if (tvPrice != null) {
                id = R.id.tv_price_leave;
                TextView tvPriceLeave = (TextView) rootView.findViewById(R.id.tv_price_leave);
                if (tvPriceLeave != null) {
                    id = R.id.tv_price_origin;
                    TextView tvPriceOrigin = (TextView) rootView.findViewById(R.id.tv_price_origin);
                    if (tvPriceOrigin != null) {
                        id = R.id.tv_price_tag;
                        TextView tvPriceTag = (TextView) rootView.findViewById(R.id.tv_price_tag);
                        if (tvPriceTag != null) {
                            id = R.id.tv_tag;
                            TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
                            if (tvTag != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    return new ItemVipPayBinding((ShapeRelativeLayout) rootView, flR, rlPay, tvPrice, tvPriceLeave, tvPriceOrigin, tvPriceTag, tvTag, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, when id names that missing view; the resource name
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
