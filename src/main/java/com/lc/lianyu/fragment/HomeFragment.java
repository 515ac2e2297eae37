/*
 * Drives the home tab: a paged list of member cards from HomeApi, a banner carousel, a greeting
 * dialog filled with VIP plans, and a teen-mode dialog set up from the MyApi profile. iniView
 * wires the views and listeners, registers with EventBus, runs aboutChild and then the location
 * step, while iniData fires the list, VIP and banner requests. The fields lng, lat, page and
 * searchKey are the query state that requestList reads. A location result or a denial rewrites lng
 * and lat through MMKV and calls iniData again from page 1. MMKV also holds the token that is
 * checked before protected screens, and the profile values cached from responses.
 */
package com.lc.lianyu.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lc.lianyu.HomeSearchActivity;
import com.lc.lianyu.LoginActivity;
import com.lc.lianyu.R;
import com.lc.lianyu.SetPwdActivity;
import com.lc.lianyu.UserInfoActivity;
import com.lc.lianyu.VipActivity;
import com.lc.lianyu.WebActivity;
import com.lc.lianyu.api.BannerApi;
import com.lc.lianyu.api.ChildNoticeApi;
import com.lc.lianyu.api.HomeApi;
import com.lc.lianyu.api.InfoDetApi;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.api.VipAllApi;
import com.lc.lianyu.api.VipOneApi;
import com.lc.lianyu.base.BaseFragment;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.BannerBean;
import com.lc.lianyu.bean.EventChild;
import com.lc.lianyu.bean.EventChildOpen;
import com.lc.lianyu.bean.EventChildOpen2;
import com.lc.lianyu.bean.EventDong;
import com.lc.lianyu.bean.HomeBean;
import com.lc.lianyu.databinding.FragmentHomeBinding;
import com.lc.lianyu.dialog.ChildDialog;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.dialog.HelloDialog;
import com.lc.lianyu.dialog.SoundAndVideoDialog;
import com.lc.lianyu.util.GlideEngine;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Member-list adapter; item clicks read the fragment's list by position, so list must stay in
     * step with what this adapter shows.
     */
    BaseQuickAdapter<HomeBean,QuickViewHolder> adapter;
    HelloDialog dialog;
    /**
     * Replaced by the response data on a page-1 result and appended to on later pages.
     */
    List<HomeBean> list = new ArrayList<>();
    /**
     * Coordinates sent to HomeApi as strings; they stay empty until read from MMKV or set by the
     * location step.
     */
    String lng = "";
    String lat = "";
    /**
     * page is the number requested next, and currPage and lastPage hold the server's current_page
     * and last_page from the latest response; onLoadMore stops once those two are equal. lastPage
     * starts at 0, so it cannot equal the initial currPage of 1 before a response arrives.
     */
    int page = 1;
    int lastPage = 0;
    int currPage = 1;
    String searchKey = "";
    List<VipOneApi.DataBean.Data> vipList = new ArrayList<>();
    /**
     * Created in aboutLocation only after every location permission is granted; otherwise it stays
     * null, which onDestroy checks.
     */
    AMapLocationClient mLocationClient = null;
    AMapLocationClientOption option;
    /**
     * Replaced on every aboutChild call; the EventChild handler dismisses whichever instance is
     * current.
     */
    private ChildDialog childDialog;

    @Override
    public void iniView() {
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // Because the EventChildOpen2 subscriber is sticky, an event posted earlier can be
        // delivered right at registration; its handler builds the dialog itself through
        // aboutChild, so it does not rely on childDialog existing yet.
        EventBus.getDefault().register(this);
        dialog = new HelloDialog(getActivity());
        dialog.setOnCustomClicker(new HelloDialog.OnCustomClicker() {
            @Override
            public void onCall() {
                // The greeting dialog's action posts VipAllApi; only a success closes the dialog,
                // while a failure leaves it open with the error toast.
                EasyHttp.post(getActivity())
                        .api(new VipAllApi(  ))
                        .request( new OnHttpListener<VipAllApi.DataBean>() {
                            @Override
                            public void onHttpSuccess(VipAllApi.DataBean result) {
                                ToastUtils.showShort( result.message);
                                dialog.dismiss();
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        });
            }
        });

        binding.rv.setAdapter(adapter = new BaseQuickAdapter<HomeBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_rv,parent,false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, HomeBean item) {
                GlideEngine.createGlideEngine().loadImage(getContext(),item.m_img,holder.getView(R.id.iv_header),1);
                // The age and height get unit suffixes, and the description joins education, hobby
                // and home with " | ".
                holder.setText(R.id.tv_name,item.m_nickname).setText(R.id.tv_age,item.m_age+"岁").setText(R.id.tv_height,item.m_height+"cm")
                        .setText(R.id.tv_start,item.m_constellation_title).setText(R.id.tv_des,item.m_education_title+" | "+item.m_hobby+" | "+item.m_home);
                holder.setText(R.id.tv_vip,item.level.title);
                ((ImageView)holder.getView(R.id.iv_sex)).setImageResource(item.m_sex==1?R.mipmap.sex_m:R.mipmap.sex_w);

                // is_vip equal to 1 hides the iv_vip badge and uses #222222 for the name; any
                // other value shows the badge and uses #DE7DF3.
                holder.getView(R.id.iv_vip).setVisibility(item.is_vip==1?View.GONE:View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_name)).setTextColor(Color.parseColor(item.is_vip==1?"#222222":"#DE7DF3"));

                RecyclerView recyclerView = holder.getView(R.id.crv);

                // A new picture adapter is built and attached on every bind, so a recycled row
                // never keeps the previous member's pictures; if m_file is null or empty, it stays
                // empty.
                BaseQuickAdapter<String,QuickViewHolder> picAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {
                    @Override
                    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                        return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic,parent,false));
                    }

                    @Override
                    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
                        GlideEngine.createGlideEngine().loadImage(getActivity(),item,holder.getView(R.id.iv_pic),2);
                    }
                };
                recyclerView.setAdapter(picAdapter);

                if (item.m_file!=null&&item.m_file.size()>0){
                    List<String> picList = new ArrayList<>();

                    // Empty entries are dropped, so an m_file of three strings with one empty
                    // yields two thumbnails.
                    for (String s:item.m_file){
                        if (!s.isEmpty()){
                            picList.add(s);
                        }
                    }

                    picAdapter.submitList(picList);

                    picAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                        @Override
                        public void onClick(BaseQuickAdapter<String, ?> adapter, View view, int position) {
                        }
                    });

                }

            }
        });

        // With no stored token (the default is an empty string), the tap opens login instead of
        // the profile; otherwise the m_id of the tapped member in list is passed.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
                return;
            }

            UserInfoActivity.start(getActivity(),list.get(position).m_id);
        });

        binding.ivHello.setOnClickListener(v -> {
            dialog.showPopupWindow();
        });

        // Both match entries open the same dialog type, this one with mode 2 and the next with
        // mode 1.
        binding.llMatch1.setOnClickListener(v -> {
            new SoundAndVideoDialog(getActivity(),2).showPopupWindow();
        });

        binding.llMatch2.setOnClickListener(v -> {
            new SoundAndVideoDialog(getActivity(),1).showPopupWindow();

        });

        binding.llSearch.setOnClickListener(v -> {
            HomeSearchActivity.start(getActivity(), "");
        });



        binding.pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a response with current_page 2 and last_page 5, page becomes 3
                // and is requested; once current_page equals last_page, the footer switches to
                // no-more-data. The footer is finished right after the request is sent, not when
                // its response returns.
                if (lastPage != currPage) {
                    page++;
                    requestList();
                    binding.pull.finishLoadMore();
                } else {
                    binding.pull.finishLoadMoreWithNoMoreData();

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with an empty searchKey, so requestList's page-1
                // branch replaces the list instead of appending to it.
                page = 1;
                searchKey = "";
                requestList();


                binding.pull.finishRefresh();
            }
        });

        // Coordinates stored by an earlier fix or fallback are reused, so the first list requests
        // can carry them before any new fix arrives.
        lng = MMKV.defaultMMKV().getString("lng", "");
        lat = MMKV.defaultMMKV().getString("lat", "");

        Log.e("----this", "------1111111111111-----");

        // The profile and teen-mode check runs before the location step because the permission
        // branch below may return early.
        aboutChild();

        Log.e("----this", "------000-----");

        if (XXPermissions.isGranted(getActivity(), Permission.ACCESS_FINE_LOCATION)) {

            aboutLocation();
        } else {
            // When location is permanently denied, nothing more is asked; lng and lat keep the
            // values read above, which may be empty.
            if (XXPermissions.isPermanentDenied(getActivity(), Permission.ACCESS_FINE_LOCATION)) {
                return;
            }

            // The explanation dialog leads to the permission request only on confirm; cancel
            // leaves the stored coordinates as they are.
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setText("提示", "需要获取您的定位以便提供附近的数据", "取消", "确定");
            dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                @Override
                public void OnSure() {

                    aboutLocation();

                }

                @Override
                public void OnCancel() {

                }
            });

            dialog.showPopupWindow();


        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in iniView; the client check below covers the case where
        // aboutLocation never created one.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChild eventChild) {
        // Closes the current teen-mode dialog, then re-fetches the profile so aboutChild builds a
        // fresh one from the new state.
        childDialog.dismiss();
        aboutChild();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChildOpen eventChildOpen) {
        Log.e("---eventbus","111");

        aboutChild();
    }

    /**
     * Sticky, so an EventChildOpen2 posted before this fragment registered is still delivered at
     * registration and triggers aboutChild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventChildOpen2 event) {
        Log.e("---eventbus","3333");

        aboutChild();
    }


    /**
     * Fetches the member profile with MyApi, picks a teen-mode dialog setup from children_pass,
     * is_children and is_children_notice, then caches profile fields in MMKV.
     */
    private void aboutChild() {


        // A fresh dialog is built on every call. Its button text, dismiss rules and visibility are
        // set from the MyApi response below; the one shown before is closed first.
        if (childDialog != null) {
            childDialog.dismiss();
        }
        childDialog = new ChildDialog(getActivity(),0 );

        EasyHttp.post(this)
                .api(new MyApi())
                .request(new OnHttpListener<MyApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(MyApi.DataBean result) {

                        // There are three outcomes. No password, or a password with is_children 2,
                        // gives a dismissible dialog with the open-mode text, shown only when
                        // is_children_notice is 1. A password with is_children 1 always shows the
                        // close-mode dialog. Any other is_children value leaves the new dialog
                        // unconfigured and unshown.
                        String password = result.data.member.children_pass;
                        int isChildren = result.data.member.is_children;

                        if (password == null || password.isEmpty()) {
//                            没有密码，提供开启青少年模式

                            childDialog.SetBtnText("开启青少年模式");
                            childDialog.setBackPressEnable(true);
                            childDialog.setOutSideDismiss(true);
                            childDialog.setCancel(View.VISIBLE);
                            childDialog.dismiss();

                            if (result.data.member.is_children_notice==1){
                                childDialog.showPopupWindow();
                            }

                        } else {
//                            如果有密码，判断青少年字段

                            if (isChildren == 2) {

                                childDialog.SetBtnText("开启青少年模式");
                                childDialog.setBackPressEnable(true);
                                childDialog.setOutSideDismiss(true);
                                childDialog.setCancel(View.VISIBLE);
                                childDialog.dismiss();

                                if (result.data.member.is_children_notice==1){
                                    childDialog.showPopupWindow();
                                }

                            } else if (isChildren == 1) {
//                                如果为1，弹出解除提示框
                                childDialog.SetBtnText("关闭青少年模式");
                                // Back press and outside taps are turned off and the cancel view
                                // is hidden, so this dialog cannot be closed those ways.
                                childDialog.setBackPressEnable(false);
                                childDialog.setOutSideDismiss(false);
                                childDialog.setCancel(View.GONE);
                                childDialog.setClose();
                                childDialog.showPopupWindow();

                            }

                        }


                        // Attached after the branch above on every success, including when the
                        // dialog is already showing; onBtn opens SetPwdActivity, and onNotice
                        // posts ChildNoticeApi with "2" and only toasts the result.
                        childDialog.setOnCustomClicker(new ChildDialog.OnCustomClicker() {
                            @Override
                            public void onBtn() {
                                SetPwdActivity.start(getActivity(), "");
                            }

                            @Override
                            public void onNotice() {
                                EasyHttp.post(getActivity())
                                        .api(new ChildNoticeApi("2"))
                                        .request(new OnHttpListener<BaseResBean>() {
                                            @Override
                                            public void onHttpSuccess(BaseResBean result) {
                                                ToastUtils.showShort(result.message);
                                            }

                                            @Override
                                            public void onHttpFail(Exception e) {
                                                ToastUtils.showShort(e.getMessage());

                                            }
                                        });
                            }


                        });


                        // The auth flag is cached only when m_sex is 2; for any other value, a
                        // previously stored auth stays.
                        if (result.data.member.m_sex == 2) {
                            MMKV.defaultMMKV().encode("auth", result.data.member.is_auth);
                        }

                        // "sex" is also written by the InfoDetApi response in requestList, so
                        // whichever of the two responses is handled later leaves its value.
                        MMKV.defaultMMKV().encode("nick", result.data.member.nickname);
                        MMKV.defaultMMKV().encode("money", result.data.member.balance);
                        MMKV.defaultMMKV().encode("header", result.data.member.img);
                        MMKV.defaultMMKV().encode("coin", result.data.member.coin);
                        MMKV.defaultMMKV().encode("sex", result.data.member.m_sex);
                        MMKV.defaultMMKV().encode("about", result.data.member.about);
                        MMKV.defaultMMKV().encode("child", result.data.member.is_children);
                        MMKV.defaultMMKV().encode("child_pwd", result.data.member.children_pass);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                        // Clearing the token makes later item and banner taps route to login. A
                        // network failure leaves the session.
                        if (!(e instanceof IOException)) {
                            MMKV.defaultMMKV().encode("token", "");
                        }
                        Log.e("----this", "2222222");
                    }

                });
    }


    @Override
    public void iniData() {

        // The three requests run independently and update different views, so their responses may
        // arrive in any order. This method runs again after each location result or denial, with
        // page reset to 1.
        requestList();
        requestVipList();

        EasyHttp.post(getActivity())
                .api(new BannerApi(  ))
                .request(new OnHttpListener<BannerApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(BannerApi.DataBean result) {
                        // The banner adapter, listener and loop are set again and restarted on
                        // every success, including reloads triggered by the location step.
                        setBanners(binding.banner, result.data, 0);
                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
    }

    private void requestVipList() {

        EasyHttp.post(getActivity())
                .api(new VipOneApi(  ))
                .request(new OnHttpListener<VipOneApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(VipOneApi.DataBean result) {
                        // The plans replace the field and go to the greeting dialog; on failure
                        // the dialog keeps what it had.
                        vipList = result.data;
                        dialog.setData(vipList);

                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
    }

    /**
     * Sends InfoDetApi, which caches its sex value, and HomeApi with lng, lat, page, a page size
     * of 10 and searchKey, all read at the moment of the call.
     */
    private void requestList() {

        EasyHttp.post(getActivity())
                .api(new InfoDetApi(  ))
                .request(new OnHttpListener<InfoDetApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(InfoDetApi.DataBean result) {
                        MMKV.defaultMMKV().encode("sex",result.data.sex);
                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });

        EasyHttp.post(getActivity())
                .api(new HomeApi(lng, lat, page + "", "10", searchKey))
                .request(new OnHttpListener<HomeApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(HomeApi.DataBean result) {
                        // Saved for the end-of-data check in onLoadMore.
                        currPage = result.data.current_page;
                        lastPage = result.data.last_page;


                        // Page 1 swaps in the response list; later pages append to that same list
                        // and redraw the whole adapter. For example, pages 1 and 2 of ten items
                        // each leave 20 rows.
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
                        ToastUtils.showShort("index" + e.getMessage());
                    }
                });
    }


    /**
     * 设置图片轮播
     *
     * @param banner
     * @param data
     */
    private void setBanners(Banner banner, List<BannerBean> data, int type) {
        // 设置图片加载器，图片轮播效果
        banner.addBannerLifecycleObserver(getActivity())
                .setAdapter(new BannerImageAdapter<BannerBean>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        GlideEngine.createGlideEngine().loadImage(getContext(), data.b_url, holder.imageView,3);
                    }
                }).addBannerLifecycleObserver(getActivity()).setLoopTime(5000).setPageTransformer(new ZoomOutPageTransformer());

        // Taps act on b_jump: 2 posts EventDong, 3 opens the VIP screen after a login check, and 4
        // opens b_other_url in WebActivity. Any other value does nothing.
        banner.setOnBannerListener((item,position)->{
            BannerBean bannerBean = (BannerBean) item;

            switch (bannerBean.b_jump){
                case 2:
                    EventBus.getDefault().post(new EventDong());
                    break;
                case 3:
                    if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                        LoginActivity.start(getActivity(), "");
                        // Returning from the lambda skips the VIP screen when no token is stored.
                        return;
                    }
                    VipActivity.start(getContext(),"");
                    break;
                case 4:
                    WebActivity.start(getActivity(),"",bannerBean.b_other_url);
                    break;

            }


        });
        banner.start();
    }




    /**
     * Records AMap privacy consent, then asks for fine and coarse location together. A full grant
     * starts a single high-accuracy fix, a denial stores fallback coordinates, and both paths
     * reload through iniData.
     */
    private void aboutLocation() {
        // These consent calls come before the client is created in the callback below, as the AMap
        // location SDK expects; the constructor can throw, hence the try there.
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);

        // 申请多个权限。
        XXPermissions.with(HomeFragment.this)
                .permission( Permission.ACCESS_FINE_LOCATION)
                .permission( Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant only shows a toast: no client is created, lng and lat
                        // are unchanged, and no reload happens.
                        if (all) {

                            try {
                                //初始化定位
                                mLocationClient = new AMapLocationClient(getActivity());
                                //初始化定位参数
                                option = new AMapLocationClientOption();
                                //设置定位场景为签到
                                option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                                //设置定位模式为高精度
                                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


                                //获取一次定位结果
                                option.setOnceLocation(true);

                                // The constructor just assigned the client, so this check passes
                                // unless construction threw, and in that case control is already
                                // in the catch. Stopping before starting restarts any running
                                // request with the new option.
                                if (null != mLocationClient) {
                                    mLocationClient.setLocationOption(option);
                                    //应用参数并重新启动定位
                                    mLocationClient.stopLocation();
                                    mLocationClient.startLocation();
                                }


                                mLocationClient.setLocationListener(new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation aMapLocation) {

                                        if (null != aMapLocation) {
                                            // Error code 0 means success. The coordinates are
                                            // stored as strings, read back into the fields, and
                                            // iniData reruns all three requests from page 1.
                                            if (aMapLocation.getErrorCode() == 0) {

                                                //解析定位结果
                                                Log.e("---定位结果", aMapLocation.getLongitude()+"///"+aMapLocation.getLatitude());
                                                // Stops after the first successful fix, together
                                                // with the once-only option set above.
                                                mLocationClient.stopLocation();

                                                // The doubles become strings and are read back from
                                                // MMKV, so the fields match what the next iniView
                                                // will load.
                                                MMKV.defaultMMKV().encode("lng", aMapLocation.getLongitude()+"");
                                                MMKV.defaultMMKV().encode("lat", aMapLocation.getLatitude()+"");

                                                lng = MMKV.defaultMMKV().getString("lng", "");
                                                lat = MMKV.defaultMMKV().getString("lat", "");

                                                page = 1;
                                                iniData();


                                            } else {
                                                //定位失败时写入默认坐标
                                                MMKV.defaultMMKV().encode("lng", "113.58762");
                                                MMKV.defaultMMKV().encode("lat", "37.86236");
                                                lng = MMKV.defaultMMKV().getString("lng", "");
                                                lat = MMKV.defaultMMKV().getString("lat", "");
                                                // The failure path also reloads from page 1, with
                                                // the fallback coordinates, so the list does not
                                                // depend on a working fix.
                                                page = 1;
                                                iniData();

                                                Log.e("--AmapError", "location Error, ErrCode:"
                                                        + aMapLocation.getErrorCode() + ", errInfo:"
                                                        + aMapLocation.getErrorInfo());
                                            }
                                        }
                                    }
                                });


                            } catch (Exception e) {
                                // A failure while creating or starting the client is only printed;
                                // no fallback coordinates are written and no reload follows.
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils.showShort("获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);

                        // On denial the default coordinates are stored, loaded into the fields,
                        // and used to reload the data from page 1.
                        MMKV.defaultMMKV().encode("lng", "113.58762");
                        MMKV.defaultMMKV().encode("lat", "37.86236");


                        lng = MMKV.defaultMMKV().getString("lng", "");
                        lat = MMKV.defaultMMKV().getString("lat", "");

                        // Resetting page makes requestList's page-1 branch replace the list
                        // instead of appending to it.
                        page = 1;
                        iniData();
                    }
                });
    }





}
