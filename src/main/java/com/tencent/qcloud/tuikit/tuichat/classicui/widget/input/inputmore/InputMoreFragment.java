/*
 * Panel under the chat input that shows extra input actions and a gift list loaded from the
 * server. onCreateView lays out the actions given earlier through setActions, attaches a
 * GiftAdapter to an empty list and starts a background fetch. The fetch result replaces the list
 * on the UI thread. setGift can arrive before or after the view exists, and in either case the
 * chat view reaches the adapter, either at once or when the fetch finishes.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lc.lianyu.BaseApplication;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GiftBean;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.ResBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InputMoreFragment extends BaseInputFragment {

    public InputMoreFragment() {

    }

    InputMoreLayout inputMoreLayout;

    LinearLayout llGift;
    RecyclerView rv;
    GiftAdapter adapter;
    ChatView chatView;

    TextView giftTv;
    /**
     * Read only in onCreateView, so setActions must be called before the view is created to take
     * effect.
     */
    private List<InputMoreActionUnit> mInputMoreList = new ArrayList<>();

    /**
     * Starts empty and is replaced, not filled, by the fetched data, so the adapter gets the new
     * list through setList.
     */
    List<GiftBean> giftBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_inputmore_fragment, container, false);
        inputMoreLayout = view.findViewById(R.id.input_extra_area);
        inputMoreLayout.init(mInputMoreList);

        llGift = view.findViewById(R.id.input_gift_area);
        rv = view.findViewById(R.id.gift_rv);
        giftTv = view.findViewById(R.id.tv_gift);
        adapter = new GiftAdapter(getContext(), giftBeanList);
        rv.setAdapter(adapter);
        iniData();
        giftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return view;
    }


    private void iniData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg = "";
                // The token comes from the same preferences file that GiftAdapter reads, and an
                // empty token is still sent.
                SharedPreferences preferences = rv.getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
                String token = preferences.getString("token", "");
                try {
                    String url = System.getProperty(BaseApplication.API_PROPERTY, "https://app.example/api/") + "Message/gift_list";
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.addRequestProperty("X-User-Token", token);

                    // Asking for the response message fires the POST, which has no body, and
                    // blocks this worker until the reply arrives.
                    Log.e("----请求数据", connection.getResponseMessage() + "\n" + connection.getResponseCode());
                    int code = connection.getResponseCode();

                    // Only status 200 updates the list; other statuses and IO errors leave the
                    // list as it was.
                    if (code == 200) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            msg = msg + line + "\n";
                        }
                        reader.close();
                        Log.e("礼物数据","..." + msg);
                        String finalMsg = msg;
                        // Parsing and the list swap run on the UI thread, where RecyclerView reads
                        // the adapter's list.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ResBean bean = new Gson().fromJson(finalMsg, ResBean.class);
                                // A body without data, or one that Gson maps to null, is ignored,
                                // and the old list stays.
                                if (bean == null || bean.data == null) {
                                    return;
                                }

                                giftBeanList = bean.data;
                                Log.e("---礼物数",giftBeanList.size() + "///");
                                // The chat view is passed here too, which covers a setGift call
                                // that came before the adapter existed.
                                adapter.setChatView(chatView);
                                adapter.setList(giftBeanList);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    connection.disconnect();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }}).start();
    }

    /**
     * Stores the chat view for later and, when the view is already built, hands it and the current
     * list to the adapter at once.
     */
    public void setGift(ChatView chatView) {
        this.chatView = chatView;

        if(adapter != null) {
            adapter.setChatView(chatView);
            adapter.setList(giftBeanList);
            adapter.notifyDataSetChanged();
        }
    }


    public void setActions(List<InputMoreActionUnit> actions) {
        mInputMoreList = actions;
    }
}
