/*
 * Binds the activity_updateinfo layout, with a RelativeLayout root, to typed references to its
 * editable fields, text views, an image view, a RecyclerView, a top bar and a button. inflate
 * builds the tree from the layout and passes the root to bind. bind looks up seventeen views by ID
 * in a fixed order and stores them in final fields. It returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first ID that was not found.
 * Callers then read or fill the views through the public fields.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityUpdateinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final EditText edDes;

  @NonNull
  public final EditText edHobby;

  @NonNull
  public final EditText edHome;

  @NonNull
  public final EditText edIncome;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edNick;

  @NonNull
  public final EditText edWork;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHeight;

  /**
   * The matching resource ID is R.id.tv_ID, so its case must stay the same in the layout for bind
   * to find it.
   */
  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityUpdateinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnSure, @NonNull EditText edDes, @NonNull EditText edHobby,
      @NonNull EditText edHome, @NonNull EditText edIncome, @NonNull EditText edName,
      @NonNull EditText edNick, @NonNull EditText edWork, @NonNull ImageFilterView ivHeader,
      @NonNull RecyclerView picRv, @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvBirth,
      @NonNull TextView tvEducation, @NonNull TextView tvHeight, @NonNull TextView tvID,
      @NonNull TextView tvSex, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.edDes = edDes;
    this.edHobby = edHobby;
    this.edHome = edHome;
    this.edIncome = edIncome;
    this.edName = edName;
    this.edNick = edNick;
    this.edWork = edWork;
    this.ivHeader = ivHeader;
    this.picRv = picRv;
    this.titleBar = titleBar;
    this.tvBirth = tvBirth;
    this.tvEducation = tvEducation;
    this.tvHeight = tvHeight;
    this.tvID = tvID;
    this.tvSex = tvSex;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which for an inflated binding is the layout root and the
    // child added to parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; parent is used
    // only to build layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_updateinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateinfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // findViewById searches rootView and all its descendants and casts the match to the declared
      // type; a view with this ID but another class throws ClassCastException instead of leading
      // to the missing-view error.
      ShapeButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // Each lookup updates id before searching, so any break leaves id on the view just searched;
      // for example, if ed_des is absent, id is R.id.ed_des, and the later lookups never run.
      id = R.id.ed_des;
      EditText edDes = rootView.findViewById(id);
      if (edDes == null) {
        break missingId;
      }

      id = R.id.ed_hobby;
      EditText edHobby = rootView.findViewById(id);
      if (edHobby == null) {
        break missingId;
      }

      id = R.id.ed_home;
      EditText edHome = rootView.findViewById(id);
      if (edHome == null) {
        break missingId;
      }

      id = R.id.ed_income;
      EditText edIncome = rootView.findViewById(id);
      if (edIncome == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_nick;
      EditText edNick = rootView.findViewById(id);
      if (edNick == null) {
        break missingId;
      }

      id = R.id.ed_work;
      EditText edWork = rootView.findViewById(id);
      if (edWork == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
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

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_ID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, and any other type throws ClassCastException.
      return new ActivityUpdateinfoBinding((RelativeLayout) rootView, btnSure, edDes, edHobby,
          edHome, edIncome, edName, edNick, edWork, ivHeader, picRv, titleBar, tvBirth,
          tvEducation, tvHeight, tvID, tvSex, tvStart);
    }
    // getResourceName gives the ID's full package:type/entry name for the message; it throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown whatever view is absent, and the message names only the first
    // ID that failed in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
