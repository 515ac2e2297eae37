/*
 * Shows the user's coin total and lets them withdraw coins to a saved payout account. iniView
 * builds the account picker and makes every edit of the amount field fetch a fee quote, and
 * onResume refreshes the profile, the fee and the account list each time the screen returns. The
 * chosen account lives in account_id: the picker sets it, deleting that account clears it, and a
 * withdrawal is sent only when both the amount and account_id are non-empty. The two paged list
 * requests share page, curPage, lastPage and list.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.AccountDelApi;
import com.lc.lianyu.api.AccountListApi;
import com.lc.lianyu.api.BalanceListApi;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.api.WithdrawCoinApi;
import com.lc.lianyu.api.WithdrawFeeApi;
import com.lc.lianyu.api.WithdrawListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.AccountBean;
import com.lc.lianyu.bean.BalanceBean;
import com.lc.lianyu.databinding.ActivityMyCoinGrilBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.dialog.SelectAccountDialog;
import com.lc.lianyu.util.GlideEngine;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MyCoinGrilActivity extends BaseActivity<ActivityMyCoinGrilBinding> {
    /**
     * Holds the rows from the paged list requests. A page-1 response replaces it and later pages
     * are appended to it, and both requestMoney and requestWithdraw write it.
     */
    List<BalanceBean> list = new ArrayList<>();
    BaseQuickAdapter<BalanceBean, QuickViewHolder> adapter;
    int curPage;
    List<AccountBean> accountList = new ArrayList<>();
    /**
     * An empty string means no account is chosen, and requestTiXian refuses to send while it is
     * empty.
     */
    String account_id = "";
    /**
     * Created in iniView. The account label's click listener and requestAccountList's success
     * handler both use it, so they rely on iniView having run first.
     */
    SelectAccountDialog dialog;
    /**
     * Starts at 1. After each list response it is overwritten with the server's current_page, so
     * the next request sends whatever page the server last reported.
     */
    int page = 1;
    int lastPage = 1;

    @Override
    protected void iniClick() {
        binding.tvAccount.setOnClickListener(view -> {
            dialog.showPopupWindow();
        });

        binding.btnWithdraw.setOnClickListener(view -> {
            requestTiXian();
        });

        binding.btnDet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBalanceActivity.start(MyCoinGrilActivity.this, "");
            }
        });
        binding.tvTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(MyCoinGrilActivity.this, "提现协议", "http://app.example/api/Obtain/agree_view?title=withdraw");

            }
        });
    }

    /**
     * Checks the amount before the account and stops at the first missing value. An empty amount
     * toasts the field's own hint text as the message. The amount goes to WithdrawCoinApi as the
     * typed string, with no numeric parsing here.
     */
    private void requestTiXian() {
        if (binding.edCoin.getText().toString().isEmpty()) {
            ToastUtils.showShort(binding.edCoin.getHint().toString());
            return;
        }
        if (account_id.isEmpty()) {
            ToastUtils.showShort("请选择账户");
            return;
        }
        EasyHttp.post(MyCoinGrilActivity.this)
                .api(new WithdrawCoinApi(binding.edCoin.getText().toString(), account_id))
                .request(new OnHttpListener<HttpData<String>>() {


                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        ToastUtils.showShort(result.getMessage());
                        // The screen closes only when the server message matches this exact
                        // success text. Any other message is just shown and the screen stays open,
                        // so the user can try again.
                        if (result.getMessage().equals("操作成功")) {
                            finish();
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Puts the given id into the intent under "id", but nothing in this class reads that extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MyCoinGrilActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void iniView() {
        binding.titleBar.setTitle("我的金币").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(view -> finish());


        // This must be created before requestAccountList below, because that request's success
        // handler passes the loaded accounts to this dialog.
        dialog = new SelectAccountDialog(this);
        dialog.setOnCustomClicker(new SelectAccountDialog.OnCustomClicker() {
            @Override
            public void OnSure(AccountBean item) {
                // This is the only place an account is chosen. The label shows the name with the
                // Alipay number in brackets, for example "Name(number)".
                account_id = item.wa_id;
                binding.tvAccount.setText(item.name + "(" + item.alipay_num + ")");
            }

            @Override
            public void OnDel(AccountBean item) {
                CustomDialog dialog = new CustomDialog(MyCoinGrilActivity.this);
                dialog.setText("提示", "确定要删除这个账户吗？", "取消", "确定");
                dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                    @Override
                    public void OnSure() {
                        EasyHttp.post(MyCoinGrilActivity.this)
                                .api(new AccountDelApi(item.wa_id + ""))
                                .request(new OnHttpListener<AccountListApi.DataBean>() {


                                    @Override
                                    public void onHttpSuccess(AccountListApi.DataBean result) {
                                        ToastUtils.showShort(result.message);
                                        // Clears the selection only when the deleted account is
                                        // the chosen one, so the next withdrawal cannot send a
                                        // removed wa_id. The ids are compared as strings with
                                        // equals.
                                        if (item.wa_id.equals(account_id)) {
                                            account_id = "";
                                            binding.tvAccount.setText("");
                                        }
                                        // The qualified name picks the picker field, because the
                                        // local CustomDialog named dialog shadows it here. The
                                        // picker closes first, then the account list is reloaded
                                        // so it no longer shows the deleted entry.
                                        MyCoinGrilActivity.this.dialog.dismiss();
                                        requestAccountList();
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
                dialog.showPopupWindow();
            }

            @Override
            public void onEdit(AccountBean item) {
                // Passes the account to edit. Changes made there appear when this screen resumes,
                // because onResume reloads the account list.
                AddAccountActivity.start(MyCoinGrilActivity.this, item);
            }

            @Override
            public void onAdd() {
                // Passes null to open the add form for a new account. As with editing, the new
                // entry appears after onResume reloads the list.
                AddAccountActivity.start(MyCoinGrilActivity.this, null);
            }
        });

        requestAccountList();
        binding.edCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so each keystroke sends one fee request. Only the
                // response for the amount still typed fills edMoney.
                requestFee();
            }
        });
        // Hide the withdrawal-related views when the "switch" flag is set
        if (MMKV.defaultMMKV().getString("switch", "").equals("1")) {
            binding.ll1.setVisibility(View.GONE);
            binding.llTx.setVisibility(View.GONE);

            binding.tvCoinToday.setVisibility(View.GONE);
            binding.tvDes1.setVisibility(View.GONE);
            binding.btnDet.setVisibility(View.GONE);

        }

    }

    /**
     * Replaces accountList with the server's list and hands it to the picker. No selection is
     * cleared here, so account_id can keep an id even after a reload.
     */
    private void requestAccountList() {
        EasyHttp.post(this)
                .api(new AccountListApi())
                .request(new OnHttpListener<AccountListApi.DataBean>() {


                    @Override
                    public void onHttpSuccess(AccountListApi.DataBean result) {
                        accountList = result.data;
                        dialog.setData(accountList);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    @Override
    public void iniData() {
        super.iniData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyHttp.post(MyCoinGrilActivity.this)
                .api(new MyApi())
                .request(new OnHttpListener<MyApi.DataBean>() {


                    @Override
                    public void onHttpSuccess(MyApi.DataBean result) {
                        GlideEngine.createGlideEngine().loadImage(MyCoinGrilActivity.this, result.data.member.img, binding.ivHeader, 1);
                        binding.tvNick.setText(result.data.member.nickname);
                        binding.tvCoinAll.setText(result.data.member.coin);

                        MMKV.defaultMMKV().encode("nick", result.data.member.nickname);
                        MMKV.defaultMMKV().encode("money", result.data.member.balance);
                        MMKV.defaultMMKV().encode("header", result.data.member.img);
                        MMKV.defaultMMKV().encode("coin", result.data.member.coin);
                        MMKV.defaultMMKV().encode("sex", result.data.member.m_sex);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        EasyHttp.post(MyCoinGrilActivity.this)
                .api(new MyApi())
                .request(new OnHttpListener<MyApi.DataBean>() {


                    @Override
                    public void onHttpSuccess(MyApi.DataBean result) {
                        GlideEngine.createGlideEngine().loadImage(MyCoinGrilActivity.this, result.data.member.img, binding.ivHeader, 1);
                        binding.tvNick.setText(result.data.member.nickname);
                        binding.tvCoinAll.setText(result.data.member.coin);

                        MMKV.defaultMMKV().encode("nick", result.data.member.nickname);
                        MMKV.defaultMMKV().encode("money", result.data.member.balance);
                        MMKV.defaultMMKV().encode("header", result.data.member.img);
                        MMKV.defaultMMKV().encode("coin", result.data.member.coin);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        requestFee();
        requestAccountList();
    }

    /**
     * Sends "0" when the field is empty, so clearing the amount still gets a quote, for zero
     * coins. The typed text is captured here so the response can be checked against the field
     * later.
     */
    private void requestFee() {
        String typed = binding.edCoin.getText().toString();
        EasyHttp.post(MyCoinGrilActivity.this)
                .api(new WithdrawFeeApi(typed.isEmpty() ? "0" : typed))
                .request(new OnHttpListener<WithdrawFeeApi.DataBean>() {


                    @Override
                    public void onHttpSuccess(WithdrawFeeApi.DataBean result) {
                        // Drops a quote whose amount no longer matches the field. For example,
                        // typing "1" and then "12" sends two requests. If the reply for "1"
                        // arrives after "12" is showing, it is ignored because "1" differs from
                        // "12".
                        if (!typed.equals(binding.edCoin.getText().toString())) {
                            return;
                        }
                        binding.tvCoinToday.setText(result.data.today_coin);
                        // Shows the rate from the server as a percentage. A withdraw_radio of "5"
                        // makes a label ending in "5%".
                        binding.tvFee.setText("提现手续费" + result.data.withdraw_radio + "%");
                        // true_price from the server fills edMoney directly, with no calculation
                        // done on the device.
                        binding.edMoney.setText(result.data.true_price);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

    /**
     * Asks for 10 rows of the current page. Page 1 replaces list and later pages are appended.
     * lastPage is stored so a caller can compare it with page to tell whether more pages remain.
     */
    private void requestMoney() {
        EasyHttp.post(MyCoinGrilActivity.this)
                .api(new BalanceListApi(page + "", "10"))
                .request(new OnHttpListener<BalanceListApi.DataBean>() {


                    @Override
                    public void onHttpSuccess(BalanceListApi.DataBean result) {
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;
                        page = curPage;
                        if (page == 1) {
                            // The response list object itself becomes list, so appending a later
                            // page adds into that same object.
                            list = result.data.data;

                        } else {
                            list.addAll(result.data.data);


                        }

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Follows the same paging as requestMoney but reads the withdrawal list. It writes the same
     * page, curPage, lastPage and list fields, so a response from either request overwrites the
     * other's paging state and rows.
     */
    private void requestWithdraw() {


        EasyHttp.post(MyCoinGrilActivity.this)
                .api(new WithdrawListApi(page + "", "10"))
                .request(new OnHttpListener<WithdrawListApi.DataBean>() {


                    @Override
                    public void onHttpSuccess(WithdrawListApi.DataBean result) {
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;
                        page = curPage;
                        if (page == 1) {
                            list = result.data.data;
                        } else {
                            list.addAll(result.data.data);
                        }

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
