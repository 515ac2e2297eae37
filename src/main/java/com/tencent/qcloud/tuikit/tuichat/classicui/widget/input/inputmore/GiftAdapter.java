/*
 * Shows the gift choices and sends the chosen one. Tapping a row makes it the only checked item
 * and rebinds every row, which switches that row's labels to send mode. Tapping the label of the
 * checked row builds a custom gift message and asks the server on a worker thread to charge for
 * the gift. Only on a success code does it send the message through the chat view and post
 * EventGift; otherwise it posts EventVip. The list and chat view come from outside, and
 * setChatView must run before a send can go through.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lc.lianyu.BaseApplication;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.EventGift;
import com.tencent.qcloud.tuikit.tuichat.bean.EventVip;
import com.tencent.qcloud.tuikit.tuichat.bean.GiftBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GiftResBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {
    /**
     * The caller passes this list in, and the adapter writes check flags straight into its
     * elements.
     */
    List<GiftBean> list;
    Context context;
    /**
     * Sends the built message once the server accepts; it stays null until setChatView is called.
     */
    ChatView chatView;

    public GiftAdapter(Context context, List<GiftBean> list){
        this.list = list;
        this.context = context;
    }

    public void setList(List<GiftBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_more_gift, parent, false);
        return new GiftViewHolder(view);
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // g_img holds a path that is appended to the fixed host to form the image URL.
        Glide.with(context).load("http://app.example" + list.get(position).g_img).into(holder.giftIv);


        // Unchecked rows show price and title on a clear background, and the checked row shows a
        // send label over the price with highlight drawables. Both branches set all six properties
        // because recycled holders keep whatever the previous row set.
        if (!list.get(position).check) {
            holder.numTv.setText(list.get(position).g_coin + "金币");
            holder.nameTv.setText(list.get(position).g_title);
            holder.giftIvLL.setBackgroundResource(R.color.transparent);
            holder.giftTvLL.setBackgroundResource(R.color.transparent);
            holder.numTv.setTextColor(Color.parseColor("#888888"));
            holder.nameTv.setTextColor(Color.parseColor("#222222"));
        } else {
            holder.numTv.setText("赠送");
            holder.nameTv.setText(list.get(position).g_coin + "金币");
            holder.giftIvLL.setBackgroundResource(R.drawable.bg_gift_iv);
            holder.giftTvLL.setBackgroundResource(R.drawable.bg_gift_tv);
            holder.numTv.setTextColor(Color.WHITE);
            holder.nameTv.setTextColor(Color.WHITE);

        }

        // The listener captures the bind-time position, which stays current because every
        // selection change calls notifyDataSetChanged and rebinds all rows.
        holder.numTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the checked row's label sends: the first tap on a row selects it, and a
                // later tap on its label sends.
                if (!list.get(position).check) {
                    return;
                }

                Gson gson = new Gson();
                // A fresh bean copies the g_ fields and also fills icon, name and coin, the fields
                // CustomGiftMessageBean reads when showing the message. icon gets the full URL, so
                // the receiver needs no host.
                GiftBean giftBean = new GiftBean();
                giftBean.g_id = list.get(position).g_id;
                giftBean.g_coin = list.get(position).g_coin;
                giftBean.g_img = list.get(position).g_img;
                giftBean.g_title = list.get(position).g_title;

                giftBean.icon = "http://app.example" + list.get(position).g_img;
                giftBean.name = list.get(position).g_title;
                giftBean.coin = list.get(position).g_coin;
                String giftJson = gson.toJson(giftBean);
                // The message is built before the request but is only sent after the server
                // reports success.
                TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(giftJson, "礼物", "礼物".getBytes());

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "";
                        // Token and recipient id come from the preferences file named data, and
                        // missing keys become empty strings that are still sent.
                        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                        String token = preferences.getString("token", "");
                        String mid = preferences.getString("give id", "");

                        try {
                            String url = System.getProperty(BaseApplication.API_PROPERTY, "https://app.example/api/") + "my/give_gift";
                            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                            connection.setConnectTimeout(5000);
                            connection.setRequestMethod("POST");
                            connection.addRequestProperty("X-User-Token", token);
                            connection.setDoInput(true);
                            connection.setDoOutput(true);

                            OutputStream outputStream = connection.getOutputStream();
                            // Form-encoded body: with mid 42 and g_id 7 it reads give=42&g_id=7.
                            String content = "give=" + mid + "&" + "g_id=" + list.get(position).g_id;
                            outputStream.write(content.getBytes());
                            outputStream.flush();
                            outputStream.close();
                            // Asking for the response message here is what sends the request and
                            // waits for the reply.
                            Log.e("----请求数据", connection.getResponseMessage() + "\n" + connection.getResponseCode() + "\n 对方mid" + mid);

                            // Any HTTP status other than 200 ends without posting an event.
                            int code = connection.getResponseCode();
                            if (code == 200) {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                                String line = "";
                                while ((line = reader.readLine()) != null) {
                                    // Each line gets a trailing newline, which Gson skips as
                                    // whitespace.
                                    msg = msg + line + "\n";
                                }
                                reader.close();
                                Log.e("赠送礼物数据","..." + msg);

                                GiftResBean bean = new Gson().fromJson(msg, GiftResBean.class);

                                // The JSON body carries its own code: 200 means the gift was
                                // charged and the message goes out, and any other value posts
                                // EventVip.
                                if(bean.code == 200){
                                    // Both outcomes are delivered on the UI thread, so chatView
                                    // and EventBus subscribers are called from the main thread
                                    // rather than from this worker.
                                    ThreadUtils.runOnUiThread(() -> {
                                        chatView.sendMessage(messageBean, false);
                                        EventBus.getDefault().post(new EventGift("http://app.example" + list.get(position).g_img));
                                    });
                                } else {
                                    ThreadUtils.runOnUiThread(() -> EventBus.getDefault().post(new EventVip()));
                                }

                            }
                            connection.disconnect();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Clearing every flag first keeps at most one row checked, and a full refresh is
                // used because the previously checked row's position is not tracked.
                for(GiftBean bean : list){
                    bean.check = false;
                }
                list.get(position).check = true;

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the five views of one row so that binding skips repeated lookups.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView giftIv;
        TextView nameTv;

        TextView numTv;
        LinearLayout giftIvLL;
        LinearLayout giftTvLL;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftIv = itemView.findViewById(R.id.iv_gift);
            nameTv = itemView.findViewById(R.id.tv_name);
            numTv = itemView.findViewById(R.id.tv_num);
            giftIvLL = itemView.findViewById(R.id.ll_gift_iv);
            giftTvLL = itemView.findViewById(R.id.ll_gift_tx);
        }
    }
}
