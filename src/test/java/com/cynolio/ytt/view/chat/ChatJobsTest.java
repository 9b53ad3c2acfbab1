/*
 * Exercises the customer-service chat screen and the conversation list against an IM replacement
 * under Robolectric. The tests cover sending text, emoticons, pictures, camera photos, files,
 * voice clips and videos, the long-press menus, drafts, and viewing images and playing video.
 * Before each test the member's IM conversations are emptied, the IM session ends and the app user
 * is logged in as the member, so openChat signs in to IM as the app does. Helpers make test files,
 * answer the requests the screen starts as a picker or camera would, and build rows of the message
 * list through its adapter. Picture sending is split into preview and confirm so a test can act
 * between showing the preview and confirming it.
 */
package com.cynolio.ytt.view.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.ImLoginHelper;
import com.cynolio.ytt.widget.XListView;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMImageElem;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Jobs 3-9 of the chat area: the chat with customer service on the IM replacement.
 */
public class ChatJobsTest extends AppTestCase {

    /**
     * The customer-service peer: passed to the chat as its "id" extra and used as the peer of the
     * C2C conversation the tests inspect.
     */
    private static final String SERVICE = "kf10000";
    /**
     * Ignores both outcomes; each caller checks the effect of the log-in afterwards instead.
     */
    private static final TIMCallBack NO_CALLBACK = new TIMCallBack() {
        public void onError(int code, String desc) {
        }

        public void onSuccess() {
        }
    };

