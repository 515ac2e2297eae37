/*
 * Shows a paged feed of posts with a two-tab filter, hashtag links, picture grids, video players,
 * per-post report or delete actions and an unread-notice badge. iniView wires up the tab list, the
 * feed adapter and the refresh layout, and iniData posts the feed request for the current page and
 * filter together with a notice-count request. The fields page, curPage, lastPage and is_attention
 * are shared by the tab click, the refresh listener and the response handler. Callers set page,
 * and reset the no-more-data footer when restarting, before calling iniData; the response then
 * stores the current and last page. onResume and onHiddenChanged (when shown) restart from page 1.
 */
package com.lc.lianyu.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.lc.lianyu.DongDetailActivity;
import com.lc.lianyu.DongNoticeActivity;
import com.lc.lianyu.LoginActivity;
import com.lc.lianyu.MyDongListActivity;
import com.lc.lianyu.OutDongActivity;
import com.lc.lianyu.R;
import com.lc.lianyu.ReportActivity;
import com.lc.lianyu.UserInfoActivity;
import com.lc.lianyu.api.DelDongApi;
import com.lc.lianyu.api.DongListApi;
import com.lc.lianyu.api.NoticeNumApi;
import com.lc.lianyu.base.BaseFragment;
import com.lc.lianyu.bean.CheckBean;
import com.lc.lianyu.bean.DongBean;
import com.lc.lianyu.bean.EventDongNum;
import com.lc.lianyu.databinding.FragmentTwoBinding;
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

import org.greenrobot.eventbus.EventBus;

public class SecondFragment extends BaseFragment<FragmentTwoBinding> {

    BaseQuickAdapter<DongBean, QuickViewHolder> adapter;
    List<DongBean> list = new ArrayList<>();

    BaseQuickAdapter<CheckBean, QuickViewHolder> tagAdapter;
    /**
     * The first tab has id "" and starts checked; the second has id "1". The checked tab's id
     * becomes is_attention, which is sent with the feed request. List.of gives a fixed-size list,
     * so only the check flags of its elements are changed.
     */
    List<CheckBean> tags = List.of(new CheckBean(true, "", "动态"), new CheckBean(false, "1", "关注"));

    /**
     * Starts as "3" and is overwritten in iniData only when the stored sex is 1 or 2. Once mapped,
     * it keeps that value on later calls if the stored sex becomes something else.
     */
    String sex = "3";

    /**
     * Read only once, in iniView, and stay empty strings when nothing is stored under "lng" or
     * "lat".
     */
    String lng = "";
    String lat = "";

    /**
     * page is the page the next request asks for. curPage and lastPage come from the latest
     * response, and onLoadMore compares them to decide whether another page exists.
     */
    int page = 1;
    int lastPage = 1;
    int curPage = 1;

    /**
     * Empty at start, matching the first tab's id so the first request agrees with the checked
     * tab.
     */
    String is_attention = "";

    @Override
    public void iniView() {
        super.iniView();
        lng = MMKV.defaultMMKV().getString("lng", "");
        lat = MMKV.defaultMMKV().getString("lat", "");

        binding.btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token sends the user to the login screen and returns before the posting
                // screen opens.
                if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                    LoginActivity.start(getActivity(), "");
                    return;
                }

