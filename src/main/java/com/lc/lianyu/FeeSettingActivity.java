/*
 * Lets the user set the coin price for three charge types, "1", "2" and "3", shown in tvWordNum,
 * tvSoundNum and tvVideoNum. iniData sends two independent requests. FeeGetApi, keyed by the id
 * stored in MMKV, fills the current prices into the labels and the three paramList slots.
 * FeeListApi fills the selectable options for each type. One OptionPicker serves all three rows: a
 * row click loads that row's options, and a pick is routed by its own type to a label and slot.
 * The confirm button requires all three slots to hold a price, then posts paramList as JSON
 * through FeeSetApi.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.FeeGetApi;
import com.lc.lianyu.api.FeeListApi;
import com.lc.lianyu.api.FeeSetApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.FBean;
import com.lc.lianyu.bean.FeeBean;
import com.lc.lianyu.databinding.ActivityFeeSetBinding;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeeSettingActivity extends BaseActivity<ActivityFeeSetBinding> {
    @Override
    protected void iniClick() {
        binding.tvWordNum.setOnClickListener(v -> {
            // Each row swaps its own options into the shared picker. If the options have not
            // loaded, the list is empty and no picker appears.
            picker.setData(wordlist);
            if (wordlist.size() > 0) {
                picker.show();
            }
        });

        binding.tvSoundNum.setOnClickListener(v -> {
            picker.setData(soundlist);
            if (soundlist.size() > 0) {
                picker.show();
            }
        });
        binding.tvVideoNum.setOnClickListener(v -> {
            picker.setData(videolist);
            if (videolist.size() > 0) {
                picker.show();
            }
        });

        binding.btnSure.setOnClickListener(v -> {
            boolean isHasAllPrice = true;   // 是否填了所有的价格
            // Every slot starts with an empty price. A type that was neither loaded from the
            // server nor picked therefore blocks submission.
            for (int i = 0; i < paramList.size(); i++) {
                if (paramList.get(i).price == null || paramList.get(i).price.isEmpty()) {
                    isHasAllPrice = false;
                    break;
                }
            }
            if (!isHasAllPrice) {
                ToastUtils.showShort("请选择价格");
                return;
            }
            Log.e("---json", new Gson().toJson(paramList));
            EasyHttp.post(this)
                    .api(new FeeSetApi(new Gson().toJson(paramList)))
                    .request(new OnHttpListener<BaseResBean>() {
                        @Override
                        public void onHttpSuccess(BaseResBean result) {
                            ToastUtils.showShort(result.message);
                            finish();
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        });

    }

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, FeeSettingActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("收费设置").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());


        // Built once and reused by all three rows.
        picker = new OptionPicker(this);
        picker.getTitleView().setText("收费设置");

        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                FeeBean bean = (FeeBean) item;
                // The title keeps the last picked option's text, so the next opening of any row
                // shows it.
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                // Routing uses the picked bean's type, not the row that opened the picker. A type
                // other than 1 to 3 changes nothing.
                if (bean.type.equals("1")) {
                    binding.tvWordNum.setText(bean.price + "个金币");
                    // The picked option object itself becomes the slot value that is later
                    // serialized.
                    paramList.set(0, bean);
                } else if (bean.type.equals("2")) {
                    binding.tvSoundNum.setText(bean.price + "个金币");
                    paramList.set(1, bean);
                } else if (bean.type.equals("3")) {
                    binding.tvVideoNum.setText(bean.price + "个金币");
                    paramList.set(2, bean);
                }
            }
        });
    }

    OptionPicker picker;
    /**
     * Slots 0, 1 and 2 hold types 1, 2 and 3. The list is fixed-size from Arrays.asList, so set
     * works but add or remove would throw UnsupportedOperationException.
     */
    List<FeeBean> paramList = Arrays.asList(new FeeBean("", ""), new FeeBean("", ""), new FeeBean("", ""));

    List<FeeBean> list = new ArrayList<>();

    List<FBean> feeTypes = new ArrayList<>();
    /**
     * Each list is replaced wholesale by FeeListApi's response and read only when a row is
     * clicked, so a late response takes effect on the next click.
     */
    List<FeeBean> wordlist = new ArrayList<>();
    List<FeeBean> soundlist = new ArrayList<>();
    List<FeeBean> videolist = new ArrayList<>();


    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new FeeGetApi(MMKV.defaultMMKV().getString("id", "")))
                .request(new OnHttpListener<FeeGetApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(FeeGetApi.DataBean result) {
                        list = result.data;

                        if (list.size() == 0) {
                            return;
                        }
                        // When the server returns several entries of one type, the last one wins
                        // for both the label and the slot.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).type.equals("1")) {
                                binding.tvWordNum.setText(list.get(i).price + "个金币");
                                // Stores a new bean holding only the type and price rather than
                                // the server object.
                                paramList.set(0, new FeeBean("1", list.get(i).price));
                            }

                            if (list.get(i).type.equals("2")) {
                                binding.tvSoundNum.setText(list.get(i).price + "个金币");
                                paramList.set(1, new FeeBean("2", list.get(i).price));
                            }

                            if (list.get(i).type.equals("3")) {
                                binding.tvVideoNum.setText(list.get(i).price + "个金币");
                                paramList.set(2, new FeeBean("3", list.get(i).price));
                            }
                        }
                    }

                    // A failed load is silent, leaving the labels at their layout text and the
                    // slots empty.
                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });

        //查看价格
        EasyHttp.post(this)
                .api(new FeeListApi())
                .request(new OnHttpListener<FeeListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(FeeListApi.DataBean result) {
                        feeTypes = result.data;
                        for (int i = 0; i < feeTypes.size(); i++) {
                            if (feeTypes.get(i).type.equals("1")) {
                                wordlist = feeTypes.get(i).list;
                            }
                            if (feeTypes.get(i).type.equals("2")) {
                                soundlist = feeTypes.get(i).list;
                            }
                            if (feeTypes.get(i).type.equals("3")) {
                                videolist = feeTypes.get(i).list;
                            }
                        }

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // On failure the option lists stay empty, so row clicks open nothing.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}
