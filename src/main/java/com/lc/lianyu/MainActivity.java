package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.api.NoticeNumApi;
import com.lc.lianyu.api.TokenOkApi;
import com.lc.lianyu.api.UpdateApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventChildOpen;
import com.lc.lianyu.bean.EventDong;
import com.lc.lianyu.bean.EventDongNum;
import com.lc.lianyu.bean.EventHome;
import com.lc.lianyu.bean.EventIm;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.bean.EventNotice;
import com.lc.lianyu.databinding.ActivityMainBinding;
import com.lc.lianyu.dialog.AgreeDialog;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.fragment.HomeFragment;
import com.lc.lianyu.fragment.MyFragment;
import com.lc.lianyu.fragment.ThirdFragment;
import com.lc.lianyu.util.SessionUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.EventHeaderClick;
import com.tencent.qcloud.tuikit.tuichat.bean.EventVip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: four tab pages in a ViewPager2, kept in step with the bottom bar. On every resume
 * it also rechecks the login token and asks the server about updates.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    FragmentStateAdapter adapter;
    ViewPager2 viewPager2;
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    /**
     * All handlers run on the main thread because they touch views. They are live between register
     * in iniView and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChildOpen event) {
        binding.tab.setSelectedItemId(R.id.menu_home);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDongNum event) {
        iniData();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDong event) {
        binding.tab.setSelectedItemId(R.id.menu_two);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHome event) {
        binding.tab.setSelectedItemId(R.id.menu_home);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventIm event) {
        getUnreadCount();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNotice event) {
        iniData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHeaderClick event) {
        UserInfoActivity.start(this, event.mid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventVip event) {
        MyCoinActivity.start(this,"");
    }
    @Override
    protected void iniClick() {

    }

    public void iniView() {
        // Paired with the unregister in onDestroy. Registering the same object twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        viewPager2 = findViewById(R.id.viewpager);
        adapter = new FragmentStateAdapter(this) {

            // Positions 0 to 3 must match getItemCount, the switch in onPageSelected and the ids
            // in the item listener. Out-of-range positions fall back to MyFragment.
            @NonNull
            public Fragment createFragment(int position) {
                switch (position){
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new com.lc.lianyu.fragment.SecondFragment();
                    case 2:
                        return new ThirdFragment();
                    case 3:
                        return new MyFragment();
                    default:
                        return new MyFragment();
                }
            }

            public int getItemCount() {
                return 4;
            }
        };
        viewPager2.setAdapter(adapter);
        // Tab selection and page changes call each other. The round trip stops because setting the
        // page already shown does not fire onPageSelected again.
        viewPager2.registerOnPageChangeCallback( new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position){
                    case 0:
                        binding.tab.setSelectedItemId(R.id.menu_home);
                        break;
                    case 1:
                        binding.tab.setSelectedItemId(R.id.menu_two);
                        break;
                    case 2:
                        binding.tab.setSelectedItemId(R.id.menu_three);
                        break;
                    case 3:
                        binding.tab.setSelectedItemId(R.id.menu_my);
                        break;

                }
            }
        });
        // With swiping off, pages change only through the tab bar or the events above.
        viewPager2.setUserInputEnabled(false);


        // A null tint list keeps the icons' own colours instead of the bar's tint.
        binding.tab.setItemIconTintList(null);

        binding.tab.setOnItemSelectedListener(item -> {
            final int id = item.getItemId();
            if (id == R.id.menu_home) {
                viewPager2.setCurrentItem(0,true);
                return true;
            } else if (id == R.id.menu_two) {
                viewPager2.setCurrentItem(1,true);
                return true;
            }
            else if (id == R.id.menu_three) {
                viewPager2.setCurrentItem(2,true);
                return true;
            }else if (id == R.id.menu_my) {
                viewPager2.setCurrentItem(3,true);
                return true;
            }
            // For an unknown item id, returning false leaves the current selection unchanged.
            return false;
        });



        getUnreadCount();
        showAgree();
    }

    /**
     * Until the user agrees once, the first-run agreement is shown; declining closes the app.
     */
    private void showAgree() {
        if (!MMKV.defaultMMKV().getString("agree", "").isEmpty()) {
            return;
        }
        AgreeDialog agreeDialog = new AgreeDialog(this);
        agreeDialog.setOnCustomClicker(new AgreeDialog.OnCustomClicker() {
            @Override
            public void onBtn() {
                MMKV.defaultMMKV().encode("agree", "1");
            }

            @Override
            public void onNotice() {
                finish();
            }
        });
        agreeDialog.setBackPressEnable(false).setOutSideDismiss(false).showPopupWindow();
    }

    /**
     * Updates the unread-message badge. It hides the badge while no token is stored, meaning no
     * user is logged in.
     */
    private void getUnreadCount() {
        if (MMKV.defaultMMKV().decodeString("token","").isEmpty()) {
            binding.btnNum.setVisibility(View.GONE);
            return;
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long number) {
                Log.e("---number", Integer.parseInt(number + "") + "///" + number);
                int num = Integer.parseInt(number + "");
                Log.e("---number222", Integer.parseInt(number + "") + "///" + number);
                // 0 hides the badge. 1 to 99 is shown as the exact number at 9sp. Anything above
                // 99 shows "99+" at 6sp so it fits, for example 150 becomes "99+".
                if (num > 0) {
                    binding.btnNum.setVisibility(View.VISIBLE);
                    if (num > 99) {
                        binding.btnNum.setTextSize(6);
                        binding.btnNum.setText("99+");
                    } else {
                        binding.btnNum.setTextSize(9);
                        binding.btnNum.setText(num + "");
                    }
                } else {
                    binding.btnNum.setVisibility(View.GONE);
                }
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("---sss number", desc + "erro");
            }
        });
    }

    /**
     * Both requests repeat every time the screen returns to the foreground, not only on first
     * launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loginIm();
        updateVersion();
    }

    /**
     * Sends the installed versionCode. On success it shows a dialog that cannot be dismissed with
     * back or an outside tap.
     */
    private void updateVersion() {
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            EasyHttp.post(this).api(new UpdateApi(versionCode)).request(new OnHttpListener<UpdateApi.DataBean>() {
                @Override
                public void onHttpSuccess(UpdateApi.DataBean result) {
                    CustomDialog customDialog = new CustomDialog(MainActivity.this);
                    customDialog.setText("更新提示", result.data.tips, "退出", "确定");
                    customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                        @Override
                        public void OnCancel() {
                            // This ends the whole process, not just this activity.
                            System.exit(0);

                        }

                        @Override
                        public void OnSure() {
                            // If no url is given, "确定" does nothing.
                            if (result.data.url == null || result.data.url.isEmpty())
                                return;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(result.data.url));
                            startActivity(intent);
                        }
                    });
                    customDialog.setBackPressEnable(false)
                            .setOutSideDismiss(false)
                            .showPopupWindow();
                }

                @Override
                public void onHttpFail(Exception e) {

                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the stored token with the server. Only a result of 2 leads to IM login with the
     * stored id and sig. Any other result clears the session, posts EventLogin and opens the login
     * screen.
     */
    private void loginIm() {
        if (MMKV.defaultMMKV().getString("token","").isEmpty()) {
            return;
        }
        EasyHttp.post(this).api(new TokenOkApi(MMKV.defaultMMKV().getString("token",""))).request(new OnHttpListener<TokenOkApi.ResultBean>() {
            @Override
            public void onHttpSuccess(TokenOkApi.ResultBean result) {
                if (result.data == 2) {
                    TUILogin.login(MainActivity.this, Constant.IM_SDK_ID, MMKV.defaultMMKV().getString("id",""), MMKV.defaultMMKV().getString("sig",""), new TUICallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("---im login","onSuccess:IM登录成功");
                            getUnreadCount();
                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            ToastUtils.showShort(errorInfo);
                            Log.e("---im login","error:"+errorInfo);

                        }
                    });
                }else {
                    ToastUtils.showShort(result.message);
                    SessionUtil.clear(MainActivity.this);
                    EventBus.getDefault().post(new EventLogin());
                    LoginActivity.start(MainActivity.this,"");
                }
            }

            @Override
            public void onHttpFail(Exception e) {

            }
        });
    }

    /**
     * Requests the notice count. It runs again on EventDongNum and EventNotice.
     */
    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this).api(new NoticeNumApi()).request(new OnHttpListener<NoticeNumApi.DataBean>() {
            @Override
            public void onHttpSuccess(NoticeNumApi.DataBean result) {
                if (result.data.count == 0) {
                }
            }

            @Override
            public void onHttpFail(Exception e) {

            }
        });
    }

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms sends the user to the home screen without finishing
            // this activity. For example, presses at t and t+1500 go home. A press at t+2500 shows
            // the toast again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort("再按一次退出APP");
                mExitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
