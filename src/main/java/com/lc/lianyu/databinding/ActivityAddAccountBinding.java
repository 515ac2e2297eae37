/*
 * Binds the add-account form layout. inflate builds the tree from R.layout.activity_add_account
 * and passes its root to bind. bind resolves the confirm button, five EditText fields and the
 * title bar by ID. The lookups run in a fixed order and stop at the first absent view, which is
 * then named in a NullPointerException, so a returned binding never holds a null field. Callers
 * that already own an inflated root can skip inflate and call bind.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edBank;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityAddAccountBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnOk,
      @NonNull EditText edAccount, @NonNull EditText edBank, @NonNull EditText edName,
      @NonNull EditText edNum, @NonNull EditText edTel, @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edAccount = edAccount;
    this.edBank = edBank;
    this.edName = edName;
    this.edNum = edNum;
    this.edTel = edTel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use without a container; it is the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out to the shared error path below instead of repeating the throw.
    // For example, if ed_bank is absent, id equals R.id.ed_bank when the break runs, so the
    // message names that entry, and ed_name, ed_num, ed_tel and title_bar are never searched.
    missingId: {
      id = R.id.btn_ok;
      ShapeButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_account;
      EditText edAccount = rootView.findViewById(id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.ed_bank;
      EditText edBank = rootView.findViewById(id);
      if (edBank == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = rootView.findViewById(id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_tel;
      EditText edTel = rootView.findViewById(id);
      if (edTel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityAddAccountBinding((LinearLayout) rootView, btnOk, edAccount, edBank,
          edName, edNum, edTel, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching failures from bind must expect it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
