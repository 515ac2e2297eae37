/*
 * Wraps the activity_my_shouyi layout and keeps typed references to nine of its views, so callers
 * do not have to look them up again. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required view by ID in a fixed order. It either returns a fully populated
 * instance or throws at the first ID it cannot find. Every field is final and is set once in the
 * private constructor, so bind is the only way to get an instance.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyShouyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final FrameLayout ll1;

  @NonNull
  public final FrameLayout ll2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so every instance comes from bind after all nine lookups have returned non-null
   * views.
   */
  private ActivityMyShouyiBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout fresh,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull FrameLayout ll1,
      @NonNull FrameLayout ll2, @NonNull RecyclerView rv, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.fresh = fresh;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShouyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShouyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below only on request, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_shouyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShouyiBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so that after a break the error message can name the
    // view that was not found.
    int id;
    // Any break leaves this block and skips the constructor call. Only passing all nine null
    // checks reaches the return.
    missingId: {
      id = R.id.fresh;
      SmartRefreshLayout fresh = rootView.findViewById(id);
      if (fresh == null) {
        break missingId;
      }

      id = R.id.line_1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      ImageView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      FrameLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      FrameLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new ActivityMyShouyiBinding((LinearLayout) rootView, fresh, line1, line2, ll1, ll2, rv,
          titleBar, tv1, tv2);
    }
    // Resolves the failing numeric ID into its resource name, in package:type/entry form, so the
    // exception names the layout element instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
