/*
 * Shows a paged, pull-to-refresh list of posts: the current user's own posts, or posts filtered by
 * a member id or topic passed in. start() packs both strings as extras. iniView builds the title,
 * the row adapter and the refresh listeners, and iniData uses the same extras to choose between
 * MyDongListApi and DongListApi. Refresh and load-more only set page and call iniData; the
 * response then updates curPage and lastPage and either replaces list (page 1) or appends to it.
 * Each row binds the avatar, text with coloured topics and links, a picture grid or video player,
 * and a delete action confirmed in a dialog before DelDongApi is posted.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.DelDongApi;
import com.lc.lianyu.api.DongListApi;
import com.lc.lianyu.api.MyDongListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.DongBean;
import com.lc.lianyu.databinding.ActivityMyDonglistBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.util.GlideEngine;
import com.lc.lianyu.util.Util;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class MyDongListActivity extends BaseActivity<ActivityMyDonglistBinding> {


    /**
     * Built in iniView and shared with the HTTP callbacks, the delete handler and the refresh
     * listener, which all act on it.
     */
    BaseQuickAdapter<DongBean, QuickViewHolder> adapter;

    /**
     * The object last handed to submitList; page-1 responses replace this reference and later
     * pages append to it in place.
     */
    List<DongBean> list = new ArrayList<>();
    /**
     * Page number sent with the next request; refresh sets it to 1 and load-more sets it to
     * curPage + 1.
     */
    int page = 1;
    /**
     * last_page from the latest response; load-more stops once curPage equals it.
     */
    int lastPage = 1;
    /**
     * current_page from the latest response. It starts at 0 so that it differs from lastPage's 1,
     * which lets a load-more before any response ask for page 1.
     */
    int curPage = 0;

    /**
     * Both id and talk must be non-null, because iniView and iniData call isEmpty() on them;
     * passing empty strings for both opens the user's own posts.
     */
    public static void start(Context context, String id, String talk) {
        Intent intent = new Intent(context, MyDongListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("talk", talk);
        context.startActivity(intent);
    }

    @Override
    protected void iniClick() {

    }

    /**
     * Stay empty until the end of iniView reads the saved location from MMKV; DongListApi sends
     * them as they are, so empty strings go out if nothing was saved.
     */
    public String lng = "", lat = "";

    @Override
    protected void iniView() {
        // Both extras empty give "my posts"; a member or a topic gives "more posts".
        binding.titleBar.setTitle(getIntent().getStringExtra("id").isEmpty() && getIntent().getStringExtra("talk").isEmpty() ? "我的动态" : "更多动态").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<DongBean, QuickViewHolder>() {

            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dong, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, DongBean item) {
                // The plain setText below fills this view first; the span pass then reads it back,
                // so span offsets index the displayed c_content exactly.
                TextView tv_content = holder.getView(R.id.tv_content);


                GlideEngine.createGlideEngine().loadImage(MyDongListActivity.this, item.m_img, holder.getView(R.id.iv_header), 1);
                holder.setText(R.id.tv_name, item.m_nickname)
                        .setText(R.id.tv_content, item.c_content)
                        .setText(R.id.tv_time, Util.getTimeStr(item.create_at))
                        .setText(R.id.tv_num, item.count + "")
                        .setText(R.id.tv_age, item.m_age + "岁")
                        .setText(R.id.tv_height, item.m_height + "cm")
                        .setText(R.id.tv_start, item.constellation_title)
                        .setText(R.id.tv_vip, item.level.title)
                ;
                // Only is_vip decides whether the iv_king icon is shown.
                holder.getView(R.id.iv_king).setVisibility(item.is_vip == 1 ? View.GONE : View.VISIBLE);
                //话题的动态处理
                try {
                    String content = tv_content.getText().toString();
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    // Colours every "#topic" in the content for each topic in c_talk_list. For
                    // example, with content "hi #cat is cute" and topic "cat", the split gives
                    // "hi " and "cat is cute". "cat is cute" contains "cat", so "#cat" matches at
                    // 3 and gets coloured from 3 to 7.
                    for (int j = 0; j < item.c_talk_list.size(); j++) {
                        String topic = item.c_talk_list.get(j);
                        for (int i = 0; i < content.split("#").length; i++) {
                            String piece = content.split("#")[i];
                            Log.e("---tag", topic + "//" + piece);

                            // The piece check only decides whether to search; once any piece
                            // contains topic, the matcher scans the whole content, not just that
                            // piece.
                            if (piece.contains(topic)) {
                                // Pattern.quote makes characters like "(" or "+" in the topic
                                // match literally.
                                Pattern p = Pattern.compile("#" + Pattern.quote(topic));
                                Matcher m = p.matcher(content);
                                //下面是循环标记处理
                                while (m.find()) {
                                    int start = m.start();
                                    Log.e("---s_po", start + "///" + topic);
                                    // The extra 1 covers the leading "#", which is not part of
                                    // topic.
                                    int end = start + topic.length() + 1;  //动态计算出要标记的位置和文字
                                    //用style进行标记,
                                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#e183dd")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            }
                        }
                    }
                    //这里是网址处理
                    tv_content.setAutoLinkMask(Linkify.WEB_URLS);
                    //style标记完成
                    tv_content.setText(style);
                    // The auto-link mask is set before setText(style) because TextView applies it
                    // while the text is being set, which turns web addresses in the spanned text
                    // into link spans. LinkMovementMethod then routes taps to those spans.
                    tv_content.setMovementMethod(LinkMovementMethod.getInstance());

                } catch (Exception e) {
                    // Any failure here, such as a null c_talk_list, leaves the content as the plain
                    // text set above.
                    Log.e("---", e.getMessage());
                }

                //如果是我自己的动态
                if (item.is_myself == 1) {
                    holder.getView(R.id.btn_report).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_del).setVisibility(View.GONE);
                    holder.getView(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportActivity.start(MyDongListActivity.this, item.c_id, "1");
                        }
                    });
                } else {
                    holder.getView(R.id.btn_report).setVisibility(View.GONE);
                    holder.getView(R.id.btn_del).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomDialog customDialog = new CustomDialog(MyDongListActivity.this);
                            customDialog.setText("提示", "确定要删除这条动态吗？", "取消", "确定");
                            customDialog.showPopupWindow();
                            customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                                @Override
                                public void OnSure() {
                                    // DelDongApi is posted only from OnSure. On success that item
                                    // object is removed from the adapter directly, with no reload
                                    // of the page; on failure only a toast appears.
                                    EasyHttp.post(MyDongListActivity.this).api(new DelDongApi(
                                            item.c_id
                                    )).request(new OnHttpListener<HttpData<String>>() {
                                        @Override
                                        public void onHttpSuccess(HttpData<String> result) {
                                            adapter.remove(item);
                                            ToastUtils.showShort(result.getMessage());
                                        }

                                        @Override
                                        public void onHttpFail(Exception e) {
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                    });
                                }

                                @Override
                                public void OnCancel() {

                                }
                            });

                        }
                    });
                }

                ((ImageView) holder.getView(R.id.iv_sex))
                        .setImageResource(item.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                // type 3 shows the video player and type 2 the picture grid; any other type hides
                // both.
                holder.getView(R.id.videoPlayer).setVisibility(item.type == 3 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.crv).setVisibility(item.type == 2 ? View.VISIBLE : View.GONE);
                RecyclerView crv = holder.getView(R.id.crv);
                BaseQuickAdapter<String, QuickViewHolder> picAdapter;
                // A new picture adapter replaces the old one on every bind. A recycled row
                // therefore never keeps the previous post's pictures, even when submitList is
                // skipped for an empty or null c_imgs_list.
                crv.setAdapter(picAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {

                    @Override
                    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                        return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false));
                    }

                    @Override
                    protected void onBindViewHolder(QuickViewHolder holder, int position, String url) {
                        ImageView imageView = holder.getView(R.id.iv_pic);
                        GlideEngine.createGlideEngine().loadImage(MyDongListActivity.this, url, imageView, 2);
                    }
                });
                if (item.c_imgs_list != null && item.c_imgs_list.size() > 0) {
                    picAdapter.submitList(item.c_imgs_list);
                }


                // The player's title and back button are hidden because it sits inline in a list
                // row.
                StandardGSYVideoPlayer videoPlayer = holder.getView(R.id.videoPlayer);
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // setUp runs on every bind, even when the player is hidden for non-video types;
                // c_video is appended to a fixed host prefix.
                videoPlayer.setUp("http://app.example" + item.c_video, true, "");
            }
        });
        // Submits the still-empty list, so once the empty view is enabled below, it shows until a
        // response fills the list.
        adapter.submitList(list);

        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one shown; the footer closes when the
                // response to iniData's request arrives.
                if (lastPage != curPage) {
                    // For example, after a response with current_page 2 and last_page 3, this
                    // requests page 3. Once that arrives, curPage equals lastPage and the next
                    // pull ends with no more data.
                    page = curPage + 1;
                    iniData();
                } else {
                    // No request is made on this path, so marking no-more-data is also what closes
                    // the footer.
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1, and the page-1 branch in iniData then replaces the
                // list instead of appending. The header closes when the response arrives.
                page = 1;

                iniData();
            }
        });
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.layout_empty);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DongBean>() {
            @Override
            public void onClick(BaseQuickAdapter<DongBean, ?> adapter, View v, int position) {
                //启动帖子详情页
                DongDetailActivity.start(MyDongListActivity.this, list.get(position).c_id);

            }
        });
        lng = MMKV.defaultMMKV().getString("lng", "");
        lat = MMKV.defaultMMKV().getString("lat", "");
    }

    /**
     * Chooses the endpoint with the same empty-extras test as the title: MyDongListApi for the
     * user's own posts, or else DongListApi filtered by talk and id and sent with the saved
     * location. Both ask for 10 items per page.
     */
    @Override
    public void iniData() {
        super.iniData();
        //如果是从我的页面可以查看我的动态列表
        if (getIntent().getStringExtra("id").isEmpty()
                && getIntent().getStringExtra("talk").isEmpty()) {
            EasyHttp.post(this).api(new MyDongListApi("" + page, "10")
            ).request(new OnHttpListener<MyDongListApi.DataBean>() {
                @Override
                public void onHttpSuccess(MyDongListApi.DataBean result) {
                    lastPage = result.data.last_page;
                    curPage = result.data.current_page;
                    // This branch copies the returned page back into page; the DongListApi branch
                    // keeps the page it sent.
                    page = curPage;
                    // Page 1 replaces the list reference and resubmits it, which drops earlier
                    // pages. Later pages append to the same object, and notifyDataSetChanged
                    // redraws the rows.
                    if (page == 1) {
                        list = result.data.data;
                        adapter.submitList(list);

                    } else {
                        list.addAll(result.data.data);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onHttpFail(Exception e) {
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onHttpEnd(Call call) {
                    // onHttpEnd runs after both success and failure, so the header and footer
                    // close whichever gesture started the request.
                    binding.fresh.finishRefresh();
                    binding.fresh.finishLoadMore();
                }
            });
        } else {
            // talk and id go straight from the extras, and either one may be an empty string.
            EasyHttp.post(this).api(new DongListApi("3", "",
                    getIntent().getStringExtra("talk"),
                    getIntent().getStringExtra("id"),
                    lng,
                    lat,
                    "" + page, "10")
            ).request(new OnHttpListener<DongListApi.DataBean>() {
                @Override
                public void onHttpSuccess(DongListApi.DataBean result) {
                    lastPage = result.data.last_page;
                    curPage = result.data.current_page;
                    // Here page is still the page that was requested, because this branch does not
                    // overwrite it from the response.
                    if (page == 1) {
                        list = result.data.data;
                        adapter.submitList(list);

                    } else {
                        list.addAll(result.data.data);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onHttpFail(Exception e) {
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onHttpEnd(Call call) {
                    binding.fresh.finishRefresh();
                    binding.fresh.finishLoadMore();
                }
            });
        }

    }
}