                OutDongActivity.start(getContext(), "");
            }
        });

        binding.ivRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DongNoticeActivity.start(getActivity(), "");
            }
        });


        // A checked tab shows its underline at full opacity with bold dark text. Unchecked tabs
        // set the underline's alpha to 0, so it still takes layout space and the tab row does not
        // shift when the selection changes.
        binding.tagRv.setAdapter(tagAdapter = new BaseQuickAdapter<CheckBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_rv, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, CheckBean item) {
                if (item.check) {
                    holder.getView(R.id.line_ll).setAlpha(1);
                    ((TextView) holder.getView(R.id.tv_tag)).setTextColor(Color.parseColor("#222222"));
                    ((TextView) holder.getView(R.id.tv_tag)).setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    holder.getView(R.id.line_ll).setAlpha(0);
                    ((TextView) holder.getView(R.id.tv_tag)).setTextColor(Color.parseColor("#aaaaaa"));
                    ((TextView) holder.getView(R.id.tv_tag)).setTypeface(Typeface.DEFAULT);
                }
                holder.setText(R.id.tv_tag, item.title);
            }
        });
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CheckBean>() {
            @Override
            public void onClick(BaseQuickAdapter<CheckBean, ?> adapter, View view, int position) {
                // Keeps single selection: every flag is cleared, then the tapped one is set, and
                // notifyDataSetChanged redraws both tabs. Switching filters restarts at page 1 and
                // resets the footer so load-more works again after an earlier end of data.
                for (int i = 0; i < tags.size(); i++) {
                    tags.get(i).check = false;
                }
                tags.get(position).check = true;
                tagAdapter.notifyDataSetChanged();
                is_attention = tags.get(position).id;
                page = 1;
                binding.refresh.resetNoMoreData();
                iniData();

            }
        });
        tagAdapter.submitList(tags);


        // Click listeners and visibility are set again on every bind because row holders are
        // recycled between posts.
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<DongBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dong, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, DongBean item) {
                TextView tv_content = holder.getView(R.id.tv_content);

                holder.getView(R.id.iv_notice).setOnClickListener(v -> {
                    DongNoticeActivity.start(getContext(),"");
                });

                // Loads the author's avatar; tapping it opens that author's profile by m_id.
                GlideEngine.createGlideEngine().loadImage(getActivity(), item.m_img, holder.getView(R.id.iv_header), 1);
                holder.getView(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoActivity.start(getActivity(), item.m_id);
                    }
                });


                holder.getView(R.id.iv_king).setVisibility(item.is_vip == 1 ? View.GONE : View.VISIBLE);
                // tv_content receives the raw c_content here. The hashtag block below reads it
                // back from the view as the source text for its spans.
                holder.setText(R.id.tv_name, item.m_nickname).setText(R.id.tv_content, item.c_content).setText(R.id.tv_time, Util.getTimeStr(item.create_at)).setText(R.id.tv_num, item.count + "").setText(R.id.tv_age, item.m_age + "岁").setText(R.id.tv_height, item.m_height + "cm").setText(R.id.tv_start, item.constellation_title).setText(R.id.tv_vip, item.level.title);
                ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(item.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);

                // Turn every "#topic" in the content into a coloured link to that topic's list
                try {
                    String content = tv_content.getText().toString();

                    SpannableStringBuilder spannable = new SpannableStringBuilder(content);

                    for (int i =0;i<item.c_talk_list.size();i++){
                        String tag = item.c_talk_list.get(i);
                        String[] pieces = content.split("#");
                        for (int j=0;j<pieces.length;j++){

                            Log.e("---tag",tag+"//"+pieces[j]);

                            // pieces holds the text between '#' signs, including any text before
                            // the first one. The piece after "#tag" contains the tag, whatever
                            // words follow it, so it starts the search.
                            if (pieces[j].contains(tag)){
                                // Pattern.quote makes characters such as '.' or '+' in a tag match
                                // literally, and the '#' prefix limits matches to hashtag
                                // occurrences rather than plain words.
                                Pattern tagPattern = Pattern.compile("#"+Pattern.quote(tag));
                                Matcher m = tagPattern.matcher(content);
                                while (m.find()) {
                                    int s_po = m.start();

                                    Log.e("---s_po",s_po+"///"+tag);

                                    // The span covers the '#' plus the tag. For example, "#run"
                                    // found at s_po 4 gives e_po 4+3+1 = 8, which spans characters
                                    // 4 to 7.
                                    int e_po = s_po + tag.length()+1;

                                    // Each span captures its own tag, so a tap opens the post list
                                    // for that topic.
                                    spannable.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            MyDongListActivity.start(getActivity(),"",tag);
                                        }
                                    }, s_po, e_po, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#e183dd")),
                                            s_po, e_po,
                                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                }
                            }
                        }
                    }

                    // The mask is set before setText, so the text set next is also scanned for web
                    // URLs.
                    tv_content.setAutoLinkMask(Linkify.WEB_URLS);
                    tv_content.setText(spannable);

                    // Without LinkMovementMethod, taps would not reach the ClickableSpans.
                    tv_content.setMovementMethod(LinkMovementMethod.getInstance());

                }catch (Exception e){
                    // If span building throws, the view keeps the plain content already set by the
                    // setText chain above.
                    Log.e("---",e.getMessage());
                }


                // is_myself decides which of the report and delete buttons is shown. Only one is
                // visible, and its click listener is attached for this bind.
                if (item.is_myself == 1) {
                    holder.getView(R.id.btn_report).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_del).setVisibility(View.GONE);

                    holder.getView(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportActivity.start(getActivity(),item.c_id,"1");
                        }
                    });
                } else {
                    holder.getView(R.id.btn_report).setVisibility(View.GONE);
                    holder.getView(R.id.btn_del).setVisibility(View.VISIBLE);

                    holder.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting asks for confirmation first. OnSure posts DelDongApi with
                            // the post's c_id; on success the post is removed from the adapter and
                            // the server message is shown, on failure the exception message is
                            // shown, and cancelling does nothing.
                            CustomDialog confirmDialog = new CustomDialog(getActivity());
                            confirmDialog.setText("提示", "确定要删除这条动态吗？", "取消", "确定");
                            confirmDialog.showPopupWindow();
                            confirmDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                                @Override
                                public void OnSure() {

                                    EasyHttp.post(getActivity()).api(new DelDongApi(item.c_id)).request(new OnHttpListener<HttpData<String>>() {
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

                ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(item.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                // Type 3 shows the video player and type 2 shows the picture grid; any other type
                // hides both.
                holder.getView(R.id.videoPlayer).setVisibility(item.type == 3 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.crv).setVisibility(item.type == 2 ? View.VISIBLE : View.GONE);

                RecyclerView crv = holder.getView(R.id.crv);
                // A new picture adapter is built on every bind, so a recycled row never keeps the
                // previous post's pictures.
                BaseQuickAdapter<String, QuickViewHolder> picAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {
                    @Override
                    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                        return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false));
                    }

                    @Override
                    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
                        ImageView iv_pic = holder.getView(R.id.iv_pic);
                        GlideEngine.createGlideEngine().loadImage(getActivity(), item, iv_pic, 2);
                    }
                };
                crv.setAdapter(picAdapter);
                // With a null or empty list, the grid keeps the new empty adapter and no tap
                // listener is set.
                if (item.c_imgs_list != null) {
                    if (item.c_imgs_list.size() > 0) {
                        picAdapter.submitList(item.c_imgs_list);
                        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
                            @Override
                            public void onClick(BaseQuickAdapter<String, ?> adapter, View view, int position) {
                                // Opens the image viewer on the full list, starting at the tapped
                                // picture.
                                Util.BigImageview(item.c_imgs_list, getActivity(), position);
                            }
                        });
                    }
                }
                // The player is configured on every bind, even when hidden: no title, back button,
                // drag-progress text or Wi-Fi prompt. The true argument to setUp asks
                // GSYVideoPlayer to cache the video while it plays.
                StandardGSYVideoPlayer videoPlayer = holder.getView(R.id.videoPlayer);
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                videoPlayer.setShowDragProgressTextOnSeekBar(false);
                videoPlayer.setNeedShowWifiTip(false);
                videoPlayer.setUp("http://app.example" + item.c_video, true, "");

            }
        });
        // A tap anywhere else on a row opens the detail screen for the post at that position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DongBean>() {
            @Override
            public void onClick(BaseQuickAdapter<DongBean, ?> adapter, View view, int position) {
                DongDetailActivity.start(getActivity(), adapter.getItem(position).c_id);
            }
        });

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More data exists while curPage differs from lastPage, both taken from the latest
                // response; last_page 3 with current_page 3 ends loading.
                // The next page follows the last one shown; the footer closes when the feed arrives.
                if(lastPage!=curPage){
                    page=curPage+1;
                    iniData();
                }else{
                    binding.refresh.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page; the header closes when
                // the feed arrives.
                page=1;
                iniData();
            }
        });

    }

    @Override
    public void iniData() {
        super.iniData();
        // The stored sex is mapped to the value sent in the request: 1 becomes "2" and 2 becomes
        // "1". Any other stored value leaves the field unchanged.
        if (MMKV.defaultMMKV().getInt("sex", 0) == 1) {
            sex = "2";
        } else if (MMKV.defaultMMKV().getInt("sex", 0) == 2) {
            sex = "1";
        }
        // Sends the sex, the tab filter, two empty arguments, the stored coordinates, the
        // requested page and a page size of "10".
        EasyHttp.post(getActivity()).api(new DongListApi(sex, is_attention, "", "", lng, lat, "" + page, "10")).request(new OnHttpListener<DongListApi.DataBean>() {
            @Override
            public void onHttpSuccess(DongListApi.DataBean result) {
                // These values drive onLoadMore; for example, current_page 2 with last_page 5 lets
                // the next load-more request page 3.
                lastPage = result.data.last_page;
                curPage = result.data.current_page;
                // Page 1 replaces the list with the response's list and submits it. Later pages
                // are appended to that submitted list, and the whole adapter is redrawn.
                if (page==1){
                    list=result.data.data;
                    adapter.submitList(list);
                }else{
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
                // onHttpEnd runs after both success and failure, so closing the header and footer
                // here keeps neither spinning after a failed request.
                binding.refresh.finishRefresh();
                binding.refresh.finishLoadMore();
            }
        });

        EasyHttp.post(getActivity()).api(new NoticeNumApi()).request(new OnHttpListener<NoticeNumApi.DataBean>() {
            @Override
            public void onHttpSuccess(NoticeNumApi.DataBean result) {
                // The badge update waits for the bell icon's next layout pass, and the listener
                // removes itself so it runs once per response.
                binding.ivRing.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.ivRing.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int count = result.data.count;
                        // A count of 0 hides the badge, 5 shows "5" at size 9, and 150 shows "99+"
                        // at the smaller size 6 to fit.
                        if (count > 0) {
                            binding.btnNum.setVisibility(View.VISIBLE);
                            if (count > 99) {
                                binding.btnNum.setTextSize(6);
                                binding.btnNum.setText("99+");
                            } else {
                                binding.btnNum.setTextSize(9);
                                binding.btnNum.setText(count + "");
                            }
                        } else {
                            binding.btnNum.setVisibility(View.GONE);
                        }
                    }
                });
                // An EventDongNum is posted after every successful count request, whether or not
                // the count is zero.
                EventBus.getDefault().post(new EventDongNum());
            }

            // On failure the badge keeps whatever state it already had.
            @Override
            public void onHttpFail(Exception e) {

            }
        });


    }

    @Override
    public void iniClick() {
        super.iniClick();
        // Applies the same login gate as btnOut before opening the posting screen.
        binding.outIv.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
                return;
            }

            OutDongActivity.start(getContext(), "");
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the feed from its first page and the badge count every time the fragment resumes.
        page = 1;
        // Resetting the footer lets load-more work again even if the previous session reached the
        // last page.
        binding.refresh.resetNoMoreData();
        iniData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("--two hidden", hidden+"//");
        // Reloads only when the fragment becomes visible again; hiding it triggers no request.
        if (!hidden) {
            page = 1;
            binding.refresh.resetNoMoreData();
            iniData();
        }
    }

}
