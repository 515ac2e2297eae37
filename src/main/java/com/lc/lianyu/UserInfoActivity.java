/*
 * Shows another user's profile, given a user id in the "id" extra, and reloads it on every resume
 * with three independent POST requests: profile details, a photo list and the first page of that
 * user's posts. The details response fills the header views. It also stores the constellation,
 * level and VIP flag in fields that the post rows read when they bind, so rows bound before it
 * arrives show the empty defaults. The follow button reloads everything after the server answers.
 * Deleting a post edits the loaded list in place. The chat button fetches the caller's own profile
 * and checks auth before opening a chat screen.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.DelDongApi;
import com.lc.lianyu.api.FocusApi;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.api.PicListApi;
import com.lc.lianyu.api.UserDetApi;
import com.lc.lianyu.api.UserDongListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.DongBean;
import com.lc.lianyu.databinding.ActivityUserinfoBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.util.GlideEngine;
import com.lc.lianyu.util.Util;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUICore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity<ActivityUserinfoBinding> {

    /**
     * Adapter for the photo strip near the top. It is fed from pics, which the photo request
     * refills.
     */
    BaseQuickAdapter<String, QuickViewHolder> picAdapter;
    /**
     * Holds only the non-empty URLs from the last photo response. It is cleared before each
     * refill, so repeated resumes replace its contents instead of appending.
     */
    List<String> pics=new ArrayList<>();

    /**
     * Adapter for the post list. Its rows read isVip, start_title and level, so they depend on the
     * details response as well as on their own item.
     */
    BaseQuickAdapter<DongBean, QuickViewHolder> adapter;

    @Override
    protected void iniClick() {
        binding.llMoreDong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full post list for the same user id, which is useful because this
                // screen asks only for the first ten posts.
                MyDongListActivity.start(UserInfoActivity.this, getIntent().getStringExtra("id"), "");
            }
        });
        binding.btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow request does not change the button text itself. On success, iniData
                // reloads the screen, and the label is then set from is_follow in the fresh
                // details response.
                EasyHttp.post(UserInfoActivity.this)
                        .api(new FocusApi(getIntent().getStringExtra("id")))
                        .request(new OnHttpListener<FocusApi.DataBean>() {
                            @Override
                            public void onHttpSuccess(FocusApi.DataBean result) {
                                iniData();
                                ToastUtils.showShort(result.message);
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        });
            }
        });
    }


    /**
     * Every request on this screen reads the "id" extra, so callers must go through here or set
     * that extra themselves. A null id is passed to each api unchanged.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Flags from the last details response. The checks below treat 2 as set for is_follow and for
     * is_myself, and isBlack is only passed on to the settings screen.
     */
    int isMyself=0;
    int isFollow=0;
    int isBlack=0;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, so changes made on the settings, report or post
        // screens show up here. Each call sends all three requests again.
        iniData();
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("sss").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        // The back button is given R.id.tv_name as its view id and simply closes the screen.
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        binding.picRv.setAdapter(picAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_2, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
                GlideEngine.createGlideEngine().loadImage(UserInfoActivity.this, item, holder.getView(R.id.iv_pic),2);
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(BaseQuickAdapter<String, ?> adapter, View view, int position) {

            }
        });


        // Rows are recycled, so every view state and click listener below is set on each bind,
        // even where an earlier bind may already have set it.
        binding.dongRv.setAdapter(adapter = new BaseQuickAdapter<DongBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dong, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, DongBean item) {
                TextView tvContent = holder.getView(R.id.tv_content);
                holder.getView(R.id.iv_notice).setOnClickListener(v->{
                    // The notice icon opens the notice screen with an empty argument, no matter
                    // which post was tapped.
                    DongNoticeActivity.start(getContext(),"");
                });

                GlideEngine.createGlideEngine().loadImage(UserInfoActivity.this, item.m_img, holder.getView(R.id.iv_header),1);
                // The content text starts with the joined topics. This lets the highlight below
                // color exactly its first topicPrefix(c_talk_list).length() characters.
                holder.setText(R.id.tv_name, item.m_nickname).setText(R.id.tv_content, Util.topicPrefix(item.c_talk_list)+item.c_content)
                        .setText(R.id.tv_time, Util.getTimeStr(item.create_at)).setText(R.id.tv_num, "" + item.count)
                        .setText(R.id.tv_age,item.m_age+"岁" )
                        .setText(R.id.tv_height,item.m_height+"cm" )
                        .setText(R.id.tv_start,start_title)
                        .setText(R.id.tv_vip,level);
                // isVip is a field of the activity, not of the item, so every row shows the same
                // badge state, taken from the profile being viewed.
                holder.getView(R.id.iv_king).setVisibility(isVip==1?View.GONE:View.VISIBLE);
                ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(item.m_sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                // Highlight the topic prefix in the content text
                Util.setCustomTextColor("#E183DD", tvContent.getText().toString(), tvContent, 0, Util.topicPrefix(item.c_talk_list).length());
                // Each row shows exactly one of report or delete, chosen by the post's own
                // is_myself. The listener is attached each bind so a recycled holder never acts on
                // an earlier post.
                if (item.is_myself == 1) {
                    holder.getView(R.id.btn_report).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_del).setVisibility(View.GONE);
                    holder.getView(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportActivity.start(UserInfoActivity.this, item.c_id, "1");
                        }
                    });
                } else {
                    holder.getView(R.id.btn_report).setVisibility(View.GONE);
                    holder.getView(R.id.btn_del).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion starts only after the user confirms in the dialog. Cancel
                            // does nothing.
                            CustomDialog customDialog = new CustomDialog(UserInfoActivity.this);
                            customDialog.setText("提示", "确定要删除这条动态吗？", "取消", "确定");
                            customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                                @Override
                                public void OnSure() {
                                    EasyHttp.post(UserInfoActivity.this)
                                            .api(new DelDongApi(item.c_id))
                                            .request(new OnHttpListener<HttpData<String>>() {
                                                @Override
                                                public void onHttpSuccess(HttpData<String> result) {
                                                    // Removes the item captured when the row was bound,
                                                    // so the list updates without a reload. A failure
                                                    // leaves the row in place and shows the error text.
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
                // type 3 shows the video player and type 2 shows the image grid. Any other type
                // shows neither, but both are still set up below.
                holder.getView(R.id.videoPlayer).setVisibility(item.type == 3 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.crv).setVisibility(item.type == 2 ? View.VISIBLE : View.GONE);
                // A new nested adapter is built on every bind. This local name hides the field, so
                // the photo strip at the top is not affected.
                BaseQuickAdapter<String, QuickViewHolder> picAdapter;
                RecyclerView crv = holder.getView(R.id.crv);
                crv.setAdapter(picAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {
                    @Override
                    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                        return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false));
                    }

                    @Override
                    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
                        GlideEngine.createGlideEngine().loadImage(UserInfoActivity.this, item, holder.getView(R.id.iv_pic),2);
                    }
                });
                // When the image list is null or empty, the new adapter stays empty. This also
                // clears images left behind by a recycled row.
                if (item.c_imgs_list != null&&item.c_imgs_list.size()>0) {
                    picAdapter.submitList(item.c_imgs_list);
                }
                StandardGSYVideoPlayer videoPlayer = holder.getView(R.id.videoPlayer);
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // The relative c_video path is joined to the host and set up for every row, even
                // when the player is hidden. The true flag asks the player to cache while it
                // plays.
                videoPlayer.setUp("http://app.example" + item.c_video, true, "");

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DongBean>() {
            @Override
            public void onClick(BaseQuickAdapter<DongBean, ?> adapter, View view, int position) {
                // Opens the post's detail screen, using the post id looked up by the clicked
                // position.
                DongDetailActivity.start(UserInfoActivity.this,adapter.getItem(position).c_id);
            }
        });
        // Location is read from MMKV once, when the views are built, and is empty if it was never
        // stored. The same values go with every details request on later resumes.
        lng = MMKV.defaultMMKV().getString("lng", "");
        lat = MMKV.defaultMMKV().getString("lat", "");
    }

    String lat = "";
    String lng = "";

    /**
     * Filled from the details response and read by the chat button when it is clicked, not when
     * the listener is created.
     */
    String chatId = "";
    String chatName = "";

    int isMyVip=0;
    int isVip=0;
    /**
     * Copies of profile values made for the post rows, which have no access to the details
     * response.
     */
    String start_title="";
    String level="";
    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new UserDetApi(getIntent().getStringExtra("id"), lng, lat))
                .request(new OnHttpListener<UserDetApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(UserDetApi.DataBean result) {
                        // Only code 200 updates the views. Any other code shows the server message
                        // as a toast and keeps the values from the last good load.
                        if (result.code == 200) {
                            chatId = result.data.m_id;
                            chatName = result.data.nickname;
                            GlideEngine.createGlideEngine().loadImage(UserInfoActivity.this, result.data.img, binding.ivImg, 2);
                            GlideEngine.createGlideEngine().loadImage(UserInfoActivity.this, result.data.img, binding.ivHeader, 1);
                            binding.tvNick.setText(result.data.nickname);
                            binding.ivSex.setImageResource(result.data.sex == 1 ? R.mipmap.sex_m : R.mipmap.sex_w);
                            binding.ivVip.setVisibility(result.data.is_vip==1?View.GONE:View.VISIBLE);
                            binding.tvVip.setText(result.data.level.title);
                            binding.tvAge.setText(result.data.age + "岁");
                            binding.tvHeight.setText(result.data.height + "cm");
                            binding.tvStart.setText(result.data.constellation_title);
                            start_title=result.data.constellation_title;
                            isVip=result.data.is_vip;
                            level=result.data.level.title;

                            // Joined with " | ", so "X", "Y" and "Z" give "X | Y | Z". By Java
                            // string concatenation, a null field shows up as the text "null".
                            binding.tvDes.setText(result.data.education_title + " | " + result.data.hobby + " | " + result.data.home);
                            binding.tvContent.setText(result.data.introduce);
                            isBlack=result.data.is_blacklist;
                            isMyself=result.data.is_myself;
                            isFollow=result.data.is_follow;
                            // The right-side buttons are removed first, so reloading on every
                            // resume does not stack extra dot buttons.
                            if(isMyself!=2){
                                binding.titleBar.removeAllRightViews();
                                binding.titleBar.addRightImageButton(R.mipmap.ic_dot_black, R.id.tv_num).setOnClickListener(v -> {
                                    SettingActivity.start(UserInfoActivity.this,getIntent().getStringExtra("id"),isBlack);
                                });
                            }
                            // Chat is hidden only when the profile's sex equals the caller's
                            // stored "sex" and is non-zero. For example, 1 and 1 hides it, while a
                            // profile of 1 and a stored 0 shows it.
                            if (result.data.sex == MMKV.defaultMMKV().getInt("sex", 0) && result.data.sex != 0) {
                                binding.btnChat.setVisibility(View.GONE);
                            } else {
                                binding.btnChat.setVisibility(View.VISIBLE);
                            }
                            if(isFollow==2){
                                binding.btnFocus.setText("已关注");
                            }else{
                                binding.btnFocus.setText("+关注");
                            }
                            // A new listener is set on each successful load. It captures that
                            // result, so the blacklist flag and avatar it uses are the latest
                            // ones.
                            binding.btnChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The caller's own profile is fetched again on every chat tap,
                                    // so the auth check uses current data and not only the cached
                                    // value.
                                    EasyHttp.post(UserInfoActivity.this)
                                            .api(new MyApi())
                                            .request(new OnHttpListener<MyApi.DataBean>() {
                                                @Override
                                                public void onHttpSuccess(MyApi.DataBean myInfo) {
                                                    // The stored "auth" value is refreshed only when the
                                                    // server says the caller's sex is 2. The gate below
                                                    // then uses the stored "sex" key, so the two can
                                                    // differ if that key is stale.
                                                    if (myInfo.data.member.m_sex == 2) {
                                                        MMKV.defaultMMKV().encode("auth", myInfo.data.member.is_auth);
                                                    }

                                                    int auth = MMKV.defaultMMKV().getInt("auth", 0);
                                                    if (MMKV.defaultMMKV().getInt("sex", 0) == 2 && auth != 1) {
                                                        ToastUtils.showShort("请先真人认证");
                                                        return;
                                                    }
                                                    // Blocked callers get a toast, and no chat screen
                                                    // opens.
                                                    if(result.data.is_blacklist_other==2){
                                                        ToastUtils.showShort("抱歉 您已被拉黑");
                                                    }else{
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("chatId", chatId);
                                                        bundle.putString("chatName", chatName);
                                                        bundle.putInt("chatType", 1);
                                                        // The avatar in the bundle is the profile's relative
                                                        // img path joined to the host.
                                                        bundle.putString("faceUrl", "http://app.example"+result.data.img);
                                                        Log.e("----准备聊天了啊a", "chatid:" + chatId + ":" + chatName + "\n"
                                                        );

                                                        // Stores the partner id under "give id" in the
                                                        // "data" preferences. commit writes synchronously,
                                                        // so the value is in place before the chat screen
                                                        // starts.
                                                        SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                                                        editor.putString("give id", chatId);
                                                        editor.commit();

                                                        // The chat screen is started by its registered name,
                                                        // with the partner id, name, avatar and chatType 1
                                                        // in the bundle.
                                                        TUICore.startActivity("TUIC2CChatActivity", bundle);

                                                    }

                                                }

                                                @Override
                                                public void onHttpFail(Exception e) {
                                                    ToastUtils.showShort(e.getMessage());
                                                    // A refusal of this request clears the stored
                                                    // token; a network error leaves it.
                                                    if (!(e instanceof IOException)) {
                                                        MMKV.defaultMMKV().encode("token", "");
                                                    }

                                                }
                                            });


                                }
                            });

                        } else {
                            // A non-200 response shows the server's message and leaves the screen
                            // as it was.
                            ToastUtils.showShort(result.message);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        EasyHttp.post(this)
                .api(new PicListApi(getIntent().getStringExtra("id")))
                .request(new OnHttpListener<PicListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(PicListApi.DataBean result) {
                        // The list is rebuilt from scratch and empty URL strings are skipped, so
                        // three entries with one empty string become two photos.
                        pics.clear();
                        for (String item:result.data
                        ) {
                            if(!item.isEmpty()){
                                pics.add(item);
                            }
                        }
                        // The same pics instance is submitted on every load. The explicit notify
                        // forces a full redraw after its contents have changed in place.
                        picAdapter.submitList(pics);
                        picAdapter.notifyDataSetChanged();
                    }

                    // A failed photo request is ignored, so the previous photos stay on screen.
                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
        // Asks for page "1" with size "10", so this screen shows at most the first ten posts.
        EasyHttp.post(this)
                .api(new UserDongListApi(getIntent().getStringExtra("id"), "1", "10"))
                .request(new OnHttpListener<UserDongListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(UserDongListApi.DataBean result) {
                        // Replaces all rows with the new page. A failure leaves the old rows
                        // unchanged.
                        adapter.submitList(result.data.data);
                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
    }
}
