/*
 * Holds typed references to the home tab layout under a LinearLayout root. The views are a Banner,
 * a greeting image, two match entries, a search entry, a SmartRefreshLayout and a RecyclerView.
 * The inflate overloads create the root and pass it to bind. bind finds the seven children in a
 * fixed order and constructs the binding only when every one is present. A missing view stops the
 * lookup at once and throws a NullPointerException that carries that id's resource name, so a
 * maintainer can see which id the layout lacks.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Typed references to the views of R.layout.fragment_home, the home tab.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivHello;

  /**
   * The two match entries are separate LinearLayouts with their own ids, so each can take its own
   * click handler.
   */
  @NonNull
  public final LinearLayout llMatch1;

  @NonNull
  public final LinearLayout llMatch2;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * pull is the SmartRefreshLayout; the rv list is looked up separately, even though it may sit
   * inside it in the layout.
   */
  @NonNull
  public final SmartRefreshLayout pull;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so bind is the only way to get an instance, and all seven references are then
   * non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull ImageView ivHello, @NonNull LinearLayout llMatch1, @NonNull LinearLayout llMatch2, @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout pull, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivHello = ivHello;
    this.llMatch1 = llMatch1;
    this.llMatch2 = llMatch2;
    this.llSearch = llSearch;
    this.pull = pull;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and calls addView itself, so bind always receives the fragment
    // layout's root; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and stop at the first null; if both ll_match_1 and pull are
    // missing, the error names ll_match_1.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_hello;
      ImageView ivHello = rootView.findViewById(id);
      if (ivHello == null) {
        break missingId;
      }

      id = R.id.ll_match_1;
      LinearLayout llMatch1 = rootView.findViewById(id);
      if (llMatch1 == null) {
        break missingId;
      }

      id = R.id.ll_match_2;
      LinearLayout llMatch2 = rootView.findViewById(id);
      if (llMatch2 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pull;
      SmartRefreshLayout pull = rootView.findViewById(id);
      if (pull == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, ivHello, llMatch1, llMatch2, llSearch, pull, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
