/*
 * New-message settings screen, where four checkboxes mirror the flags of the MessageNotice held by
 * YttApplication. Each checkbox change writes its flag straight back to that shared object. The
 * receive-message box also turns the cloud push channel on or off, and the voice and shock boxes
 * rebuild the custom notification's remind type from the states of both boxes. onCreate must bind
 * views before initActionBar and initSwitchStates, since both dereference the bound fields.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification;
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.MessageNotice;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 新消息-设置
 */
public class MessageSettingActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.cb_receive_message)
    CheckBox cbReceiveMessage;
    @Bind(R.id.cb_notice_message_detail)
    CheckBox cbNoticeMessageDetail;
    @Bind(R.id.cb_voice)
    CheckBox cbVoice;
    @Bind(R.id.cb_shock)
    CheckBox cbShock;


    // push推送
    private CloudPushService pushService;

    private void initActionBar() {
        mActionBar.setActionBarTitle(R.string.txt_new_message_tx);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化开关 listener
     */
    private void initSwitchStates() {
        // Checked states are set before the listeners are attached. Restoring the saved values
        // therefore does not fire the listeners, and push or notification settings are not re-sent
        // when the screen opens.
        MessageNotice messageNotice = YttApplication.getInstance().getMessageNotice();
        cbReceiveMessage.setChecked(messageNotice.isMessageNew());
        cbNoticeMessageDetail.setChecked(messageNotice.isMeesageDetail());
        cbVoice.setChecked(messageNotice.isMessageVoice());
        cbShock.setChecked(messageNotice.isMessageShock());
        cbReceiveMessage.setOnCheckedChangeListener(new PushChannelListener());
        // The detail box only stores its flag; it makes no push or notification call.
        cbNoticeMessageDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                YttApplication.getInstance().getMessageNotice().setMeesageDetail(isChecked);
            }
        });
        cbVoice.setOnCheckedChangeListener(new VoiceListener());
        cbShock.setOnCheckedChangeListener(new ShockListener());
    }

    /**
     * 声音监听
     */
    class VoiceListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //点击保存
            YttApplication.getInstance().getMessageNotice().setMessageVoice(isChecked);
            // The remind type depends on both boxes: voice and shock both on gives 3, shock only
            // gives 1, voice only gives 2, and neither gives 0. For example, turning voice off
            // while shock is checked yields 1.
            BasicCustomPushNotification notification = new BasicCustomPushNotification();

            if (cbShock.isChecked()) {
                if (isChecked) {
                    notification.setRemindType(3);
                } else {
                    notification.setRemindType(1);
                }
            } else {
                if (isChecked) {
                    // 只开声音时与震动监听中的取值一致
                    notification.setRemindType(2);
                } else {
                    notification.setRemindType(0);
                }
            }

            // Both listeners use custom notification id 1, so each change replaces the same
            // configuration.
            if (CustomNotificationBuilder.getInstance().setCustomNotification(1, notification)) {
            }
        }
    }


    /**
     * 震动监听
     */
    class ShockListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //点击保存
            YttApplication.getInstance().getMessageNotice().setMessageShock(isChecked);
            BasicCustomPushNotification notification = new BasicCustomPushNotification();
            notification.setRemindType(2);
            // Reads the voice box's current state so the result matches VoiceListener's table:
            // both on gives 3, voice only gives 2, shock only gives 1, neither gives 0.
            if (cbVoice.isChecked()) {

                if (isChecked) {
                    notification.setRemindType(3);
                } else {
                    notification.setRemindType(2);
                }
            } else {
                if (isChecked) {
                    notification.setRemindType(1);
                } else {
                    notification.setRemindType(0);
                }
            }

            if (CustomNotificationBuilder.getInstance().setCustomNotification(1, notification)) {

            }
        }
    }

    /**
     * 接收消息
     */
    class PushChannelListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag is saved before the channel call and regardless of its result, since both
            // callbacks are empty.
            YttApplication.getInstance().getMessageNotice().setMessageNew(isChecked);
            if (isChecked) {
                // 开启通道
                pushService = PushServiceFactory.getCloudPushService();
                pushService.turnOnPushChannel(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                    }
                });
            } else {
                // 关闭通道
                pushService = PushServiceFactory.getCloudPushService();
                pushService.turnOffPushChannel(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                    }
                });
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        initActionBar();
        initSwitchStates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
