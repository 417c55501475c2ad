/*
 * Screen that reads and changes how many minutes a box device waits between reports, and shows its
 * serial number. initView binds the views and takes the BoxDevice from the "parameter" extra. It
 * fills a spinner with nine intervals and queries the device once through CommandSet.getSerialNo
 * to show the current interval and preselect it. The chosen interval lives in newlong, which the
 * set button sends through setDeviceReportTime. The query button asks again and passes the result
 * through a Handler, which writes the interval and serial number into the text views. In every
 * error callback here, error codes 3812 and 3802 open a dialog whose confirm button closes the
 * screen.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BoxSerialActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.btn_get_cycle)
    Button btn_get_cycle;
    @InjectView(R.id.btn_set_cycle_time)
    Button btn_set_cycle_time;
    @InjectView(R.id.edit_get_cycle_chuanhao)
    TextView edit_get_cycle_chuanhao;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.edit_set_cycle_time)
    MaterialSpinner editSetCycleTime;
    private BoxDevice boxDevice;
    /**
     * Minutes to send on the next set. It starts at 1, which matches spinner index 0, and is
     * changed by the spinner listener and by the first query.
     */
    private long newlong = 1;
    private static final int DEVICE_UNKNOW = 3802;// 设备未知错误
    private static final int DEVICE_UNBIND = 3812;// 设备未绑定
    @InjectView(R.id.tv_get_cycle_time)
    TextView tvGetCycleTime;
    private long deviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_serial;
    }


    @Override
    protected void initView() {
        // Must run before any listener is attached, because the view fields stay null until
        // injection.
        ButterKnife.inject(this);
        // The device from the extra is used for every command and for the title in onResume, so it
        // must be present.
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        btn_get_cycle.setOnClickListener(this);
        // Nine labels. Their indexes 0 to 8 are turned into minute values by the listener below.
        editSetCycleTime.setItems("    1分钟 ", "    2分钟 ", "    5分钟 ", "    10分钟 ", "    15分钟 ", "   30分钟 ", "   60分钟 ", "  120分钟 ", " 1440分钟 ");
        editSetCycleTime.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Maps the spinner index to minutes. For example, index 3 ("10分钟") gives newlong =
                // 10 and index 8 gives 1440. Any other index leaves newlong unchanged.
                switch (position) {
                    case 0:
                        newlong = 1;
                        break;
                    case 1:
                        newlong = 2;
                        break;
                    case 2:
                        newlong = 5;
                        break;
                    case 3:
                        newlong = 10;
                        break;
                    case 4:
                        newlong = 15;
                        break;
                    case 5:
                        newlong = 30;
                        break;
                    case 6:
                        newlong = 60;
                        break;
                    case 7:
                        newlong = 120;
                        break;
                    case 8:
                        newlong = 1440;
                        break;
                }
            }
        });
        btn_set_cycle_time.setOnClickListener(this);
        drawableLeft.setOnClickListener(this);
        String[] ss = {"1分钟", "2分钟", "5分钟", "10分钟", "15分钟", "30分钟", "60分钟", "120分钟", "1440分钟"};
        // The first query runs as soon as the screen opens, with no progress dialog, so the
        // spinner reflects the device's stored interval.
        CommandSet.getSerialNo(boxDevice, new CommandCallBack<BoxDevice>() {
            @Override
            public void onSucceed(BoxDevice result) {
                String[] string = result.toString().split(" ");
                String string1 = "";
                int position = 0;
                long reportTime = result.getReportTime();
                tvGetCycleTime.setText(reportTime + "分钟");
                // The switch gives the same result on every pass, because it depends only on
                // reportTime. For example, reportTime 30 gives position 5. A value that is not one
                // of the nine, or a loop with no tokens, leaves position at 0.
                for (int i = 0; i < string.length; i++) {
                    string1 = string1 + string[i];
                    int i1 = (int) reportTime;
                    switch (i1) {
                        case 1:
                            position = 0;
                            break;
                        case 2:
                            position = 1;
                            break;
                        case 5:
                            position = 2;
                            break;
                        case 10:
                            position = 3;
                            break;
                        case 15:
                            position = 4;
                            break;
                        case 30:
                            position = 5;
                            break;
                        case 60:
                            position = 6;
                            break;
                        case 120:
                            position = 7;
                            break;
                        case 1440:
                            position = 8;
                            break;
                    }
                }
                editSetCycleTime.setSelectedIndex(position);
                // Keeps newlong in line with the spinner. For example, reportTime 60 gives
                // position 6 and newlong 60, while reportTime 7 falls back to position 0 and
                // newlong 1.
                newlong = position == 0 ? 1 : reportTime;


            }

            @Override
            public void onError(int e) {
                // Errors with other codes are ignored in this first query.
                if (e == DEVICE_UNBIND || e == DEVICE_UNKNOW) {
                    AlertDialogManager.getInstance().setDialogTip1(BoxSerialActivity.this, "提示", "设备未绑定", false, "确定", "", new AlertDialogManager.DialogClickCallback() {
                        @Override
                        public void OnClickPositiveButton(DialogInterface dialog, int which) {
                            finish();

                        }

                        @Override
                        public void OnClickNegativeButton(DialogInterface dialog, int which) {

                        }
                    });
                }
            }
        });

    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The title is rebuilt on every resume from the device name, so boxDevice must already be
        // set by then.
        title.setText("主机周期上报" + "  (" + boxDevice.getName() + ")");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.btn_set_cycle_time:
                // A one-element array is used so the anonymous callback can change the flag.
                // onError clears it, and onSucceed reads it.
                final boolean[] isOk = {true};
                showProgressDialog("设置中");
                // Sends the minutes currently held in newlong, for example 15 after index 4 was
                // picked.
                CommandSet.setDeviceReportTime(boxDevice.getPhysicalDeviceId(), boxDevice.getDeviceId(), newlong, new CommandCallBack<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        dissmissProgressDialog();
                        // A false result shows no toast; the progress dialog is only dismissed.
                        if (result) {
                            if (isOk[0]) {
                                Toast.makeText(BoxSerialActivity.this, "设置成功", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(BoxSerialActivity.this, "设置失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(int e) {
                        dissmissProgressDialog();
                        isOk[0] = false;
                        if (e == DEVICE_UNBIND || e == DEVICE_UNKNOW) {
                            AlertDialogManager.getInstance().setDialogTip1(BoxSerialActivity.this, "提示", "设备未绑定", false, "确定", "", new AlertDialogManager.DialogClickCallback() {
                                @Override
                                public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                    finish();

                                }

                                @Override
                                public void OnClickNegativeButton(DialogInterface dialog, int which) {

                                }
                            });
                        } else {
                            Toast.makeText(BoxSerialActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                break;
            case R.id.btn_get_cycle:
                showProgressDialog("查询中");
                // Repeats the first query, this time with a progress dialog. The display update
                // happens in the handler.
                CommandSet.getSerialNo(boxDevice, new CommandCallBack<BoxDevice>() {
                    @Override
                    public void onSucceed(BoxDevice result) {
                        dissmissProgressDialog();
                        String[] string = result.toString().split(" ");
                        String string1 = "";
                        long reportTime = result.getReportTime();
                        // One Message is posted per space-separated token of result.toString().
                        // Each carries reportTime as what and the joined text so far as obj, and
                        // the handler reads only what.
                        for (int i = 0; i < string.length; i++) {
                            string1 = string1 + string[i];
                            Message msg = new Message();
                            msg.what = (int) reportTime;
                            msg.obj = string1;
                            handler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void onError(int e) {
                        dissmissProgressDialog();
                        if (e == DEVICE_UNBIND || e == DEVICE_UNKNOW) {
                            AlertDialogManager.getInstance().setDialogTip1(BoxSerialActivity.this, "提示", "设备未绑定", false, "确定", "", new AlertDialogManager.DialogClickCallback() {
                                @Override
                                public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                    finish();

                                }

                                @Override
                                public void OnClickNegativeButton(DialogInterface dialog, int which) {

                                }
                            });
                        } else {
                            dissmissProgressDialog();
                        }

                    }
                });
                break;
        }
    }

    /**
     * new Handler() binds to the looper of the thread that builds the activity, so handleMessage
     * runs there and may touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvGetCycleTime.setText(msg.what + "分钟");
            // The serial number comes from the activity's boxDevice field, not from msg.obj.
            edit_get_cycle_chuanhao.setText(boxDevice.getSerialNo());
        }
    };
}
