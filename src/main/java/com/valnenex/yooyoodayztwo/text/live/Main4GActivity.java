package com.valnenex.yooyoodayztwo.text.live;

import android.view.View;
import android.widget.TextView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.FourGBean;
import com.valnenex.yooyoodayztwo.drhy.beans.OrderBean;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.FourGUtiles;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;

/**
 * 4G流量卡充值：显示卡信息和订单，确认后提交充值订单
 */
public class Main4GActivity extends BaseActivity {

    private FourGBean mFourGBean;
    private OrderBean mOrderBean;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_4g;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        mFourGBean = getIntent().getParcelableExtra("mFourGBean");
        mOrderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        ((TextView) findViewById(R.id.title)).setText("4G充值-" + getIntent().getStringExtra("DeviceName"));
        ((TextView) findViewById(R.id.tv_4g_info)).setText("ICCID  " + mFourGBean.getIccid()
                + "\n套餐截止  " + mFourGBean.getExpireTime()
                + "\n总流量  " + mFourGBean.getTotalFlow() + " /MB"
                + "\n剩余量  " + mFourGBean.getRemainsFlow() + " /MB"
                + "\n充值金额  " + Integer.parseInt(mOrderBean.getPrice()) / 100.0 + "元");
        findViewById(R.id.drawableLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_4g_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        showProgressDialog("充值中...");
        // 订单备注为登录手机号
        mFourGBean.setPhone(mOrderBean.getRemark());
        new FourGUtiles().setPay(this, mOrderBean.getToken(), mFourGBean, new CallBack1<FourGBean>() {
            @Override
            public void listener(FourGBean back, int code) {
                if (code == 0) {
                    showProgressSuccess("充值成功");
                } else {
                    showProgressError("充值失败，请稍后重试");
                }
            }
        });
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return true;
    }
}
