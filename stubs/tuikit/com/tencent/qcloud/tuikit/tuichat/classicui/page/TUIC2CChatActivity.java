package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.GreetListApi;
import com.lc.lianyu.bean.GreetBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.EventHeaderClick;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore.CommonsAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore.InputMoreFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's one-to-one chat screen, for the chatId, chatName and faceUrl extras:
 * the peer's name (a tap posts {@link EventHeaderClick}), the messages, a text field, the user's
 * greeting phrases and the app's gift panel ({@link InputMoreFragment}).
 */
public class TUIC2CChatActivity extends AppCompatActivity {
    private static final int PANEL_ID = View.generateViewId();

    private ChatView chatView;
    private FrameLayout panel;
    private InputMoreFragment moreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chatId = getIntent().getStringExtra("chatId");
        String chatName = getIntent().getStringExtra("chatName");
        V2TIMManager.getInstance().putUserInfo(chatId, chatName, getIntent().getStringExtra("faceUrl"));
        V2TIMManager.getInstance().markC2CMessageAsRead(chatId);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The title is a bare TextView with no back button, unlike the kit's title bar.
        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(chatName) ? chatId : chatName);
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        title.setOnClickListener(v -> EventBus.getDefault().post(new EventHeaderClick(chatId)));
        root.addView(title);
        chatView = new ChatView(this);
        chatView.setChatId(chatId);
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // The bar offers only a text field and three buttons, while the kit's chat input also has
        // emoji, voice recording and photo or file entries.
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("发送", v -> {
            if (!TextUtils.isEmpty(input.getText())) {
                chatView.sendMessage(ChatMessageBuilder.buildTextMessage(input.getText().toString()), false);
                input.setText("");
            }
        }));
        bar.addView(button("常用语", v -> showPhrases()));
        bar.addView(button("礼物", v -> showGifts()));
        root.addView(bar);
        panel = new FrameLayout(this);
        panel.setId(PANEL_ID);
        panel.setVisibility(View.GONE);
        root.addView(panel);
        setContentView(root);
        moreFragment = (InputMoreFragment) getSupportFragmentManager().findFragmentById(PANEL_ID);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Opens or closes the gift panel; the first time adds the app's InputMoreFragment to it. */
    private void showGifts() {
        if (moreFragment == null) {
            moreFragment = new InputMoreFragment();
            getSupportFragmentManager().beginTransaction().add(PANEL_ID, moreFragment).commitNow();
        }
        moreFragment.setGift(chatView);
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Loads the user's greeting phrases and sends the one picked in a bottom sheet. */
    private void showPhrases() {
        EasyHttp.post(this).api(new GreetListApi()).request(new OnHttpListener<GreetListApi.DataBean>() {
            @Override
            public void onHttpSuccess(GreetListApi.DataBean result) {
                List<String> phrases = new ArrayList<>();
                if (result.data != null) {
                    for (GreetBean bean : result.data) {
                        phrases.add(bean.p_title);
                    }
                }
                if (phrases.isEmpty()) {
                    Toast.makeText(TUIC2CChatActivity.this, "暂无常用语", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomSheetDialog dialog = new BottomSheetDialog(TUIC2CChatActivity.this);
                CommonsAdapter adapter = new CommonsAdapter(TUIC2CChatActivity.this, phrases, dialog);
                adapter.setChatView(chatView);
                adapter.setOnAdapterItemListener(message -> chatView.sendMessage(message, false));
                RecyclerView rv = new RecyclerView(TUIC2CChatActivity.this);
                rv.setLayoutManager(new LinearLayoutManager(TUIC2CChatActivity.this));
                rv.setAdapter(adapter);
                dialog.setContentView(rv);
                dialog.show();
            }

            @Override
            public void onHttpFail(Exception e) {
                Toast.makeText(TUIC2CChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
