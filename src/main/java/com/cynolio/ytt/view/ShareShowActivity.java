/*
 * Shows a bottom-anchored grid of four share targets (WeChat friends, WeChat Moments, QQ and
 * QZone) and, when one is tapped, sends the Share passed in the intent to that platform. onCreate
 * sizes the window, reads the intent and then builds the grid. A grid click calls shareTo, which
 * fills OneKeyShareParams from the share field and registers this activity as the platform
 * listener. Each listener method turns its event into a Message code (1 success, 2 error, 3
 * cancel, 6 WeChat client missing) and passes it to UIHandler with this activity as the callback.
 * handleMessage then shows a toast and, only on success, records the share and closes.
 */
package com.cynolio.ytt.view;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.Share;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.TaskCompleteTask;
import com.cynolio.ytt.onekeyshare.OneKeyShareParams;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.view.adapter.ShareAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareShowActivity extends BaseActivity implements Handler.Callback,
        PlatformActionListener {
    private GridView shareGrid;

    private ShareAdapter shareAdapter;

    /**
     * Content to share; after loadShareData it is never null, because an empty Share is used when
     * the intent carries none.
     */
    private Share share;

    /**
     * Server id taken from the "id" extra; the share is recorded remotely only when this is
     * non-empty.
     */
    private String shareId;

    /**
     * Close animations read from the theme in loadAnimationRes and applied in finish; each is 0
     * when the theme defines none.
     */
    protected int enterAnimRes;

    protected int exitAnimRes;

    // 根据位置构造share实例，pos从0开始
    private Share createShareItem(int pos) {
        Share shareItem = new Share();

        // Positions 0 to 3 follow the grid order; any other value matches no case and returns a
        // Share with nothing set.
        switch (pos) {
            case 0:
                shareItem.setPlatformName(Wechat.NAME);
                shareItem.setImgResouceId(R.drawable.icon_wechat_hy);
                shareItem.setName(getResources().getString(R.string.wechat));
                break;

            case 1:
                shareItem.setPlatformName(WechatMoments.NAME);
                shareItem.setImgResouceId(R.drawable.icon_wechat_pyq);
                shareItem.setName(getResources().getString(R.string.wechatmoments));
                break;

            case 2:
                shareItem.setPlatformName(QQ.NAME);
                shareItem.setImgResouceId(R.drawable.icon_qq_hy);
                shareItem.setName(getResources().getString(R.string.qq));
                break;

            case 3:
                shareItem.setPlatformName(QZone.NAME);
                shareItem.setImgResouceId(R.drawable.icon_qq_kj);
                shareItem.setName(getResources().getString(R.string.qzone));
                break;

        }
        return shareItem;
    }

    // 加载分享数据
    private void loadShareData() {
        // A missing "share" extra yields an empty Share, so shareTo can still call its getters.
        if (getIntent().getExtras().getSerializable("share") == null) {
            share = new Share();
        } else {
            share = (Share) getIntent().getExtras().getSerializable("share");
        }

        // Left null when the extra is absent; handleMessage then skips recordShare.
        shareId = getIntent().getStringExtra("id");
    }

    private void initViews() {
        shareGrid = (GridView) findViewById(R.id.gdv_share);
    }

    private void shareTo(String platformName) {
        OneKeyShareParams oksp = new OneKeyShareParams();
        LogUtil.debug("shareTo():", platformName + "");
        // 标题
        oksp.setTitle(share.getTitle());
        // 标题链接
        oksp.setTitleUrl(share.getTitleUrl());
        // 分享文本
        oksp.setText(share.getText());
        LogUtil.debug("mShare.getImageUrl():" + share.getImageUrl() + "  mShare.getImagePath(): "
                + share.getImagePath());
        // 没有网络图片时使用本地图片路径
        if (TextUtils.isEmpty(share.getImageUrl())) {
            oksp.setImagePath(share.getImagePath());
        } else {
            oksp.setImageUrl(share.getImageUrl());
        }
        // 链接
        oksp.setUrl(share.getUrl());
        // 评论
        oksp.setComment(share.getComment());
        // 网站名称
        oksp.setSite(share.getSite());
        // 网站地址
        oksp.setSiteUrl(share.getSiteUrl());

        oksp.setSilent(false);

        // The platform name comes from the tapped grid item, which is one of the four NAME
        // constants set in createShareItem.
        oksp.setPlatform(platformName);
        oksp.setAddress(share.getAddress());
        oksp.setVenueName(share.getVenueName());
        oksp.setVenueDescription(share.getVenueDescription());
        oksp.disableSSOWhenAuthorize();

        // Registering this activity routes onComplete, onError and onCancel back to the methods
        // below.
        oksp.setCallback(this);
        oksp.show(this);
    }

    // 本服务器数据保存
    private void recordShare(String remoteId) {
        // Sends the completion for remoteId to the server with TaskCompleteTask; execute() starts
        // it only after the callback is attached.
        TaskCompleteTask collectTask = new TaskCompleteTask(getApplicationContext(), remoteId);
        collectTask.setCallback(false, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

        collectTask.execute();
    }

    // 初始化分享gridview
    private void initShareGrid() {
        List<Share> shareList = new ArrayList<>();
        // Exactly four items, one for each case in createShareItem.
        for (int i = 0; i < 4; i++) {
            shareList.add(createShareItem(i));
        }
        shareAdapter = new ShareAdapter(this);
        shareAdapter.replaceItems(shareList);
        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.debug("onItemClick position：" + position);
                // The item is read from the adapter by position, so the list order given to
                // replaceItems decides the platform; this local share shadows the field, and only
                // its platform name is used.
                Share share = shareAdapter.getItems().get(position);
                shareTo(share.getPlatformName());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("onCreate Bundle = " + savedInstanceState);
        setContentView(R.layout.share_show_dialog);

        final WindowManager.LayoutParams attribute = getWindow().getAttributes();
        // window宽度铺满屏幕，显示在底部
        attribute.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attribute.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attribute.gravity = Gravity.BOTTOM;
        // The changed attributes must be written back with setAttributes before the full-width,
        // bottom-aligned layout takes effect.
        getWindow().setAttributes(attribute);

        // setContentView must come before initViews, which looks up the grid, and initViews must
        // come before initShareGrid, which sets the grid's adapter.
        loadShareData();
        initViews();
        initShareGrid();
        loadAnimationRes();
    }

    private void loadAnimationRes() {
        int[] attrs = new int[]{
                android.R.attr.windowAnimationStyle
        };
        // First pass: resolve the theme's windowAnimationStyle to a style resource id, or 0 if it
        // is unset.
        TypedArray ta = getTheme().obtainStyledAttributes(attrs);

        int windowAnimationStyleResId = ta.getResourceId(0, 0);
        ta.recycle();

        attrs = new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        };
        // Second pass: read the close animations from that style; indexes 0 and 1 follow the order
        // of attrs.
        ta = getTheme().obtainStyledAttributes(windowAnimationStyleResId, attrs);
        enterAnimRes = ta.getResourceId(0, 0);
        exitAnimRes = ta.getResourceId(1, 0);
        ta.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the theme's close animations replace the default
        // transition; when both ids are 0, no animation is shown.
        overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj always holds the Platform that one of the listener methods below stored.
        Platform platform = (Platform) msg.obj;

        LogUtil.verbose("platformName:" + platform.getName());

        switch (msg.what) {
            case 1:
                LogUtil.debug("handleMessage()", "MSG_CCALLBACK_SUCCESS");

                // The success toast is suppressed when the Share's callback flag is set.
                if (!share.isCallBack()) {
                    showToast("分享成功");
                }

                if (!TextUtils.isEmpty(shareId)) {
                    recordShare(shareId);
                }

                // Only success closes the dialog; failure, cancel and a missing client leave it
                // open so the user can pick another platform.
                finish();

                break;

            case 2:
                showToast("分享失败");
                break;

            case 3:
                showToast("分享取消");
                break;

            case 6:
                showToast("请安装微信客户端");
                break;
        }
        return false;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        LogUtil.debug("onCancel()", "onCancel");
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        LogUtil.debug("onComplete()", "onComplete");
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        LogUtil.debug("onError()", t.getMessage());
        t.printStackTrace();

        Message msg = new Message();
        // The error is matched by simple class name, so a missing WeChat app gets code 6 and its
        // own message instead of the generic failure.
        if ("WechatClientNotExistException".equals(t.getClass().getSimpleName())) {
            msg.what = 6;
        } else {
            msg.what = 2;
        }

        msg.arg1 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }
}