    /**
     * The IM replacement keeps its store for the whole run: the member's conversations are emptied, and the IM
     * session ended, so that each chat logs in as the app does.
     */
    @Before
    public void freshIm() throws Exception {
        // Logs in to IM first so this user's conversation list can be read and cleared; settle
        // lets the log-in complete.
        ImLoginHelper.login("user10001", "sig-user10001", NO_CALLBACK);
        settle();
        for (TIMConversation c : TIMManager.getInstance().getConversionList()) {
            // Removes each conversation with its local messages, so message counts in each test
            // start from zero.
            TIMManager.getInstance().deleteConversationAndLocalMsgs(c.getType(), c.getPeer());
        }
        // Ends the IM session so that ChatActivity has to log in to IM itself.
        TIMManager.getInstance().logout();
        loginAsMember();
        // Grants camera, recording and storage permissions so the photo, voice, video and save
        // paths can run in the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static ActivityController<ChatActivity> openChat() throws Exception {
        // The "id" extra names the peer the screen chats with; its title shows this id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("id", SERVICE);
        final ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // The list's adapter being set is taken as the sign that the screen has finished loading;
        // settle then runs the work still queued.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(controller.get()).getAdapter() != null;
            }
        });
        settle();
        return controller;
    }

    private static ListView list(Activity chat) {
        return (ListView) chat.findViewById(R.id.list);
    }

    private static int count(ChatActivity chat) {
        return list(chat).getAdapter().getCount();
    }

    /** The row of message i as the list shows it */
    private static View row(ChatActivity chat, int i) {
        // getView is called with no view to reuse, so every call builds a fresh row that reflects
        // the message's current state.
        return list(chat).getAdapter().getView(i, null, list(chat));
    }

    private static View bubble(ChatActivity chat, int i) {
        // The first child inside right_bubble holds the message content: a TextView for text, file
        // and voice messages, an ImageView for pictures. Only the right bubble is read, since
        // every message in these tests is sent by the member.
        return ((ViewGroup) row(chat, i).findViewById(R.id.right_bubble)).getChildAt(0);
    }

    private static String bubbleText(ChatActivity chat, int i) {
        return ((TextView) bubble(chat, i)).getText().toString();
    }

    private static boolean shown(ChatActivity chat, int i, int id) {
        // The id must exist in the row, or findViewById returns null and this throws.
        return row(chat, i).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input)).setText(text);
    }

    private static void sendText(ChatActivity chat, String text) throws Exception {
        type(chat, text);
        click(chat.findViewById(R.id.btn_send));
        settle();
    }

    private static TIMConversation serviceConversation() {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, SERVICE);
    }

    /**
     * Writes size zero bytes; only the file's name and length are checked later.
     */
    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        // A blank 60 by 40 PNG is written at full quality; its pixels are never checked.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** A 60 x 40 JPEG photo whose EXIF says the camera was turned by 270 degrees */
    private static File turnedPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "turned.jpg");
        // The JPEG is written with desktop ImageIO, and ExifInterface then adds the orientation
        // tag and saves it back into the same file.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        return file;
    }

    private static Bitmap shownBitmap(Activity activity, int id) {
        // Assumes the image view holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** The request the screen made for a result, answered as the picker would */
    private static Intent answer(Activity activity, Intent data) {
        // Taking the next started intent removes it from the shadow's queue, so a later
        // getNextStartedActivity sees only what the screen starts after this answer.
        Intent request = shadowOf(activity).getNextStartedActivity();
        // Delivers RESULT_OK with the given data, as a picker returning a choice would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        return request;
    }

    private static void sendPicture(ChatActivity chat, File picture, boolean original) throws Exception {
        confirm(chat, preview(chat, picture, original));
    }

    private static ImagePreviewActivity preview(ChatActivity chat, File picture, boolean original) throws Exception {
        // The add button opens the panel that holds the image, file and video buttons.
        click(chat.findViewById(R.id.btn_add));
        click(chat.findViewById(R.id.btn_image));
        // The picker request must ask for any image type.
        assertEquals("image/*", answer(chat, new Intent().setData(Uri.fromFile(picture))).getType());
        // Once the picked image arrives the chat starts the preview; that request is used to build
        // the preview screen directly.
        Intent request = shadowOf(chat).getNextStartedActivity();
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, request);
        CheckBox ori = (CheckBox) preview.findViewById(R.id.isOri);
        assertTrue(ori.getText().toString().startsWith("原图("));
        // Checked sends the picture at level 0, unchecked at level 1, as the picture test asserts.
        ori.setChecked(original);
        return preview;
    }

    private static void confirm(ChatActivity chat, ImagePreviewActivity preview) throws Exception {
        // The template_more view confirms and finishes the preview. Its result code and intent are
        // then handed back to the chat by hand, with the preview's own starting intent as the
        // request.
        click(preview.findViewById(R.id.template_more));
        assertTrue(preview.isFinishing());
        shadowOf(chat).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        settle();
    }

    private static void press(View view, int action) {
        // The event has time 0 and position 0,0; the assertion requires the view to consume it.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0)));
    }

    /**
     * Down shows the recording overlay and changes the panel label. Idling the main looper for the
     * given seconds sets the clip's length, and up hides the overlay and sends. With 3 seconds the
     * bubble reads 3''; with 0 the clip is refused as too short.
     */
    private static void recordVoice(ChatActivity chat, int seconds) throws Exception {
        View panel = chat.findViewById(R.id.voice_panel);
        press(panel, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_sending).getVisibility());
        assertEquals("松开发送", ((TextView) panel).getText().toString());
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        press(panel, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, chat.findViewById(R.id.voice_sending).getVisibility());
        settle();
    }

    /** Long-presses a row of the list: the screen's context menu opens; returns its items */
    private static List<String> longPress(Activity activity, ListView list, int position) {
        // Runs pending main-looper work first so the list has laid out its children.
        ShadowLooper.idleMainLooper();
        // The adapter position minus the first visible position gives the child index, so the row
        // must be on screen.
        assertTrue(list.getChildAt(position - list.getFirstVisiblePosition()).performLongClick());
        // The menu is taken to be the latest dialog shown, and its items are read as strings in
        // their order.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            items.add(menu.getListView().getAdapter().getItem(i).toString());
        }
        return items;
    }

    private static void choose(List<String> items, String item) throws Exception {
        // Clicks the item by its index in the list; an item not in the list gives index -1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(items.indexOf(item));
        settle();
    }

    @Test
    public void sendTextWithAnEmoticon() throws Exception {
        ChatActivity chat = openChat().get();
        assertEquals(SERVICE, ((TextView) chat.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("user10001", TIMManager.getInstance().getLoginUser());
        // The send button stays hidden while the input is empty.
        assertEquals(View.GONE, chat.findViewById(R.id.btn_send).getVisibility());
        type(chat, "你好，我想问一下积分");
        click(chat.findViewById(R.id.btnEmoticon));
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.emoticonPanel)).getChildAt(0);
        click(firstRow.getChildAt(3));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        chat.findViewById(R.id.btn_send).performClick();
        // Sending empties the input at once, before any settle.
        assertEquals("", ((EditText) chat.findViewById(R.id.input)).getText().toString());
        assertEquals(1, count(chat));
        assertEquals("你好，我想问一下积分3", bubbleText(chat, 0));
        // Before settle the new row shows it is still sending; after settle it shows neither
        // sending nor an error.
        assertTrue(shown(chat, 0, R.id.sending));
        settle();
        assertFalse(shown(chat, 0, R.id.sending) || shown(chat, 0, R.id.send_error));
        // The stored message reached the conversation with two elements.
        assertEquals(2, serviceConversation().getLastMsgs(10).get(0).getElementCount());
    }

    @Test
    public void sendAPictureThroughThePreview() throws Exception {
        ChatActivity chat = openChat().get();
        File picture = picture();
        sendPicture(chat, picture, true);
        assertEquals(1, count(chat));
        assertTrue(bubble(chat, 0) instanceof ImageView);
        TIMImageElem sent = (TIMImageElem) serviceConversation().getLastMsgs(1).get(0).getElement(0);
        assertEquals(picture.getPath(), sent.getPath());
        // The original box was checked, so the picture went at level 0; the second send,
        // unchecked, goes at level 1.
        assertEquals(0, sent.getLevel());
        sendPicture(chat, picture, false);
        assertEquals(1, ((TIMImageElem) serviceConversation().getLastMsgs(1).get(0).getElement(0)).getLevel());

        // a photo from the camera, which writes it where the screen tells it to (a storage card in; the
        // FileProvider's roots of an earlier test dropped)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider caches its path roots in the private static sCache; clearing it makes the
        // provider build them again for the storage state just set.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        click(chat.findViewById(R.id.btn_photo));
        Intent capture = shadowOf(chat).getNextStartedActivity();
        // Acts as the camera: writes the picture's bytes to the URI the screen passed in
        // EXTRA_OUTPUT.
        OutputStream out = chat.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        out.write(Files.readAllBytes(picture.toPath()));
        out.close();
        // The result carries no data intent, so the screen must read the photo from the location
        // it chose itself.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        confirm(chat, start(ImagePreviewActivity.class, shadowOf(chat).getNextStartedActivity()));
        // Three messages: the two pictures sent through the picker and the camera photo.
        assertEquals(3, count(chat));
    }

    @Test
    public void sendAFileAndAVoiceClip() throws Exception {
        ChatActivity chat = openChat().get();
        click(chat.findViewById(R.id.btn_add));
        click(chat.findViewById(R.id.btn_file));
        // The picked file is 2048 bytes; its bubble shows the file's name.
        answer(chat, new Intent().setData(Uri.fromFile(file("price-list.pdf", 2048))));
        settle();
        assertEquals("price-list.pdf", bubbleText(chat, 0));

        click(chat.findViewById(R.id.btn_voice));
        // Voice mode hides the text panel.
        assertEquals(View.GONE, chat.findViewById(R.id.text_panel).getVisibility());
        recordVoice(chat, 3);
        assertEquals(2, count(chat));
        // A 3-second clip shows its length as 3 followed by two single quotes.
        assertEquals("3''", bubbleText(chat, 1));
        assertFalse(shown(chat, 1, R.id.send_error));

        // a press that the panel loses (a dialog comes up) ends the recording as well
        View panel = chat.findViewById(R.id.voice_panel);
        press(panel, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // A cancel, unlike an up, is what the panel gets when it loses the press; it hides the
        // overlay and restores the panel label.
        press(panel, MotionEvent.ACTION_CANCEL);
        assertEquals(View.GONE, chat.findViewById(R.id.voice_sending).getVisibility());
        assertEquals("按住说话", ((TextView) panel).getText().toString());
    }

    @Test
    public void missingFilesAndTooShortVoiceAreRefused() throws Exception {
        ChatActivity chat = openChat().get();
        File picture = picture();
        // The preview is shown first and the file deleted before confirming, so confirming finds
        // the file missing.
        ImagePreviewActivity preview = preview(chat, picture, true);
        assertTrue(picture.delete());
        confirm(chat, preview);
        assertEquals("文件不存在，请重新选择", toast());
        click(chat.findViewById(R.id.btn_image));
        answer(chat, new Intent().setData(Uri.fromFile(picture)));
        // A preview started for a file that no longer exists finishes at once.
        assertTrue(start(ImagePreviewActivity.class, shadowOf(chat).getNextStartedActivity()).isFinishing());

        click(chat.findViewById(R.id.btn_file));
        // The file picker path refuses the missing file with the same toast.
        answer(chat, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("文件不存在，请重新选择", toast());

        click(chat.findViewById(R.id.btn_voice));
        // A 0-second clip is refused: nothing enters the list or the IM conversation.
        recordVoice(chat, 0);
        assertEquals("说话时间太短", toast());
        assertEquals(0, count(chat));
        assertTrue(serviceConversation().getLastMsgs(10).isEmpty());
    }

    @Test
    public void copyDeleteResendAndSaveFromTheLongPressMenu() throws Exception {
        ChatActivity chat = openChat().get();
        sendText(chat, "订单号 20240501");
        List<String> items = longPress(chat, list(chat), 0);
        // A text message offers copy and delete.
        assertEquals("[复制, 删除]", items.toString());
        choose(items, "复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("订单号 20240501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(chat.findViewById(R.id.btn_add));
        click(chat.findViewById(R.id.btn_file));
        answer(chat, new Intent().setData(Uri.fromFile(file("invoice.txt", 300))));
        settle();
        items = longPress(chat, list(chat), 1);
        // A file message offers delete and save instead of copy.
        assertEquals("[删除, 保存]", items.toString());
        choose(items, "保存");
        assertEquals("保存成功", toast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "invoice.txt");
        // Save writes the file under its own name into the public Downloads folder, with all 300
        // bytes.
        assertEquals(300, saved.length());

        // the IM connection drops: the message fails and can be sent again once it is back
        TIMManager.getInstance().logout();
        sendText(chat, "还在吗");
        // With IM logged out the send fails, and the row shows the error marker.
        assertTrue(shown(chat, 2, R.id.send_error));
        items = longPress(chat, list(chat), 2);
        // A failed text message adds resend to the menu.
        assertEquals("[复制, 删除, 重新发送]", items.toString());
        // IM is logged in again before resending so the second attempt can succeed.
        ImLoginHelper.login("user10001", "sig-user10001", NO_CALLBACK);
        settle();
        choose(items, "重新发送");
        // Resending keeps the count at three: the failed message is sent again in its row, not
        // added as a new one.
        assertEquals(3, count(chat));
        assertEquals("还在吗", bubbleText(chat, 2));
        assertFalse(shown(chat, 2, R.id.send_error));

        items = longPress(chat, list(chat), 0);
        choose(items, "删除");
        // Deleting the first message removes it from the list and, as the last assertion shows,
        // from the IM conversation too.
        assertEquals(2, count(chat));
        assertEquals("invoice.txt", bubbleText(chat, 0));
        assertEquals(2, serviceConversation().getLastMsgs(10).size());
    }

    @Test
    public void leaveWithTextTypedAndFindItAsTheDraft() throws Exception {
        ActivityController<ChatActivity> first = openChat();
        type(first.get(), "我的会员卡");
        // Tearing the screen down stores the typed text as the conversation's draft.
        first.pause().stop().destroy();
        assertTrue(serviceConversation().hasDraft());
        ChatActivity again = openChat().get();
        assertEquals("我的会员卡", ((EditText) again.findViewById(R.id.input)).getText().toString());
        // Reopening puts the draft back into the input; a draft is not a message, so the list
        // stays empty.
        assertEquals(0, count(again));
    }

    @Test
    public void listOpenAndDeleteConversations() throws Exception {
        ChatActivity chat = openChat().get();
        sendText(chat, "在吗");
        final ConversationListActivity conversations = start(ConversationListActivity.class);
        assertEquals("客服消息", ((TextView) conversations.findViewById(R.id.action_bar_title)).getText().toString());
        final XListView list = (XListView) conversations.findViewById(R.id.m_lv_conversation);
        // The list's adapter counts 3 with one conversation and 2 once it is deleted, so it holds
        // two rows besides the conversations; the service conversation sits at position 1.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 3;
            }
        });
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(SERVICE, ((TextView) row.findViewById(R.id.conversation_name)).getText().toString());
        assertEquals("在吗", ((TextView) row.findViewById(R.id.conversation_last)).getText().toString());

        // One second of main-looper time passes before the item click, as before the code request
        // in the sign-in tests.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.performItemClick(row, 1, 0);
        ChatActivity opened = follow(conversations, ChatActivity.class);
        // Opening a conversation starts the chat with the peer's id in its "id" extra.
        assertEquals(SERVICE, opened.getIntent().getStringExtra("id"));

        List<String> items = longPress(conversations, list, 1);
        assertEquals("[删除会话]", items.toString());
        choose(items, "删除会话");
        // Deleting the row deletes the conversation in IM at once; the list catches up later,
        // hence the wait.
        assertTrue(TIMManager.getInstance().getConversionList().isEmpty());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
    }

    @Test
    public void viewAChatImageAndPlayAChatVideo() throws Exception {
        ChatActivity chat = openChat().get();
        // a photo taken with the camera turned shows upright, in the preview and full screen
        ImagePreviewActivity preview = preview(chat, turnedPhoto(), true);
        Bitmap shown = shownBitmap(preview, R.id.image);
        // The EXIF rotation is applied, so the 60 by 40 photo shows taller than wide; the message
        // gives the size found.
        assertTrue(shown.getWidth() + " x " + shown.getHeight(), shown.getWidth() < shown.getHeight());
        confirm(chat, preview);
        row(chat, 0).findViewById(R.id.right_bubble).performClick();
        ImageViewActivity image = follow(chat, ImageViewActivity.class);
        // The full-screen viewer shows the rotated photo as 40 wide and 60 tall.
        assertEquals(40, shownBitmap(image, R.id.image).getWidth());
        assertEquals(60, shownBitmap(image, R.id.image).getHeight());
        // Tapping anywhere on the root closes the viewer.
        click(image.findViewById(R.id.root));
        assertTrue(image.isFinishing());

        click(chat.findViewById(R.id.btn_add));
        click(chat.findViewById(R.id.btn_video));
        // The recorder is a support DialogFragment added under the tag "video".
        DialogFragment recorder = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("video");
        View hold = recorder.getView().findViewById(R.id.video_record);
        press(hold, MotionEvent.ACTION_DOWN);
        // The hold lasts two seconds of main-looper time before release sends the clip.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        press(hold, MotionEvent.ACTION_UP);
        settle();
        assertEquals(2, count(chat));
        assertEquals("[小视频]", bubbleText(chat, 1));
        row(chat, 1).findViewById(R.id.right_bubble).performClick();
        Intent play = shadowOf(chat).getNextStartedActivity();
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it; this sets a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play.getStringExtra("path")), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, play).setup();
        assertFalse(video.get().isFinishing());
        // the player refuses calls in a wrong state, as a device's does
        shadowOf(video.get().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        SurfaceView surface = (SurfaceView) video.get().findViewById(R.id.video);
        // Robolectric does not create a real surface, so the surface callback is invoked by hand
        // to start playback.
        video.get().surfaceCreated(surface.getHolder());
        ShadowLooper.idleMainLooper();
        assertTrue(video.get().mediaPlayer.isPlaying());
        // left for the home screen and opened again: its surface comes back and the video plays on
        video.pause().stop();
        // After stop and restart the surface callback is invoked again, and playback must resume
        // without the player refusing a call made in the wrong state.
        video.restart().resume();
        video.get().surfaceCreated(surface.getHolder());
        ShadowLooper.idleMainLooper();
        assertTrue(video.get().mediaPlayer.isPlaying());
    }
}
