/*
 * Shows one post with its author, text, clickable #tags, images or video, and a paged list of
 * comments, each with nested replies. It also lets the user post a comment or reply and delete
 * entries the server marks as deletable. iniView builds the picture, comment and per-row reply
 * adapters once and wires the tap handlers. iniData then fetches the post detail and, through
 * requestEvaList, the comment page held in page; the two requests run side by side. Tapping a
 * comment or reply stores its cm_id in evaId, and the keyboard's send action posts through
 * requestEva. Posting, deleting and load-more all share page, curPage and lastPage, and every
 * request reads the post id from the "id" extra set by start.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.DongDetApi;
import com.lc.lianyu.api.EvaApi;
import com.lc.lianyu.api.EvaDelApi;
import com.lc.lianyu.api.EvaListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.CEvaBean;
import com.lc.lianyu.bean.DongBean;
import com.lc.lianyu.bean.EvaBean;
import com.lc.lianyu.databinding.ActivityDongDetailBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.util.GlideEngine;
import com.lc.lianyu.util.Util;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Screen for a single post. The rows are bound by anonymous adapters that write back into the
 * fields below.
 */
public class DongDetailActivity extends BaseActivity<ActivityDongDetailBinding> {
    /**
     * Adapter for top-level comments. Each of its rows builds its own adapter for that comment's
     * replies.
     */
    BaseQuickAdapter<EvaBean, QuickViewHolder> adapter;
    BaseQuickAdapter<String, QuickViewHolder> evaAdapter;
    BaseQuickAdapter<String, QuickViewHolder> picAdapter;
    /**
     * Comments currently shown. Page 1 replaces this reference with the response's list, and later
     * pages append into that same list.
     */
    List<EvaBean> list = new ArrayList<>();
    List<String> listc = Util.numberList(9);
    int type = 1;
    /**
     * page is the comment page the next requestEvaList asks for. curPage and lastPage are copied
     * from the last comment-list response, and load-more compares them.
     */
    int page = 1, lastPage = 1, curPage = 1;
    /**
     * cm_id of the comment or reply last tapped. It is sent with the next comment in requestEva
     * and cleared once that comment is posted.
     */
    String evaId = "";

