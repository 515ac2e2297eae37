/*
 * Binds the detail-screen layout R.layout.activity_dong_detail. Besides plain views, it holds a
 * nested ItemDongBinding built from an included sub-layout, together with a comment EditText, a
 * refresh container wrapping a RecyclerView, the title bar and a count label. inflate creates the
 * tree and passes its root to bind. bind resolves each part by ID in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first absent ID.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDongDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemDongBinding dongLl;

  @NonNull
  public final EditText edEva;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvEvaNum;

  /**
   * Private constructor; bind supplies arguments already checked for null, including the nested
   * binding.
   */
  private ActivityDongDetailBinding(@NonNull LinearLayout rootView, @NonNull ItemDongBinding dongLl,
      @NonNull EditText edEva, @NonNull SmartRefreshLayout fresh, @NonNull RecyclerView rv,
      @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvEvaNum) {
    this.rootView = rootView;
    this.dongLl = dongLl;
    this.edEva = edEva;
    this.fresh = fresh;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvEvaNum = tvEvaNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs;
    // attaching happens just below if asked.
    View root = inflater.inflate(R.layout.activity_dong_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDongDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dong_ll;
      // The include is first found as a plain View, because only its root is visible by ID from
      // here.
      View dongLl = rootView.findViewById(id);
      if (dongLl == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups. If
      // a later lookup fails, this work is discarded with the thrown exception.
      ItemDongBinding binding_dongLl = ItemDongBinding.bind(dongLl);

      id = R.id.ed_eva;
      EditText edEva = rootView.findViewById(id);
      if (edEva == null) {
        break missingId;
      }

      id = R.id.fresh;
      SmartRefreshLayout fresh = rootView.findViewById(id);
      if (fresh == null) {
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

      id = R.id.tv_eva_num;
      TextView tvEvaNum = rootView.findViewById(id);
      if (tvEvaNum == null) {
        break missingId;
      }

      // The nested binding, not the raw view found for dong_ll, is what the dongLl field stores.
      return new ActivityDongDetailBinding((LinearLayout) rootView, binding_dongLl, edEva, fresh,
          rv, titleBar, tvEvaNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing ID from this method's own lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
