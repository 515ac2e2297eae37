/*
 * Lets the user pick topics fetched from TopicListApi and hands the choice back to the caller.
 * Each topic becomes a CheckBean in list and a tappable chip in the flex layout; tapping a chip
 * flips that bean's check flag and recolors the chip. The OK button joins the checked titles into
 * one string and returns it as the "talks" extra with RESULT_OK.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.api.TopicListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.CheckBean;
import com.lc.lianyu.databinding.ActivityTopicSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class TopicSelectActivity extends BaseActivity<ActivityTopicSelectBinding>{

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TopicSelectActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    List<CheckBean> list = new ArrayList<>();

    @Override
    protected void iniView() {

        binding.titleBar.setTitle("选择话题").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());


    }

    @Override
    public void iniData() {
        super.iniData();

        EasyHttp.post(this).api(new TopicListApi()).request(new OnHttpListener<TopicListApi.DataBean>() {
            @Override
            public void onHttpSuccess(TopicListApi.DataBean result) {
                // Cleared first so a repeated load replaces the topics rather than duplicating
                // them; each bean is built with false, its index as a string and the topic entry.
                list.clear();
                for (int i = 0; i < result.data.size(); i++) {
                    list.add(new CheckBean(false, i + "", result.data.get(i)));
                }

                setFlexData();
            }

            @Override
            public void onHttpFail(Exception e) {

            }
        });
    }

    @Override
    protected void iniClick() {

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String talks = "";

                // Example: with "a" and "c" checked out of three topics the result is "a,c,"; each
                // title is followed by a comma, and with nothing checked the extra is an empty
                // string.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).check){
                        talks = talks+ list.get(i).title+",";
                    }
                }

                Log.e("---talk",talks);

                setResult(RESULT_OK,new Intent().putExtra("talks",talks));

                finish();
            }
        });

    }

    private void setFlexData() {

        // All chips are removed before rebuilding, so each topic appears once and a chip's
        // position matches its index in list.
        binding.flex.removeAllViews();

        if (list != null) {
            //添加子View
            for (int i = 0; i < list.size(); i++) {
                View view = setChildView(list.get(i), i);
                binding.flex.addView(view);
            }
        }
    }

    private View setChildView(CheckBean item, int position) {
        View view = getLayoutInflater().inflate(R.layout.item_flex_box_layout, null, false);
        TextView tvTopic = view.findViewById(R.id.tv_topic);
        ShapeLinearLayout llS = view.findViewById(R.id.ll_s);

        tvTopic.setText("#"+item.title);

        view.setOnClickListener(v ->{
            // position is the list index captured when the chip was built; it stays valid because
            // list only changes in onHttpSuccess, which rebuilds every chip right after.
            list.get(position).check = !list.get(position).check;
            if (list.get(position).check){
                tvTopic.setTextColor(Color.WHITE);
                // A checked chip shows white text on #e183dd; an unchecked one shows grey #999999
                // text on white.
                llS.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#e183dd")).intoBackground();
            }else {
                tvTopic.setTextColor(Color.parseColor("#999999"));
                llS.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#ffffff")).intoBackground();
            }

        });

        return view;
    }
}
