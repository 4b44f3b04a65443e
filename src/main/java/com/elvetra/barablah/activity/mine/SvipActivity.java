/*
 * Loads the student's grade, fetches the SVIP products for that grade into a list and selects the
 * first one. The pay button then orders the selected product through Alipay or WeChat Pay. The
 * Alipay result comes back from a worker thread through mHandler. A free product or an Alipay
 * success posts UPDATE_PAGE6 and finishes, while a WeChat success arrives as that same event in
 * onEvent. productList and selectedPosition are shared state: the adapter draws the highlight from
 * selectedPosition and the pay methods read productList at that index, so selectedPosition must
 * stay -1 or a valid index.
 */
package com.elvetra.barablah.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.shop.PaySuccessActivity;
import com.elvetra.barablah.aliapi.PayResult;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.StudentGradeBean;
import com.elvetra.barablah.bean.requestBean.MineSvipProductRequest;
import com.elvetra.barablah.bean.requestBean.SvipOrderRequest;
import com.elvetra.barablah.bean.responseBean.AliSvipOrderResponse;
import com.elvetra.barablah.bean.responseBean.MineSvipProductResponse;
import com.elvetra.barablah.bean.responseBean.WeiXinSvipOrderResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountGradeRequest;
import com.elvetra.barablah.utils.WXPayUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通 SVIP：按学生当前等级取可购买的 SVIP 商品，选一个后用支付宝或微信支付。
 * 微信支付成功时 WXPayEntryActivity 发 UPDATE_PAGE6。
 */
public class SvipActivity extends BaseActivity {

    /**
     * The what code telling mHandler that a message carries an Alipay result; messages with other
     * codes are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    private RecyclerView svipProductRecyclerView;
    private TextView tvfinalPrice;
    private SmoothCheckBox aliPayCheckBox;
    private SmoothCheckBox weChatPayCheckBox;
    private SuperTextView textAtOncePay;

    /**
     * Backing list of productAdapter. It is refilled in place rather than replaced, because the
     * adapter was given this same list.
     */
    private List<MineSvipProductResponse.MineSvipProductItem> productList = new ArrayList<>();
    private BaseQuickAdapter<MineSvipProductResponse.MineSvipProductItem, BaseViewHolder> productAdapter;
    //选中的商品，-1 表示还没有商品
    private int selectedPosition = -1;

