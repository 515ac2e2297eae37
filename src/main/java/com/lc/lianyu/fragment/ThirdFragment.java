/*
 * Shows chat conversations under three tabs, along with a banner image and two buttons that open
 * other screens. iniView builds the tab row and the conversation list and wires every click.
 * iniData reloads the banner and the full conversation list from the IM SDK. The field type is set
 * by the tab row and decides whether the whole list is shown, or only conversations whose user ID
 * appears in a server list fetched for that tab. iniData runs again on a tab click, on
 * pull-to-refresh, and on any EventIm event posted while the view exists.
 */
package com.lc.lianyu.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.MyFocusListActivity;
import com.lc.lianyu.R;
import com.lc.lianyu.SystemNoticeActivity;
import com.lc.lianyu.WebActivity;
import com.lc.lianyu.api.BannerApi;
import com.lc.lianyu.api.MiListApi;
import com.lc.lianyu.api.VideoListApi;
import com.lc.lianyu.base.BaseFragment;
import com.lc.lianyu.bean.CheckBean;
import com.lc.lianyu.bean.EventIm;
import com.lc.lianyu.bean.MiBean;
import com.lc.lianyu.databinding.FragmentThreeBinding;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdFragment extends BaseFragment<FragmentThreeBinding> {
    /**
     * Conversation rows. On each reload the whole contents are replaced through submitList rather
     * than updated item by item.
     */
    BaseQuickAdapter<V2TIMConversation, QuickViewHolder> adapter;
    BaseQuickAdapter<CheckBean, QuickViewHolder> tagAdapter;
    /**
     * Rows currently handed to adapter. A filtered result assigns a new list here, and in tab "0"
     * this is the list returned by the SDK itself.
     */
    List<V2TIMConversation> list = new ArrayList<>();
    /**
     * Id of the selected tab, "0", "1" or "2", matching the ids in tags. iniData branches on it,
     * and the filtered replies check it again before applying.
     */
    String type = "0";
    /**
     * Fixed-size list from Arrays.asList, so only the check flags ever change. The first entry
     * starts checked to match the initial type of "0".
     */
    List<CheckBean> tags = Arrays.asList(new CheckBean(true, "0", "消息"), new CheckBean(false, "1", "亲密"),
            new CheckBean(false, "2", "通话"));

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in iniView, so a destroyed view stops receiving events
        // whose handler would touch binding.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload may touch views directly. Every EventIm triggers
     * a full reload, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventIm event) {
        iniData();
    }

    @Override
    public void iniView() {
        // Ties event delivery to the view's lifetime. EventBus rejects a second register of the
        // same subscriber, so this must stay balanced with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        binding.tagRv.setAdapter(tagAdapter = new BaseQuickAdapter<CheckBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_rv, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, CheckBean item) {
                // The selected tab gets a visible underline and dark bold text. Other tabs hide
                // the underline with alpha 0, which keeps its layout space, so the tabs do not
                // shift.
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
                // Clear every flag first so only the tapped tab ends up selected. Then copy its id
                // into type before reloading, because iniData reads type to choose its branch.
                for (int i = 0; i < tags.size(); i++) {
                    tags.get(i).check = false;
                }
                tags.get(position).check = true;
                type = tags.get(position).id;
                // A full redraw is needed because two rows change: the old selection and the new
                // one.
                tagAdapter.notifyDataSetChanged();
                iniData();
            }
        });
        tagAdapter.submitList(tags);
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<V2TIMConversation, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, V2TIMConversation item) {
                // The time column is blank when there is no last message. Otherwise the SDK
                // timestamp, in seconds, is multiplied by 1000 because Date takes milliseconds;
                // for example, 90 s becomes 90000 ms.
                holder.setText(R.id.tv_name, item.getShowName())
                        .setText(R.id.tv_des, getLastMessageText(item.getLastMessage()))
                        .setText(R.id.tv_time,
                                item == null || item.getLastMessage() == null ? "" : DateTimeUtil
                                        .getTimeFormatText(new Date(item.getLastMessage().getTimestamp() * 1000)));

                GlideEngine.createGlideEngine().loadImage(getActivity(), item.getFaceUrl(),
                        holder.getView(R.id.iv_header), 1);
                // The badge is hidden when there are no unread messages. Its text is still set
                // every time, so a reused row always shows the current count when visible.
                holder.getView(R.id.btn_red).setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.btn_red, item.getUnreadCount() + "");

            }
        });
        binding.llSys.setOnClickListener(v -> {
            SystemNoticeActivity.start(getActivity(), "");
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs straight after the loads are started, so the spinner stops
                // before their asynchronous results arrive.
                iniData();
                binding.refresh.finishRefresh();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<V2TIMConversation>() {
            @Override
            public void onClick(BaseQuickAdapter<V2TIMConversation, ?> adapter, View view, int position) {
                // Stores the peer's user ID under the key "give id" in the "data" preferences
                // file. commit writes synchronously, so the value is on disk before the chat
                // screen starts.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putString("give id", adapter.getItem(position).getUserID());
                editor.commit(); // 将数据提交至SharedPreferences文件
                Log.e("---hhh", adapter.getItem(position).getUserID() + "xxxxx");
                // The SDK conversation is converted to the conversation kit's own type before it
                // is passed to the chat launcher.
                TUIConversationUtils
                        .startChatActivity(ConversationUtils.convertV2TIMConversation(adapter.getItem(position)));
            }
        });
        binding.tvFocus.setOnClickListener(v -> {
            MyFocusListActivity.start(getActivity(), "");
        });
    }

    /**
     * Maps the last message to one-line preview text. Plain text gives its body, each other listed
     * element type gives a fixed bracketed label, and null or any unlisted type gives an empty
     * string.
     */
    private String getLastMessageText(V2TIMMessage lastMessage) {
        String text = "";
        if (lastMessage == null) {
            return "";
        }
        switch (lastMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                text = lastMessage.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                text = "[礼物]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                text = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                text = "[语音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                text = "[视频]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                text = "[文件]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                text = "[表情]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                text = "[群消息]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                text = "[位置]";
                break;
        }
        return text;
    }

    @Override
    public void iniData() {
        super.iniData();
        // Only the first banner entry is used: its image fills ivTips, and tapping opens its link
        // in WebActivity. With no entries, the image and any earlier click handler stay as they
        // were. Failures are ignored.
        EasyHttp.post(getActivity()).api(new BannerApi()).request(new OnHttpListener<BannerApi.DataBean>() {
            @Override
            public void onHttpSuccess(BannerApi.DataBean result) {
                if (result.data != null && result.data.size() > 0) {
                    GlideEngine.createGlideEngine().loadImage(getContext(), result.data.get(0).b_url, binding.ivTips);
                    binding.ivTips.setOnClickListener(
                            v -> WebActivity.start(getActivity(), "交友风险提示", result.data.get(0).b_other_url));
                }

            }

            @Override
            public void onHttpFail(Exception e) {

            }
        });
        // Starting at sequence 0 with a count of Integer.MAX_VALUE asks for every conversation in
        // one call. nextSeq and isFinished are only logged and never used to fetch more.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                        Log.e("---im get conversation",
                                "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" +
                                        v2TIMConversationResult.isFinished());

                        List<V2TIMConversation> v2TIMConversationList = v2TIMConversationResult.getConversationList();
                        for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                            Log.e("---im get conversation", "success showName:" + v2TIMConversation.getShowName() + "\n"
                                    + v2TIMConversation.getUserID() + "\n别的ID "
                                    + v2TIMConversation.getConversationID());
                        }
                        // Tab "0" shows all conversations as returned. Tabs "1" and "2" first
                        // empty the visible list, then request their server list with arguments
                        // "1" and "10000" and keep only conversations whose user ID matches an
                        // entry.
                        if (type.equals("0")) {
                            list = v2TIMConversationList;
                            adapter.submitList(list);
                            adapter.notifyDataSetChanged();
                        } else if (type.equals("1")) {
                            list.clear();
                            adapter.submitList(list);
                            adapter.notifyDataSetChanged();
                            EasyHttp.post(getActivity()).api(new MiListApi("1", "10000"))
                                    .request(new OnHttpListener<MiListApi.DataBean>() {
                                        @Override
                                        public void onHttpSuccess(MiListApi.DataBean result) {
                                            // A reply for a tab left since, or an earlier reload's
                                            // reply, does not add to the list shown now.
                                            if (!type.equals("1")) {
                                                return;
                                            }
                                            // A fresh list is built, so rows come out in the
                                            // server's order. For example, server IDs [a, b] with
                                            // conversations for b and c yield just [b]. An ID
                                            // listed twice adds its conversation twice.
                                            list = new ArrayList<>();
                                            List<MiBean> data = result.data.data;
                                            for (int i = 0; i < data.size(); i++) {
                                                Log.e("-----ssss", data.size() + "ssssssssssssssss" + v2TIMConversationList.size());
                                                for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                                                    Log.e("---conccccc",
                                                            v2TIMConversation.getUserID() + "///" + data.get(i).m_id);
                                                    if (data.get(i).m_id.equals(v2TIMConversation.getUserID())) {
                                                        list.add(v2TIMConversation);
                                                    }
                                                }
                                            }
                                            adapter.submitList(list);
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onHttpFail(Exception e) {
                                            // On failure the list stays empty, since it was
                                            // cleared before the request, and the error text is
                                            // shown briefly.
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                    });
                        } else if (type.equals("2")) {
                            list.clear();
                            adapter.submitList(list);
                            adapter.notifyDataSetChanged();
                            // Uses the same matching as tab "1", but against VideoListApi's reply,
                            // which is parsed with MiListApi's DataBean shape.
                            EasyHttp.post(getActivity()).api(new VideoListApi("1", "10000"))
                                    .request(new OnHttpListener<MiListApi.DataBean>() {
                                        @Override
                                        public void onHttpSuccess(MiListApi.DataBean result) {
                                            // Discards a reply that arrives after the user has
                                            // left this tab, so it cannot overwrite another tab's
                                            // rows.
                                            if (!type.equals("2")) {
                                                return;
                                            }
                                            list = new ArrayList<>();
                                            List<MiBean> data = result.data.data;
                                            for (int i = 0; i < data.size(); i++) {
                                                for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                                                    if (data.get(i).m_id.equals(v2TIMConversation.getUserID())) {
                                                        list.add(v2TIMConversation);
                                                    }
                                                }
                                            }
                                            adapter.submitList(list);
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onHttpFail(Exception e) {
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onError(int code, String desc) {
                        // An IM failure is only logged, and the list keeps whatever it showed
                        // before.
                        Log.e("---im get conversation", "failure, code:" + code + ", desc:" + desc);
                    }
                });

    }
}
