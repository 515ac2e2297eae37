/*
 * Holds typed references to the child views of the activity_userinfo layout, so callers reach them
 * without further lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up all eighteen child views by ID in a fixed order and constructs the binding only
 * when every one is found. The first absent view stops the lookup and is reported by its resource
 * name in a NullPointerException. The root must be a RelativeLayout, since bind casts it before
 * construction, and getRoot returns that same view.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null once construction finishes, because bind only
   * calls the constructor after every lookup has succeeded.
   */
  @NonNull
  public final ShapeButton btnChat;

  @NonNull
  public final ShapeButton btnFocus;

  @NonNull
  public final RecyclerView dongRv;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageFilterView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llMoreDong;

  @NonNull
  public final ShapeLinearLayout llVip;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so an instance can only come from inflate or bind, and every argument has already
   * been found in the layout.
   */
  private ActivityUserinfoBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnChat,
      @NonNull ShapeButton btnFocus, @NonNull RecyclerView dongRv,
      @NonNull ImageFilterView ivHeader, @NonNull ImageView ivImg, @NonNull ImageFilterView ivSex,
      @NonNull ImageView ivVip, @NonNull LinearLayout llMoreDong, @NonNull ShapeLinearLayout llVip,
      @NonNull RecyclerView picRv, @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvAge,
      @NonNull TextView tvContent, @NonNull TextView tvDes, @NonNull TextView tvHeight,
      @NonNull TextView tvNick, @NonNull TextView tvStart, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnFocus = btnFocus;
    this.dongRv = dongRv;
    this.ivHeader = ivHeader;
    this.ivImg = ivImg;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llMoreDong = llMoreDong;
    this.llVip = llVip;
    this.picRv = picRv;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvHeight = tvHeight;
    this.tvNick = tvNick;
    this.tvStart = tvStart;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping construction and falling
    // through to the error path with id still set to the missing view's ID.
    missingId: {
      id = R.id.btn_chat;
      ShapeButton btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_focus;
      ShapeButton btnFocus = rootView.findViewById(id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.dong_rv;
      RecyclerView dongRv = rootView.findViewById(id);
      if (dongRv == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageFilterView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_more_dong;
      LinearLayout llMoreDong = rootView.findViewById(id);
      if (llMoreDong == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      ShapeLinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.pic_rv;
      RecyclerView picRv = rootView.findViewById(id);
      if (picRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityUserinfoBinding((RelativeLayout) rootView, btnChat, btnFocus, dongRv,
          ivHeader, ivImg, ivSex, ivVip, llMoreDong, llVip, picRv, titleBar, tvAge, tvContent,
          tvDes, tvHeight, tvNick, tvStart, tvVip);
    }
    // getResourceName turns the numeric ID into a package:type/name string, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