    /**
     * Created along with the activity on the main thread's looper, so handleMessage can show
     * dialogs and call finish().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showAlert(SvipActivity.this, getString(R.string.pay_success) + payResult);
                    // Only a success posts UPDATE_PAGE6 and closes the page; on failure the page
                    // stays open for another try.
                    updateOrFinsh();
                } else {
                    showAlert(SvipActivity.this, getString(R.string.pay_failed) + payResult);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svip);
        setToolBar("开通SVIP", "");
        svipProductRecyclerView = findViewById(R.id.svipProductRecyclerView);
        tvfinalPrice = findViewById(R.id.text_final_price);
        aliPayCheckBox = findViewById(R.id.aliPayCheckBox);
        weChatPayCheckBox = findViewById(R.id.weChatPayCheckBox);
        textAtOncePay = findViewById(R.id.textAtOncePay);

        // Alipay is the default method. The two listeners below uncheck the other box when one is
        // checked, but unchecking one does not check the other.
        aliPayCheckBox.setChecked(true);
        aliPayCheckBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (isChecked) {
                weChatPayCheckBox.setChecked(false);
            }
        });
        weChatPayCheckBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (isChecked) {
                aliPayCheckBox.setChecked(false);
            }
        });
        initView();
        // Starts the chain getStudentGrade, then getSvipProduct, then selectProduct(0). Until that
        // chain finishes, selectedPosition is -1 and the pay button only shows a toast.
        getStudentGrade();
    }

    private void initView() {
        productAdapter = new BaseQuickAdapter<MineSvipProductResponse.MineSvipProductItem, BaseViewHolder>(R.layout.item_svip_product, productList) {
            @Override
            protected void convert(BaseViewHolder helper, MineSvipProductResponse.MineSvipProductItem item) {
                helper.setText(R.id.textSvipProductName, item.getNums() + item.getUnit())
                        .setText(R.id.textSvipProductPrice, "￥" + item.getPrice());
                // The highlight comes from selectedPosition at bind time, which is why
                // selectProduct() refreshes the whole list.
                helper.itemView.setBackgroundColor(helper.getLayoutPosition() == selectedPosition
                        ? Color.parseColor("#FFF3E0") : Color.WHITE);
            }
        };
        productAdapter.setOnItemClickListener((adapter, view, position) -> selectProduct(position));
        svipProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        svipProductRecyclerView.setAdapter(productAdapter);

        textAtOncePay.setOnClickListener(view -> {
            // Guards every pay path. Before products load, or when the list came back empty,
            // selectedPosition is -1.
            if (selectedPosition < 0) {
                Toast.makeText(SvipActivity.this, "请选择SVIP套餐", Toast.LENGTH_SHORT).show();
                return;
            }
            // A zero price skips the method choice and always goes through getAlipay(). Its
            // success branch then opens the payment success page directly, without the Alipay SDK.
            // For a paid product with neither box checked, no order is requested.
            if (productList.get(selectedPosition).getPrice() == 0) {
                getAlipay();
            } else if (aliPayCheckBox.isChecked()) {
                getAlipay();
            } else if (weChatPayCheckBox.isChecked()) {
                getWXPay();
            }
        });
    }

    /**
     * position comes either from an adapter click or is 0 after loading, and it must index
     * productList. Example: tapping row 2 sets selectedPosition to 2, shows that item's price
     * after the ￥ sign and redraws every row, so only row 2 is highlighted.
     */
    private void selectProduct(int position) {
        selectedPosition = position;
        tvfinalPrice.setText("￥" + productList.get(position).getPrice());
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 学生当前等级，SVIP 商品按它查询
     */
    private void getStudentGrade() {
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getStudentGrade(new AccountGradeRequest()), this, new RxJavaCallBack<StudentGradeBean>() {
            @Override
            public void onSuccess(StudentGradeBean bean) {
                // Each step is null-checked. Without a grade, no product request is made and the
                // list stays empty with no message.
                if (bean != null && bean.getData() != null && bean.getData().getItems() != null
                        && !bean.getData().getItems().isEmpty()) {
                    // Only the first grade item is used when several come back.
                    getSvipProduct(bean.getData().getItems().get(0).getGradeId());
                }
            }

            @Override
            public void onRequestError(StudentGradeBean bean) {
                Toast.makeText(SvipActivity.this, "获取学生等级失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getSvipProduct(long sgradeId) {
        MineSvipProductRequest mineSvipProductRequest = new MineSvipProductRequest();
        mineSvipProductRequest.setSgradeId(sgradeId);
        addDisposable(apiServer.svipProduct(mineSvipProductRequest), new BaseObserver<BaseModel<MineSvipProductResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MineSvipProductResponse> model) {
                // Cleared first so a reload never appends to the old list. A null data or item
                // list ends up as an empty list.
                productList.clear();
                if (model.getData() != null && model.getData().getItems() != null) {
                    productList.addAll(model.getData().getItems());
                }
                if (productList.isEmpty()) {
                    // Reset to -1 so that the pay button refuses instead of indexing an empty
                    // list.
                    selectedPosition = -1;
                    tvfinalPrice.setText("暂无可开通的SVIP");
                    productAdapter.notifyDataSetChanged();
                } else {
                    selectProduct(0);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    //阿里支付
    private void getAlipay() {
        // Captured once, so the success callback checks the same product even if the selection
        // changes while the request is in flight.
        MineSvipProductResponse.MineSvipProductItem item = productList.get(selectedPosition);
        SvipOrderRequest svipOrderRequest = new SvipOrderRequest();
        svipOrderRequest.setSvipId(item.getId());
        svipOrderRequest.setPay(item.getPrice());
        addDisposable(apiServer.getAliSvipOrder(svipOrderRequest), new BaseObserver<BaseModel<AliSvipOrderResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<AliSvipOrderResponse> aliSvipOrderResponseBaseModel) {
                // For a paid product, the order string from the response goes to the Alipay SDK. A
                // null response or null data ends silently.
                if (item.getPrice() != 0) {
                    if (aliSvipOrderResponseBaseModel != null && aliSvipOrderResponseBaseModel.getData() != null) {
                        toAliPay(aliSvipOrderResponseBaseModel.getData());
                    }
                } else {
                    // 免费商品：服务器下单成功即开通
                    Toast.makeText(SvipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(SvipActivity.this, PaySuccessActivity.class));
                    updateOrFinsh();
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    //微信支付
    private void getWXPay() {
        MineSvipProductResponse.MineSvipProductItem item = productList.get(selectedPosition);
        SvipOrderRequest svipOrderRequest = new SvipOrderRequest();
        svipOrderRequest.setSvipId(item.getId());
        svipOrderRequest.setPay(item.getPrice());
        addDisposable(apiServer.getWxSvipOrder(svipOrderRequest), new BaseObserver<BaseModel<WeiXinSvipOrderResponse.DataBean>>(this) {
            @Override
            public void onSuccess(BaseModel<WeiXinSvipOrderResponse.DataBean> dataBeanBaseModel) {
                // Null data ends silently; otherwise the server's payment parameters go to the
                // WeChat SDK.
                if (dataBeanBaseModel.getData() != null) {
                    toWxPay(dataBeanBaseModel.getData());
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    //调用微信支付接口，结果回到 WXPayEntryActivity
    private void toWxPay(WeiXinSvipOrderResponse.DataBean data) {
        // Every field, the sign included, comes from the server's order response. timeStamp is
        // turned into text by string concatenation.
        new WXPayUtils.WXPayBuilder()
                .setAppId(data.getAppId())
                .setPartnerId(data.getPartnerId())
                .setPrepayId(data.getPrepayId())
                .setPackageValue(data.getPackageValue())
                .setNonceStr(data.getNonceStr())
                .setTimeStamp(data.getTimeStamp() + "")
                .setSign(data.getSign())
                .build()
                .toWXPayNotSign(this);
    }

    //调用阿里支付接口
    private void toAliPay(AliSvipOrderResponse aliSvipOrderResponse) {
        final String orderInfo = aliSvipOrderResponse.getOrderInfo();   // 订单信息
        if (orderInfo == null) {
            Toast.makeText(this, "订单信息不能为空!", Toast.LENGTH_LONG).show();
            return;
        }
        // payV2 waits for the payment to finish, which is why this runs on its own thread rather
        // than the main one.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(SvipActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result map to mHandler, which is the only way it reaches the main thread.
            mHandler.sendMessage(msg);
        };

        // 在子线程中调起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Static, taking only a Context, so it touches no activity state. The single button just
     * dismisses the dialog.
     */
    private static void showAlert(Context ctx, String info) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * Posts UPDATE_PAGE6 on the default EventBus and then closes. Both the free-product path and
     * the Alipay success path end here.
     */
    void updateOrFinsh() {
        EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE6));
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 微信支付成功（WXPayEntryActivity 发 UPDATE_PAGE6）后关闭本页；这里只关闭，不再转发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType message) {
        // Any other event type is ignored.
        if (message.getType() == BaseContent.UPDATE_PAGE6) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests go straight through apiServer and RetrofitUtils.
        return null;
    }
}
