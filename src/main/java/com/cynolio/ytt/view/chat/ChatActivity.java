/*
 * Chat screen for one conversation on the Tencent IM SDK. onCreate reads the peer id and
 * conversation type from the intent. It then calls initViews either directly or after loginIm
 * succeeds; initViews creates the ChatSession, the input panel and the list adapter. The
 * ChatListener callbacks coming from the session change the shared messages list that backs the
 * adapter, and each change is followed by notifyDataSetChanged. Camera, gallery and file picks go
 * through startActivityForResult with request codes 100 to 400, and images pass through
 * ImagePreviewActivity before they are sent. onPause saves the draft and marks the conversation
 * read only after initViews has run.
 */
package com.cynolio.ytt.view.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.chat.CustomMessage;
import com.cynolio.ytt.bean.chat.FileMessage;
import com.cynolio.ytt.bean.chat.ChatMessage;
import com.cynolio.ytt.bean.chat.ImageMessage;
import com.cynolio.ytt.bean.chat.SoundMessage;
import com.cynolio.ytt.bean.chat.TextMessage;
import com.cynolio.ytt.bean.chat.VideoMessage;
import com.cynolio.ytt.util.FileUtils;
import com.cynolio.ytt.util.ImLoginHelper;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.util.chat.ChatMessageFactory;
import com.cynolio.ytt.util.chat.ChatSession;
import com.cynolio.ytt.util.chat.FileUtil;
import com.cynolio.ytt.util.chat.UserProfileLoader;
import com.cynolio.ytt.util.chat.VoicePlayer;
import com.cynolio.ytt.util.chat.VoiceRecorder;
import com.cynolio.ytt.util.chat.event.ChatRefreshNotifier;
import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.chat.ChatInput;
import com.cynolio.ytt.widget.chat.ChatListener;
import com.cynolio.ytt.widget.chat.VoiceSendingView;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements ChatListener
{
    /**
     * Peer identifier from the "id" extra. It is the first title, the ChatSession target and the
     * key used to match the peer's profile.
     */
    private String peerId;
    /**
     * Assigned only when the profile load succeeds, so it is null until then. titleResetTask puts
     * this value back into the title after a typing indicator.
     */
    private String peerNickname;
    /**
     * Comes from the "type" extra and defaults to C2C when that extra is missing. Only C2C
     * conversations send typing notifications.
     */
    private TIMConversationType conversationType;
    private ChatMessageAdapter messageAdapter;
    private ListView listView;
    private ChatInput chatInput;
    /**
     * Oldest-first list shared with messageAdapter. New messages are appended and history is
     * inserted at index 0. Context-menu positions index straight into this list.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    private VoiceSendingView voiceSendingView;
    /**
     * Null until initViews runs. When a login is required, initViews runs only after the login
     * succeeds, which is why onDestroy checks for null.
     */
    private ChatSession chatSession;
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    /**
     * Ids whose profiles are requested. initViews adds peerId each time it runs.
     */
    private List<String> conversationIds;
    /**
     * Directory passed to FileUtils.createFile when the camera output file is created.
     */
    private String imageDirectory = "yttDownlod//image/";
    /**
     * Posts titleResetTask on the main thread after the typing-indicator delay.
     */
    private Handler handler = new Handler();
    /**
     * Guards onPause. chatInput and chatSession are assigned only in initViews, so a pause before
     * the login finishes must skip the draft and read-state steps.
     */
    private boolean initialized = false;
    @Bind(R.id.action_bar)CommonActionBar mActionBar;
    private Uri toUri(String filePath)
    {
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(new File(filePath));
        } else {
            uri = FileProvider.getUriForFile(this, "com.cynolio.ytt.fileprovider", new File
                    (filePath));
        }
        return uri;
    }

    /**
     * Created on the first successful takePhoto and reused afterwards, so every capture writes to
     * the same default.png file.
     */
    private Uri cameraUri;
    /**
     * The file behind cameraUri; from API 24 that is a content URI, whose path is not the file's.
     */
    private String cameraPath;

    /**
     * A null path, for example a pick that could not be resolved, is ignored. The preview returns
     * through request code 400 with the chosen path and an isOri flag.
     */
    private void openImagePreview(String imagePath)
    {
        if (imagePath != null) {
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            intent.putExtra("path", imagePath);
            startActivityForResult(intent, 400);
        }
    }

    /**
     * Files larger than 10 * 1024 * 1024 = 10,485,760 bytes get a too-large toast, and missing
     * files get a not-found toast. Any other file is wrapped in a FileMessage and sent. A null
     * path does nothing.
     */
    private void sendFile(String filePath)
    {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                if (file.length() > 10 * 1024 * 1024) {
                    Toast.makeText(ChatActivity.this, getString(R.string
                            .chat_file_too_large), Toast.LENGTH_SHORT).show();
                } else {
                    ChatMessage message = new FileMessage(filePath);
                    chatSession.sendMessage(message.getMessage());
                }
            } else {
                Toast.makeText(ChatActivity.this, getString(R.string
                        .chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Logs in with the stored IM identifier and signature while a loading dialog is shown. On
     * success initViews builds the screen. On failure the activity finishes, because none of its
     * views or session were set up.
     */
    private void loginIm() {
        this.showLoadingDialog(getResources().getString(R.string.txt_on_waiting));
        ImLoginHelper.login(YttApplication.getInstance().getUser().getImidentifier(),YttApplication.getInstance().getUser().getImsig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.log( "云通讯IM登录失败. code: " + code + " errmsg: " + desc);
                dismissLoadingDialog();showToast("系统异常，请稍后重试!");finish();
            }
            @Override
            public void onSuccess() {
                initViews();
                LogUtil.log( "云通讯IM登录成功!");dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onMessageSendError(int error, String message, TIMMessage
            timMessage)
    {
        // Matches the failed send to a listed message by its unique id. Only error 80001 changes
        // the bubble's description; any other code leaves the list unchanged.
        long id = timMessage.getMsgUniqueId();
        for (ChatMessage msg : messages) {
            if (msg.getMessage().getMsgUniqueId() == id) {
                switch (error) {
                    //发送内容非法的错误提示
                    case 80001:
                        msg.setDesc(getString(R.string.chat_content_bad));
                        messageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    @Override
    public void onMessageReceived(TIMMessage message)
    {
        // A null message only redraws the current list and adds nothing.
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
        } else {
            ChatMessage msg = ChatMessageFactory.createFromMessage(message);
            if (msg == null) return;
            // Typing notifications are not added to the list. Each one sets the typing title and
            // restarts the 3000 ms timer that restores the nickname, so a stream of notifications
            // keeps the indicator showing.
            if (msg instanceof CustomMessage) {
                CustomMessage.Type type = ((CustomMessage) msg).getType();
                switch (type) {
                    case TYPING:
                        mActionBar.setActionBarTitle(R.string.chat_typing);
                        handler.removeCallbacks(titleResetTask);
                        handler.postDelayed(titleResetTask, 3000);
                        return;
                    default:
                        break;
                }
            }
            // Each new message is linked to the message that was last before it. The first message
            // in an empty list gets null.
            if (messages.size() == 0) {
                msg.setPreviousMessage(null);
            } else {
                msg.setPreviousMessage(messages.get(messages.size() - 1).getMessage());
            }
            messages.add(msg);
            messageAdapter.notifyDataSetChanged();
            // Scrolls to the newly appended last row.
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    @Override
    public void onDraftChanged(TIMMessageDraft draft)
    {
        // Appends the draft's elements, converted to text, to whatever the input box already holds
        // rather than replacing it.
        chatInput.getText().append(TextMessage.buildText(draft.getElems(), this));
    }

    @Override
    public void onHistoryLoaded(List<TIMMessage> timMessages)
    {
        // The batch arrives newest-first. Each kept entry is inserted at index 0, so the list
        // stays oldest-first, and the entry's previous message is the next, older element of the
        // batch. lastMessageIndex counts the inserted rows, so setSelection keeps the former top
        // row in view. For example, if 5 rows are kept, index 5 is the row that was first before
        // the load.
        int lastMessageIndex = 0;
        for (int i = 0; i < timMessages.size(); ++i) {
            ChatMessage chatMessage = ChatMessageFactory.createFromMessage
                    (timMessages.get(i));
            if (chatMessage == null) continue;
            // Deleted messages and the typing and invalid custom types are left out of the list
            // and are not counted.
            if (timMessages.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            if (chatMessage instanceof CustomMessage) {
                if (((CustomMessage) chatMessage).getType() == CustomMessage
                        .Type.TYPING) {
                    continue;
                } else if (((CustomMessage) chatMessage).getType() ==
                        CustomMessage.Type.INVALID) {
                    continue;
                }
            }
            ++lastMessageIndex;
            // The batch's last entry, the oldest one, has no following element, so its previous
            // message is not set here.
            if (i != timMessages.size() - 1) {
                chatMessage.setPreviousMessage(timMessages.get(i + 1));
                messages.add(0, chatMessage);
            } else {
                messages.add(0, chatMessage);
            }
        }
        messageAdapter.notifyDataSetChanged();
        listView.setSelection(lastMessageIndex);
    }

    @Override
    public void sendVideo(String fileName)
    {
        ChatMessage msg = new VideoMessage(fileName);
        chatSession.sendMessage(msg.getMessage());
    }
    @Override
    public void clearMessages()
    {
        // Empties the backing list only; no notifyDataSetChanged is called here.
        messages.clear();
    }
    @Override
    public void pickImage()
    {
        // The result comes back as request code 200 and goes to the image preview before anything
        // is sent.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }
    @Override
    public void takePhoto()
    {
        String status = Environment.getExternalStorageState();
        // Capture needs mounted external storage, where the output file is created.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            try {
                if(cameraUri==null) {
                    // If createFile throws, no intent is started and cameraUri stays null, so the
                    // next attempt tries to create the file again.
                    File file = FileUtils.createFile(imageDirectory, "default.png");
                    cameraPath = file.getPath();
                    cameraUri = toUri(file.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
                showToast("在存储卡中创建图片失败");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The grant flags let the camera app read and write the content URI that FileProvider
            // hands out from API 24 on.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent
                    .FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Image capture with EXTRA_OUTPUT writes the file to cameraUri. Request code 100 then
            // previews that file, cameraPath.
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 100);
        } else {
            showToast("存储卡已取出，拍照功能暂不可用");
        }
    }
    @Override
    public void sendText()
    {
        // Sends the current input text as a TextMessage and then empties the input box.
        ChatMessage msg = new TextMessage(chatInput.getText());
        chatSession.sendMessage(msg.getMessage());
        chatInput.setText("");
    }
    @Override
    public void pickFile()
    {
        // Accepts any MIME type. The result, request code 300, is turned into a path and sent
        // without a preview.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 300);
    }
    @Override
    public void startVoiceRecording()
    {
        // Shows and animates the recording overlay, then starts the recorder. stopVoiceRecording
        // hides the overlay and decides whether to send.
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.startAnimation();
        voiceRecorder.startRecording();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data)
    {
        // Request codes are 100 for camera capture, 200 for gallery pick, 300 for file pick and
        // 400 for the return from ImagePreviewActivity. Codes 100 and 200 only open the preview;
        // only 300 and 400 send anything.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && cameraUri != null) {
                openImagePreview(cameraPath);
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK && data != null) {
                openImagePreview(FileUtil.getFilePath(this, data.getData()));
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                sendFile(FileUtil.getFilePath(this, data.getData()));
            }
        } else if (requestCode == 400) {
            if (resultCode == RESULT_OK) {
                // The preview returns the path and the isOri flag, and the flag is passed
                // unchanged to ImageMessage. It is false when absent.
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                // An empty file is treated as missing. Files over 10 MiB are refused, the same
                // limit as in sendFile.
                if (file.exists() && file.length() > 0) {
                    if (file.length() > 10 * 1024 * 1024) {
                        Toast.makeText(ChatActivity.this, getString(R
                                .string.chat_file_too_large), Toast
                                .LENGTH_SHORT).show();
                    } else {
                        ChatMessage chatMessage = new ImageMessage(path, isOri);
                        chatSession.sendMessage(chatMessage.getMessage());
                    }
                } else {
                    Toast.makeText(ChatActivity.this, getString(R.string
                            .chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo menuInfo =
                (AdapterView.AdapterContextMenuInfo)
                        item.getMenuInfo();
        // Item ids match those added in onCreateContextMenu: 1 copies the summary, 2 deletes, 3
        // resends and 4 saves. menuInfo.position is used directly as an index into messages.
        ChatMessage msg = messages.get(menuInfo.position);
        switch (item.getItemId()) {
            case 1:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", msg
                        .getSummary()));
                break;
            case 2:
                // Removes the message from the SDK first, then takes it out of the list and
                // redraws.
                msg.remove();
                messages.remove(menuInfo.position);
                messageAdapter.notifyDataSetChanged();
                break;
            case 3:
                // Resend removes the failed entry from the list and sends its TIMMessage again.
                messages.remove(msg);
                chatSession.sendMessage(msg.getMessage());
                break;
            case 4:
                msg.save();
                break;
        }
        return super.onContextItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat);
        // Binding must happen before setupActionBar, which uses mActionBar.
        ButterKnife.bind(this);
        //  进入界面时不自动弹出输入法
        this.getWindow().setSoftInputMode
                (WindowManager.LayoutParams.
                        SOFT_INPUT_STATE_HIDDEN);
        readIntentExtras();
        setupActionBar();
        // Login is skipped when the SDK is already logged in as the app's user. Otherwise
        // initViews waits until loginIm succeeds.
        if (!YttApplication.getInstance().getUser().getImidentifier().equals(TIMManager.getInstance().getLoginUser())) {
            loginIm();
        }else{
            initViews();
        }
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo
                                            menuInfo)
    {
        // Copy is offered only for text, delete for every message, resend only for failed sends
        // and save only for images and files. onContextItemSelected switches on these same ids.
        AdapterView.AdapterContextMenuInfo adapterMenuInfo =
                (AdapterView.AdapterContextMenuInfo) menuInfo;
        ChatMessage msg = messages.get(adapterMenuInfo.position);

        if (msg instanceof TextMessage) {
            menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string
                    .chat_copy));
        }
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string
                .chat_del));
        if (msg.isSendFail()) {
            menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string
                    .chat_resend));
        }
        if (msg instanceof ImageMessage || msg instanceof FileMessage) {
            menu.add(Menu.NONE, 4, Menu.NONE, getString(R.string.chat_save));
        }
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // chatSession is still null if the screen closes before initViews has run.
        if (chatSession != null) {
            chatSession.stop();
        }
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // A non-empty input is saved as a draft and an empty one clears the draft with null. Then
        // other screens are told to refresh, the conversation is marked read and voice playback
        // stops.
        if (initialized) {
            if (chatInput.getText().length() > 0) {
                TextMessage draft = new TextMessage(chatInput.getText());
                chatSession.saveDraft(draft.getMessage());
            } else {
                chatSession.saveDraft(null);
            }
            ChatRefreshNotifier.getInstance().onRefresh();
            chatSession.readMessages();
            VoicePlayer.getInstance().stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void stopVoiceRecording()
    {
        voiceSendingView.stopAnimation();
        voiceSendingView.setVisibility(View.GONE);
        voiceRecorder.stopRecording();
        // A recording whose getDuration is below 1 is dropped with a toast and not sent.
        if (voiceRecorder.getDuration() < 1) {
            Toast.makeText(ChatActivity.this, getResources().getString(R
                    .string.chat_audio_too_short), Toast
                    .LENGTH_SHORT).show();
        } else {
            ChatMessage msg = new SoundMessage(voiceRecorder.getDuration(),
                    voiceRecorder.getFilePath());
            chatSession.sendMessage(msg.getMessage());
        }
    }
    @Override
    public void sendTypingStatus()
    {
        // Typing notifications go only to C2C chats, and they are sent with sendOnlineMessage
        // instead of sendMessage.
        if (conversationType == TIMConversationType.C2C) {
            ChatMessage message = new CustomMessage(CustomMessage.Type.TYPING);
            chatSession.sendOnlineMessage(message.getMessage());
        }
    }

    /**
     * Must run before setupActionBar and initViews, which read peerId and conversationType.
     */
    void readIntentExtras()
    {
        peerId = getIntent().getStringExtra("id");
        if (getIntent().getSerializableExtra("type") != null) {
            conversationType = (TIMConversationType) getIntent()
                    .getSerializableExtra("type");
        } else {
            conversationType = TIMConversationType.C2C;
        }
    }

    void setupActionBar()
    {
        mActionBar.setActionBarTitle(peerId);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets initialized first so that onPause will handle the session. It requests the peer's
     * profile and creates the session, then wires the input, adapter and list before
     * chatSession.start(). That order means messageAdapter and listView already exist when session
     * callbacks arrive.
     */
    void initViews()
    {
        initialized = true;
        if (conversationIds == null) {
            conversationIds = new ArrayList<>();
        }
        conversationIds.add(peerId);
        UserProfileLoader.loadProfiles
                (conversationIds, profileCallback);
        chatSession = new ChatSession(this, peerId, conversationType);
        chatInput = (ChatInput) findViewById(R.id.input_panel);
        chatInput.setChatView(this);
        messageAdapter = new ChatMessageAdapter(this,
                R.layout
                        .item_message, messages);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(messageAdapter);
        //设置 Transcript 以保证消息从底部向上展示
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //屏幕的点屏蔽掉 InputMode
                        chatInput.setInputMode(ChatInput.InputMode.NONE);
                        break;
                }
                // Returning false leaves the touch to the list, so scrolling and clicks still
                // work.
                return false;
            }
        });
        listView.setOnScrollListener(
                new AbsListView
                        .OnScrollListener() {
                    private int firstVisible;
                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {
                        // When scrolling stops with the first row visible, older history is
                        // requested starting before the current oldest message, or with null if
                        // the list is empty. The result arrives through onHistoryLoaded.
                        if (scrollState == AbsListView.OnScrollListener
                                .SCROLL_STATE_IDLE && firstVisible == 0) {
                            chatSession.loadMessages(messages.size() > 0 ?
                                    messages.get
                                            (0).getMessage() : null);
                        }
                    }
                    @Override
                    public void onScroll(AbsListView view, int
                            firstVisibleItem, int visibleItemCount, int
                                                 totalItemCount) {
                        // Stores the first visible position for the idle check in
                        // onScrollStateChanged.
                        firstVisible = firstVisibleItem;
                    }
                });
        // Enables the long-press menu that onCreateContextMenu builds.
        registerForContextMenu(listView);
        voiceSendingView = (VoiceSendingView) findViewById(R.id
                .voice_sending);
        chatSession.start();
    }

    /**
     * On error it requests the same ids again. On success it hands the matching profile to the
     * adapter, shows the nickname as the title and stores it for titleResetTask.
     */
    TIMValueCallBack<List<TIMUserProfile>> profileCallback = new
            TIMValueCallBack<List<TIMUserProfile>>() {
        @Override
        public void onError(int code, String msg) {
            UserProfileLoader.loadProfiles(conversationIds, profileCallback);
        }

        @Override
        public void onSuccess(List<TIMUserProfile> profiles) {
            for (TIMUserProfile profile : profiles) {
                if (peerId.equals(profile.getIdentifier())) {
                    messageAdapter.setUserProfile(profile);
                    mActionBar.setActionBarTitle(profile.getNickName());
                    peerNickname = profile.getNickName();
                    break;
                }
            }
        }
    };

    /**
     * Posted by onMessageReceived 3000 ms after the latest typing notification, and puts the
     * nickname back as the title.
     */
    private Runnable titleResetTask = new Runnable() {
        @Override
        public void run() {
            mActionBar.setActionBarTitle(peerNickname);
        }
    };
}
