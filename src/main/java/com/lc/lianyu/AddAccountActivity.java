/*
 * Creates or edits an account entry. When the activity is started with an AccountBean extra, it
 * fills the name and alipay_num fields and titles itself for editing. Otherwise it keeps a freshly
 * constructed bean and titles itself for adding. The confirm button checks that both fields are
 * filled, then posts AccountAddApi with the bean's wa_id and the two typed values. On success it
 * shows the server message and closes; on failure it shows the exception message and stays open.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.AccountAddApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.AccountBean;
import com.lc.lianyu.databinding.ActivityAddAccountBinding;
import com.lc.lianyu.util.Util;

import java.util.List;

public class AddAccountActivity extends BaseActivity<ActivityAddAccountBinding> {
    List<String> list = Util.numberList(9);
    BaseQuickAdapter<String, QuickViewHolder> adapter;
    int type = 1;
    /**
     * Default bean for add mode. iniView replaces it with the passed bean when editing, and its
     * wa_id is what gets sent on submit.
     */
    AccountBean bean = new AccountBean();


    @Override
    protected void iniClick() {
        binding.btnOk.setOnClickListener(v -> {
            // The name is checked before the account, so with both empty only the name hint shows.
            // Each field's hint text doubles as its error toast.
            if (binding.edName.getText().toString().isEmpty()) {
                ToastUtils.showShort(binding.edName.getHint().toString());
                return;
            }
            if (binding.edAccount.getText().toString().isEmpty()) {
                ToastUtils.showShort(binding.edAccount.getHint().toString());
                return;
            }
            // The values come from the edit fields, not from the bean's name and alipay_num. The
            // bean only supplies wa_id, so an edit updates that id with whatever the user typed.
            EasyHttp.post(this).api(new AccountAddApi(bean == null ? "" : bean.wa_id, binding.edName.getText().toString(), binding.edAccount.getText().toString())).request(new OnHttpListener<HttpData<String>>() {
                @Override
                public void onHttpSuccess(HttpData<String> result) {
                    ToastUtils.showShort(result.getMessage());
                    finish();
                }

                @Override
                public void onHttpFail(Exception e) {
                    ToastUtils.showShort(e.getMessage());
                }
            });
        });
    }

    /**
     * The bean travels as a Serializable extra. Passing null opens the screen in add mode because
     * iniView then finds no extra.
     */
    public static void start(Context context, AccountBean bean) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }


    @Override
    protected void iniView() {
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> {
            finish();
        });
        // A non-null extra is deserialized and replaces the default bean, and the form is
        // prefilled from it. Later edits to the form do not change the bean.
        if (getIntent().getSerializableExtra("bean") != null) {
            bean = (AccountBean) getIntent().getSerializableExtra("bean");
            binding.titleBar.setTitle("编辑账户").setTypeface(Typeface.DEFAULT_BOLD);
            binding.edName.setText(bean.name);
            binding.edAccount.setText(bean.alipay_num);
        } else {
            binding.titleBar.setTitle("添加账户").setTypeface(Typeface.DEFAULT_BOLD);
        }

    }


}
