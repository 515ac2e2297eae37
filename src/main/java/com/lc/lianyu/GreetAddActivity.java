/*
 * Creates or edits a greeting phrase and posts it with GreetAddApi. Started with a GreetBean
 * extra, the screen is in edit mode: the title says edit, the bean's title fills the input, and
 * its p_id goes with the request. Without the extra, the freshly constructed bean is kept and its
 * p_id is sent unchanged. A text watcher keeps a character counter in step with the input.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.GreetAddApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.GreetBean;
import com.lc.lianyu.databinding.ActivityGreetAddBinding;
import com.lc.lianyu.util.Util;

import java.util.List;

public class GreetAddActivity extends BaseActivity<ActivityGreetAddBinding> {
    
    BaseQuickAdapter<String, QuickViewHolder> adapter;
    List<String>list = Util.numberList(9);
    GreetBean bean = new GreetBean();

    @Override
    protected void iniClick() {
        binding.btnOk.setOnClickListener(view -> {
            // Blank input is refused with the hint as the prompt. Otherwise a success toast is
            // followed by finish, and GreetListActivity, which reloads in onResume, then shows the
            // change.
            if (binding.edContent.getText().toString().isEmpty()){
                ToastUtils.showShort(binding.edContent.getHint().toString());
                return;
            }
            EasyHttp.post(this).api(new GreetAddApi(binding.edContent.getText().toString(),bean == null ? "" : bean.p_id)).request(new OnHttpListener<HttpData<String>>() {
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
     * A null bean stores a null extra, which iniView reads back as null and treats as add mode.
     */
    public static void start(Context context, GreetBean bean){
        Intent intent = new Intent(context, GreetAddActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back,R.id.tv_name).setOnClickListener(view -> finish());

        // The extra decides both the title and whether the input is prefilled, so it is checked
        // before either is set.
        if (getIntent().getSerializableExtra("bean") != null){
            bean = (GreetBean) getIntent().getSerializableExtra("bean");
            binding.titleBar.setTitle("编辑打招呼语").setTypeface(Typeface.DEFAULT_BOLD);
            binding.edContent.setText(bean.p_title);
        }else {
            binding.titleBar.setTitle("新增打招呼语").setTypeface(Typeface.DEFAULT_BOLD);
        }

        binding.edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 20, for example "7/20" after seven characters;
                // this code only displays the 20 and does not shorten the text.
                binding.tvNum.setText(binding.edContent.getText().toString().length() + "/20");
            }
        });
    }
}