    /**
     * Wires the keyboard send action of the input to requestEva, after checking that the user is
     * logged in and the input is not empty.
     */
    @Override
    protected void iniClick() {
        binding.edEva.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for the send action keeps it from being handled further,
                // whichever branch ran.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // An empty "token" in MMKV's default instance blocks sending with a toast, so
                    // no request is made for a logged-out user.
                    if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                        ToastUtils.showShort("请先登录");
                    } else if (binding.edEva.getText().toString().isEmpty()) {
                        // The toast reuses the current hint. That is either the default prompt or
                        // "回复<nickname>" after a comment or reply was tapped.
                        ToastUtils.showShort(binding.edEva.getHint().toString());
                    } else {
                        requestEva();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens the screen for a post. The id put here is read back from the intent by iniData,
     * requestEvaList and requestEva.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DongDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Sets up the title bar and the image-grid adapter. It also sets up the comment adapter with
     * its nested reply lists, the load-more listener and the tap handler that picks a reply
     * target. No data is loaded here.
     */
    @Override
    protected void iniView() {
        binding.titleBar.setTitle("动态详情").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The back button is given the id R.id.tv_name, and tapping it closes the screen.
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(view -> finish());
        // Grid of the post's pictures. Its list is submitted later, in iniData, once the detail
        // arrives.
        binding.dongLl.crv.setAdapter(picAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_pic, parent, false));
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, String s) {
                ImageView iv = holder.getView(R.id.iv_pic);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Three cells share the screen width less 100dp, each minus 5px. For example, on a
                // 1080px-wide screen at density 3, 100dp is 300px, so each cell is (1080 - 300) /
                // 3 - 5 = 255px.
                lp.width = (QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 100)) / 3 - 5;
                // Height copies the width, so every picture cell is square.
                lp.height = lp.width;
                iv.setLayoutParams(lp);
                GlideEngine.createGlideEngine().loadImage(DongDetailActivity.this, s, iv, 2);
            }
        });
        // Comment list. Each row shows the author, the content with time and action words, and up
        // to two replies until it is expanded.
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<EvaBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dong_eva, parent, false));
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, EvaBean s) {
                GlideEngine.createGlideEngine().loadImage(DongDetailActivity.this, s.m_img, holder.getView(R.id.iv_header), 1);
                holder.getView(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar opens that commenter's profile by m_id.
                        UserInfoActivity.start(DongDetailActivity.this, s.m_id);
                    }
                });
                String time = Util.getTimeStr(s.update_at);
                // Only when is_del is 2 does the text end in the two-character delete word, which
                // the clickable span further down targets.
                String del = s.is_del == 2 ? "删除" : "";
                // The text is content, space, time, " 回复 ", then the delete word or nothing. With
                // content "hi" and is_del 2, it reads "hi <time> 回复 删除".
                String reply_content = s.cm_content + " " + time + " 回复 " + del;
                holder.setText(R.id.tv_nick, s.m_nickname).setText(R.id.tv_content, reply_content);
                ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(s.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                holder.setText(R.id.tv_age, s.m_age + "岁");
                holder.getView(R.id.iv_king).setVisibility(s.is_vip == 1 ? View.GONE : View.VISIBLE);

                // timeStart is the offset just past the content and its following space. For
                // cm_content "hi", timeStart = 3, so characters 3 to 9 turn grey.
                int timeStart = (s.cm_content + " ").length();
                SpannableStringBuilder builder = new SpannableStringBuilder(reply_content);
                ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                // setSpan throws if timeStart + 6 passes the end of the text. This relies on the
                // time string plus " 回复 " giving at least six characters after the content.
                builder.setSpan(greySpan, timeStart, timeStart + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The delete span covers the last two characters, so it is added only when the
                // delete word is actually there.
                if (s.is_del == 2) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            CustomDialog customDialog = new CustomDialog(DongDetailActivity.this);
                            customDialog.setText("提示", "确定要删除这条回复吗？", "取消", "确定");
                            customDialog.showPopupWindow();
                            customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                                @Override
                                public void OnSure() {
                                    // On confirm, the comment is deleted by cm_id. Page 1 is then
                                    // reloaded and the no-more-data footer reset, so load-more
                                    // works again after the list shrinks.
                                    EasyHttp.post(DongDetailActivity.this)
                                            .api(new EvaDelApi(s.cm_id))
                                            .request(new OnHttpListener<BaseResBean>() {
                                                @Override
                                                public void onHttpSuccess(BaseResBean result) {
                                                    ToastUtils.showShort(result.message);
                                                    page = 1;
                                                    binding.fresh.resetNoMoreData();
                                                    iniData();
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
                    };
                    builder.setSpan(clickableSpan, reply_content.length() - 2, reply_content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan colorGrey = new ForegroundColorSpan(Color.parseColor("#888888"));
                    builder.setSpan(colorGrey, reply_content.length() - 2, reply_content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                ((TextView) holder.getView(R.id.tv_content)).setAutoLinkMask(Linkify.WEB_URLS);
                ((TextView) holder.getView(R.id.tv_content)).setText(builder);
                ((TextView) holder.getView(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());

                // Each bind creates a new reply adapter and submits at most two replies again, so
                // a row that scrolls away and is rebound shows its collapsed view.
                RecyclerView rv = holder.getView(R.id.crv);
                BaseQuickAdapter<CEvaBean, QuickViewHolder> cadapter = new BaseQuickAdapter<CEvaBean, QuickViewHolder>() {
                    @Override
                    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                        return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dong_c_eva, parent, false));
                    }

                    @Override
                    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, CEvaBean s) {
                        ImageView header = holder.getView(R.id.iv_header);
                        GlideEngine.createGlideEngine().loadImage(DongDetailActivity.this, s.m_img, header, 1);
                        holder.getView(R.id.iv_king).setVisibility(s.is_vip == 1 ? View.GONE : View.VISIBLE);

                        holder.getView(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInfoActivity.start(DongDetailActivity.this, s.m_id);
                            }
                        });
                        String time = Util.getTimeStr(s.update_at);
                        ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(s.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                        holder.setText(R.id.tv_age, s.m_age + "岁");
                        String del = s.is_del == 2 ? "删除" : "";
                        // The reply text starts with the two-character prefix "回复", then the
                        // replied-to member, "：", the content, the time, " 回复 " and the optional
                        // delete word.
                        String reply_content = "回复" + s.reply_member + "：" + s.cm_content + " " + time + " 回复 " + del;
                        // This plain text is what remains shown if building the spans below
                        // throws.
                        holder.setText(R.id.tv_nick, s.m_nickname).setText(R.id.tv_content, reply_content);
                        // Any failure while adding spans, such as an offset past the end of the
                        // text, is only logged. The row keeps the plain text set just above.
                        try {
                            String reply_name = "回复" + s.reply_member + "：" + s.cm_content;
                            TextView tvSp = holder.getView(R.id.tv_content);
                            // Reads back the text just set, which equals reply_content, so all
                            // offsets below are measured on that string.
                            String replyText = tvSp.getText().toString();
                            SpannableStringBuilder builder = new SpannableStringBuilder(replyText);
                            if (s.is_del == 2) {
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        CustomDialog customDialog = new CustomDialog(DongDetailActivity.this);
                                        customDialog.setText("提示", "确定要删除这条回复吗？", "取消", "确定");
                                        customDialog.showPopupWindow();
                                        customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                                            @Override
                                            public void OnSure() {
                                                EasyHttp.post(DongDetailActivity.this)
                                                        .api(new EvaDelApi(s.cm_id))
                                                        .request(new OnHttpListener<BaseResBean>() {
                                                            @Override
                                                            public void onHttpSuccess(BaseResBean result) {
                                                                ToastUtils.showShort(result.message);
                                                                page = 1;
                                                                binding.fresh.resetNoMoreData();
                                                                iniData();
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
                                };
                                // Like the top-level row, the last two characters are the delete
                                // word. Tapping them asks for confirmation and then deletes this
                                // reply by cm_id.
                                builder.setSpan(clickableSpan, replyText.length() - 2, replyText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            ForegroundColorSpan colorPurple = new ForegroundColorSpan(Color.parseColor("#E183DD"));
                            // Offset 2 skips the "回复" prefix, so only the member name is coloured.
                            // For reply_member "Amy", characters 2 to 5 turn purple.
                            builder.setSpan(colorPurple, 2, 2 + s.reply_member.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            ForegroundColorSpan colorPurple2 = new ForegroundColorSpan(Color.parseColor("#E183DD"));
                            // This span starts right after the content, at the space before the
                            // time, and covers seven characters. If reply_name is 10 characters
                            // long, characters 10 to 17 are coloured.
                            builder.setSpan(colorPurple2, reply_name.length(), reply_name.length() + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            if (s.is_del == 2) {
                                ForegroundColorSpan colorPurple3 = new ForegroundColorSpan(Color.parseColor("#E183DD"));
                                builder.setSpan(colorPurple3, replyText.length() - 2, replyText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            tvSp.setAutoLinkMask(Linkify.WEB_URLS);
                            tvSp.setText(builder);
                            tvSp.setMovementMethod(LinkMovementMethod.getInstance());
                        } catch (Exception e) {
                            Log.e("---", e.getMessage());
                        }
                    }
                };
                rv.setAdapter(cadapter);
                // only the first two replies are shown until the user expands the list
                cadapter.submitList(s._child.size() > 2 ? s._child.subList(0, 2) : s._child);
                holder.getView(R.id.tv_num).setVisibility(s._child.size() > 2 ? View.VISIBLE : View.GONE);
                // For 5 replies this label reads "展开全部3条回复". It is visible only when there are
                // more than two.
                holder.setText(R.id.tv_num, "展开全部" + (s._child.size() - 2) + "条回复");
                holder.getView(R.id.tv_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding submits the full reply list and redraws. It then hides the
                        // label so it cannot be tapped twice.
                        cadapter.submitList(s._child);
                        cadapter.notifyDataSetChanged();
                        holder.getView(R.id.tv_num).setVisibility(View.GONE);
                    }
                });
                // Tapping a reply makes it the target of the next comment. Its cm_id goes into
                // evaId, and the hint names its author.
                cadapter.setOnItemClickListener(new OnItemClickListener<CEvaBean>() {
                    @Override
                    public void onClick(@NonNull BaseQuickAdapter<CEvaBean, ?> adapter, @NonNull View view, int position) {
                        evaId = adapter.getItem(position).cm_id;
                        binding.edEva.setHint("回复" + adapter.getItem(position).m_nickname);
                    }
                });

            }
        });
        // Pull-to-refresh is switched off, so only load-more at the bottom fetches data. onRefresh
        // just closes the header.
        binding.fresh.setEnableRefresh(false);
        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages are fetched only while the last response's current page differs from
                // its last page; the next one follows the last page shown, and the footer stays
                // open until the reply. iniData also reloads the post detail each time.
                if (lastPage != curPage) {
                    // For example, a response with current_page 2 and last_page 4 sets page to 3
                    // before reloading.
                    page = curPage + 1;
                    iniData();
                } else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.fresh.finishRefresh();
            }
        });
        // Tapping a top-level comment makes it the reply target in the same way as tapping a reply
        // inside a row.
        adapter.setOnItemClickListener(new OnItemClickListener<EvaBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<EvaBean, ?> adapter, @NonNull View view, int position) {
                evaId = adapter.getItem(position).cm_id;
                binding.edEva.setHint("回复" + adapter.getItem(position).m_nickname);
            }
        });
        // The empty layout shows while the comment adapter has no items.
        adapter.setEmptyViewLayout(DongDetailActivity.this, R.layout.layout_empty);
    }

    /**
     * Loads the post detail and then calls requestEvaList for the comment page in page. Callers
     * set page first: 1 to replace the list, or a later page to append to it.
     */
    @Override
    public void iniData() {
        super.iniData();
        // The detail request and the comment request in requestEvaList run side by side. Neither waits
        // for the other, so they may finish in either order.
        EasyHttp.post(DongDetailActivity.this)
                .api(new DongDetApi(getIntent().getStringExtra("id")))
                .request(new OnHttpListener<DongDetApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(DongDetApi.DataBean result) {
                        // result.data holds the post itself. Every header view below is filled
                        // from it on each reload.
                        DongBean s = result.data;
                        GlideEngine.createGlideEngine().loadImage(DongDetailActivity.this, s.m_img, binding.dongLl.ivHeader, 1);
                        binding.dongLl.tvName.setText(s.m_nickname);
                        binding.dongLl.tvAge.setText(s.m_age + "岁");
                        binding.dongLl.tvHeight.setText(s.m_height + "cm");
                        binding.dongLl.tvStart.setText(s.constellation_title);
                        binding.dongLl.ivKing.setVisibility(s.is_vip == 1 ? View.GONE : View.VISIBLE);
                        binding.dongLl.tvVip.setText(s.level.title);
                        binding.dongLl.ivSex.setImageResource(s.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                        binding.dongLl.tvContent.setText(s.c_content);
                        try {
                            TextView tvSp = binding.dongLl.tvContent;
                            String content = tvSp.getText().toString();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                            // Each tag in c_talk_list gets a purple, clickable span on every
                            // "#tag" occurrence in the content.
                            for (int i = 0; i < s.c_talk_list.size(); i++) {
                                String tag = s.c_talk_list.get(i);
                                // The content is split on "#". A piece passes if it contains the
                                // tag, as the piece after "#tag" does whatever words follow.
                                String[] pieces = content.split("#");
                                for (int j = 0; j < pieces.length; j++) {
                                    Log.e("---tag", tag + "//" + pieces[j]);
                                    if (pieces[j].contains(tag)) {
                                        // Pattern.quote makes the tag match literally, so
                                        // characters such as "." or "+" in a tag match themselves.
                                        String reg = "#" + Pattern.quote(tag);
                                        Pattern pattern = Pattern.compile(reg);
                                        Matcher matcher = pattern.matcher(content);
                                        while (matcher.find()) {
                                            int s_po = matcher.start();
                                            Log.e("---s_po", s_po + "///" + tag);
                                            // The span covers "#" plus the tag. For content "nice
                                            // #sun day" and tag "sun", the match starts at 5 and
                                            // e_po = 5 + 3 + 1 = 9, so "#sun" is spanned.
                                            int e_po = s_po + tag.length() + 1;
                                            ClickableSpan clickableSpan = new ClickableSpan() {
                                                @Override
                                                public void onClick(@NonNull View widget) {
                                                    // Opens the post list filtered by this tag, with an
                                                    // empty first argument.
                                                    MyDongListActivity.start(DongDetailActivity.this, "", tag);
                                                }
                                            };
                                            builder.setSpan(clickableSpan, s_po, e_po, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                            ForegroundColorSpan colorPurple2 = new ForegroundColorSpan(Color.parseColor("#E183DD"));
                                            builder.setSpan(colorPurple2, s_po, e_po, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        }
                                    }
                                }
                            }
                            tvSp.setAutoLinkMask(Linkify.WEB_URLS);
                            tvSp.setText(builder);
                            tvSp.setMovementMethod(LinkMovementMethod.getInstance());
                        } catch (Exception e) {
                            Log.e("---", e.getMessage());
                        }
                        binding.dongLl.tvTime.setText(Util.getTimeStr(s.create_at));
                        binding.dongLl.tvNum.setText("" + s.count);
                        // With is_myself equal to 1, the report button is shown and opens
                        // ReportActivity with this post's c_id and "1". In both branches the
                        // delete button stays hidden.
                        if (s.is_myself == 1) {
                            binding.dongLl.btnReport.setVisibility(View.VISIBLE);
                            binding.dongLl.btnDel.setVisibility(View.GONE);
                            binding.dongLl.btnReport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ReportActivity.start(DongDetailActivity.this, s.c_id, "1");
                                }
                            });
                        } else {
                            binding.dongLl.btnReport.setVisibility(View.GONE);
                            binding.dongLl.btnDel.setVisibility(View.GONE);
                        }
                        binding.dongLl.ivSex.setImageResource(s.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                        // Type 3 shows the video player and type 2 the picture grid. Any other
                        // type hides both.
                        binding.dongLl.videoPlayer.setVisibility(s.type == 3 ? View.VISIBLE : View.GONE);
                        binding.dongLl.crv.setVisibility(s.type == 2 ? View.VISIBLE : View.GONE);
                        // The grid is refilled only when the post has pictures. With a missing or
                        // empty list the previous submission stays, though the grid is hidden
                        // unless the type is 2.
                        if (s.c_imgs_list != null && s.c_imgs_list.size() > 0) {
                            picAdapter.submitList(s.c_imgs_list);
                            picAdapter.notifyDataSetChanged();
                            picAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                                @Override
                                public void onClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {
                                    // Opens the picture viewer on the full list, starting at the
                                    // tapped position.
                                    Util.BigImageview(s.c_imgs_list, DongDetailActivity.this, position);
                                }
                            });
                        }
                        // The player's title and back button are hidden. It is set up on every
                        // detail load, whatever the post type.
                        StandardGSYVideoPlayer videoPlayer = binding.dongLl.videoPlayer;
                        videoPlayer.getTitleTextView().setVisibility(View.GONE);
                        videoPlayer.getBackButton().setVisibility(View.GONE);
                        String url = "http://video-host.example" + s.c_video;
                        videoPlayer.setUp(url, true, "");
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        requestEvaList();
    }

    /**
     * Fetches one page of comments for this post, 100 per page. Page number and size are sent as
     * strings.
     */
    private void requestEvaList() {
        EasyHttp.post(DongDetailActivity.this)
                .api(new EvaListApi(getIntent().getStringExtra("id"), page + "", "100"))
                .request(new OnHttpListener<EvaListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(EvaListApi.DataBean result) {
                        // The header shows the total comment count from the response, not the
                        // number loaded so far.
                        binding.tvEvaNum.setText("共" + result.data.total + "条评论");
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;
                        // On page 1 the adapter gets the response's list directly. Later pages add
                        // to that same list and only need a full redraw.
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

                    // Runs after success or failure alike, so the load-more footer never stays
                    // spinning.
                    @Override
                    public void onHttpEnd(Call call) {
                        binding.fresh.finishLoadMore();
                    }
                });
    }

    /**
     * Posts the input text on this post. evaId is empty for a top-level comment, or holds the
     * cm_id of the comment or reply tapped last.
     */
    private void requestEva() {
        EasyHttp.post(DongDetailActivity.this)
                .api(new EvaApi(getIntent().getStringExtra("id"), binding.edEva.getText().toString(), evaId))
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        ToastUtils.showShort(result.getMessage());
                        // Resetting to page 1 makes the reload replace the comment list rather
                        // than append to it, and load-more can reach the later pages again.
                        page = 1;
                        binding.fresh.resetNoMoreData();
                        // Reloads both the detail and the comment list, so the count and the new
                        // comment appear.
                        iniData();
                        // The input, target and hint are cleared only on success. After a failure
                        // the text and reply target stay, so sending again retries the same
                        // comment.
                        binding.edEva.setText("");
                        evaId = "";
                        binding.edEva.setHint("说点什么吧~");
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
