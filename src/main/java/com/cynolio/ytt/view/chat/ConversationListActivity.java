/*
 * Lists the logged-in user's IM conversations and opens ChatActivity for the one tapped. onResume,
 * a successful login, a ConversationObservable notification and a successful delete all call
 * mXListView.autoRefresh(). The list's onRefresh listener runs loadConversations, which rebuilds
 * the rows from the SDK and then fills in user profiles asynchronously through profileCallback.
 * The observer is added in onCreate and removed in onDestroy.
 */
package com.cynolio.ytt.view.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.chat.Conversation;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.ImLoginHelper;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.util.chat.UserProfileLoader;
import com.cynolio.ytt.util.chat.event.ConversationObservable;
import com.cynolio.ytt.view.adapter.chat.CoversationListAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationListActivity extends BaseActivity
{
    @Bind(R.id.m_action_bar)CommonActionBar mActionBar;
    @Bind(R.id.m_lv_conversation)XListView mXListView;
    /**
     * Comes from the "title" extra. When it is empty or missing, setupActionBar shows a fixed
     * default instead.
     */
    private String title;
    /**
     * Rows for conversations with a non-empty peer, in SDK order. The list is given to the
     * adapter, and context-menu positions minus the header count index it.
     */
    private List<Conversation> conversations;
    private CoversationListAdapter conversationAdapter;
    /**
     * Peer ids of the rows in conversations, in the same order, used for the profile request.
     */
    private List<String> peerIds;

    /**
     * Puts the peer in "id" and the conversation type in "type", the two extras that ChatActivity
     * reads.
     */
    private void openChat(TIMConversation conversation)
    {
        Bundle mBundle = new Bundle();
        mBundle.putString("id",conversation.getPeer());
        mBundle.putSerializable("type", conversation.getType());
        ActivityUtils.startActivity(this, ChatActivity.class, mBundle, -1);
    }

    private void readIntentExtras()
    {
        title = getIntent().getStringExtra("title");
    }

    private void setupActionBar()
    {
        // The title is set first, then overwritten with the default when it is empty.
        mActionBar.setActionBarTitle(title);
        if (TextUtils.isEmpty(title)){
            mActionBar.setActionBarTitle("客服消息");
        }
        mActionBar.setLeftButton(R.drawable.ic_back, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadConversations()
    {
        // Both lists are created together on the first load and only cleared on later loads, so
        // the same instances persist.
        if (conversations == null) {
            conversations = new ArrayList<>();
            peerIds = new ArrayList<>();
        }
        conversations.clear();
        peerIds.clear();
        List<TIMConversation> list = TIMManager.getInstance().getConversionList();
        // Profiles are requested only when the SDK returns at least one conversation.
        // Conversations with an empty peer are kept out of both lists.
        if (list!= null && list.size() > 0) {
            for (TIMConversation t : list) {
                if(!TextUtils.isEmpty(t.getPeer())) {
                    Conversation rec = new Conversation();
                    rec.setConversation(t);
                    conversations.add(rec);
                    peerIds.add(t.getPeer());
                }
            }
            UserProfileLoader.loadProfiles(peerIds, profileCallback);
        }
        // Empties the list returned by the SDK once its entries have been copied into Conversation
        // rows.
        if (list != null) {
            list.clear();
        }
        // The adapter receives the rebuilt rows even when there are none, and then the refresh
        // indicator is stopped.
        conversationAdapter.replaceItems(conversations);
        mXListView.stopRefresh();
    }

    TIMValueCallBack<List<TIMUserProfile>> profileCallback = new TIMValueCallBack<List<TIMUserProfile>>() {
        @Override
        public void onError(int code, String msg) {
            // On error the rows stay without profiles; the next refresh requests them again.
        }

        @Override
        public void onSuccess(List<TIMUserProfile> profiles) {
            // Each profile is attached to the first row whose peer equals its identifier, then the
            // list is redrawn. Profiles that match no row are ignored.
            for (TIMUserProfile profile : profiles) {
                for (Conversation item : conversations) {
                    if (item.getConversation().getPeer().equals(profile.getIdentifier())) {
                        item.setUserProfile(profile);
                        break;
                    }
                }
            }
            conversationAdapter.notifyDataSetChanged();
        }
    };

    /**
     * On success the list refreshes. Unlike in ChatActivity, a failed login leaves this screen
     * open.
     */
    private void loginIm() {
        this.showLoadingDialog(getResources().getString(R.string.txt_on_waiting));
        ImLoginHelper.login(YttApplication.getInstance().getUser().getImidentifier(),YttApplication.getInstance().getUser().getImsig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                 // A failed login is tried again the next time the screen resumes.
                 LogUtil.log( "云通讯IM登录失败. code: " + code + " errmsg: " + desc);
                dismissLoadingDialog();showToast("系统异常，请稍后重试!");
            }
            @Override
            public void onSuccess() {
                LogUtil.log( "云通讯IM登录成功!");
                dismissLoadingDialog();
                mXListView.autoRefresh();
            }
        });
    }


    @OnItemClick(R.id.m_lv_conversation) void onItemClick(int position){
        // A tap that isValidationUtil.isFastDoubleClick reports as too soon after the last one is
        // ignored.
        if(ValidationUtil.isFastDoubleClick())
            return ;
        // Header rows come first, so the adapter index is position minus the header count. For
        // example, with one header, position 1 opens item 0.
        if(position>=mXListView.getHeaderViewsCount()&&position<=conversationAdapter.getItems().size()) {
            Conversation conversation = conversationAdapter.getItems().get(position-mXListView.getHeaderViewsCount());
            openChat(conversation.getConversation());
        }
    }
    /**
     * Only pull-to-refresh is enabled. Load-more and the automatic modes are turned off, and
     * onLoadMore does nothing.
     */
    void setupListView()
    {
        conversationAdapter = new CoversationListAdapter(this);
        mXListView.setAdapter(conversationAdapter);
        mXListView.setHeaderDividersEnabled(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.XListViewListener()
        {
            @Override
            public void onRefresh() {
                loadConversations();
            }
            @Override
            public void onLoadMore() { }
        });
        registerForContextMenu(mXListView);
    }

    /**
     * Asks the SDK to delete both the conversation and its local messages, and returns the SDK's
     * success flag.
     */
    public boolean deleteConversation(TIMConversationType conversationType, String id)
    {
        return TIMManager.getInstance().deleteConversationAndLocalMsgs
                (conversationType, id);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView
                .AdapterContextMenuInfo)
                item.getMenuInfo();
        // Context-menu positions also count header rows, so the header count is subtracted before
        // indexing conversations.
        Conversation conversation = conversations.get
                (menuInfo.position - mXListView.getHeaderViewsCount());
        switch (item.getItemId()) {
            case 1:
                // Item 1, delete, is the only item. When the delete succeeds, the list refreshes
                // so the row disappears.
                if (conversation != null && deleteConversation(conversation.getConversation
                        ().getType(), conversation.getConversation().getPeer())) {
                    mXListView.autoRefresh();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        readIntentExtras();
        setupActionBar();
        setupListView();
        ConversationObservable.getInstance().addObserver(conversationObserver);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu
            .ContextMenuInfo menuInfo)
    {
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string
                .conversation_del));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removing the observer stops the shared observable from refreshing a destroyed screen.
        ConversationObservable.getInstance().deleteObserver(conversationObserver);
    }

    /**
     * Every notification from ConversationObservable triggers a reload, whatever data it carries.
     */
    Observer conversationObserver = new Observer()
    {
        @Override
        public void update(Observable observable, Object data) {
            mXListView.autoRefresh();
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();
        // A login happens only when the app user has a non-empty IM identifier that differs from
        // the SDK's logged-in user. In every other case, including an empty identifier, the list
        // just refreshes.
        if (!TextUtils.isEmpty(YttApplication.getInstance().getUser().getImidentifier()) && !YttApplication.getInstance().getUser().getImidentifier().equals(TIMManager.getInstance().getLoginUser())) {
                loginIm();
            } else {
                mXListView.autoRefresh();
            }
    }

}
