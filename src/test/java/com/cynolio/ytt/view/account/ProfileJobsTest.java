/*
 * Covers the profile screens against the test server. The image tests pick a head image from the
 * gallery or the camera, crop it, and upload it to a bucket kept under the app's files folder;
 * they also cover a failing upload and the crop window's drag and aspect ratio. The form tests
 * edit the nickname, area and sex, and send feedback with up to three images. Image flows go from
 * the caller to ImageSelectActivity to ImageCropActivity, and each result is handed back by
 * returnTo in reverse order. pickAndCrop runs that chain for a gallery pick, and stored turns an
 * uploaded URL into its file so its pixel size can be checked.
 */
package com.cynolio.ytt.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.UploadFile;
import com.cynolio.ytt.view.image.ImageCropActivity;
import com.cynolio.ytt.view.image.ImageSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import server.Account;
import server.ProfileApi;

/**
 * The profile jobs (issue 5): head image, nickname and area, sex, feedback with images.
 */
public class ProfileJobsTest extends AppTestCase {

    /**
     * Every uploaded image URL starts with this; the rest of the URL is the object key.
     */
    private static final String BUCKET_URL = "http://bucket.example/";

    /**
     * The server's record for the member, read to see what uploads and edits reached it.
     */
    private Account member;

    @Before
    public void setUp() throws Exception {
        // On a device the app's external files lie inside the external storage that the FileProvider shares
        // (Robolectric keeps them apart), and each test has new folders: the FileProvider's cache of its roots
        // (kept from an earlier test by the shared class loader) is dropped.
        String files = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath();
        // Everything before /Android/ in the files path is the storage root, so the app's external
        // files fall inside the shared external storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(files.substring(0, files.indexOf("/Android/"))).toPath());
        // The field name as FileProvider declares it; after clearing, the next URI request reads
        // the roots for this test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        member = server.state().accountByPhone(MEMBER_PHONE);
    }

    /** A real JPEG photo of w x h in the app's cache, as the gallery hands it over */
    private static Uri photo(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // ImageIO writes a black RGB image of exactly w x h, so sizes after cropping can be
        // predicted.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return Uri.fromFile(file);
    }

    private static int[] size(File image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the bounds, which fills outWidth and outHeight without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** The crop offered: a square of the image's full height (give or take a pixel of rounding) */
    private static void assertSquare(int side, int[] size) {
        // The array is the failure message. For a 600 x 400 photo the side is 400, and [400, 401]
        // still passes.
        assertTrue(Arrays.toString(size), size[0] == size[1] && Math.abs(size[0] - side) <= 1);
    }

    /** The image as the OSS replacement stored it under the key of its URL */
    private static File stored(String url) {
        assertTrue(url, url.startsWith(BUCKET_URL));
        // A key of, for example, head.jpeg maps to oss/daihuo2/head.jpeg under the app's files
        // folder.
        return new File(YttApplication.getInstance().getFilesDir(), "oss/daihuo2/" + url.substring(BUCKET_URL.length()));
    }

    /** Hands the result of a finished screen back to the screen that started it */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is passed as the request being answered.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * In the image selector that the caller has just opened: picks the photo from the gallery, saves the crop
     * offered and returns to the caller; gives the path of the cropped image.
     */
    private static String pickAndCrop(Activity caller, Uri photo) throws Exception {
        ImageSelectActivity select = follow(caller, ImageSelectActivity.class);
        click(select.findViewById(R.id.btn_gallery));
        // The gallery button starts an ACTION_PICK intent; its result carries the photo's URI as
        // data.
        Intent pick = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        final ImageCropActivity crop = follow(select, ImageCropActivity.class);
        // Saving runs in the background, so waitFor polls until the crop screen finishes.
        click(crop.findViewById(R.id.save));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return crop.isFinishing();
            }
        });
        // Results go back innermost first: the crop to the selector, then the selector to the
        // caller.
        returnTo(select, crop);
        returnTo(caller, select);
        // The path is the image-path extra the caller put on the selector's intent, so the caller
        // decides where the crop is written.
        return select.getIntent().getStringExtra("image-path");
    }

    /** Runs the clock on too: Picasso hands its images over in timed batches */
    private static void waitForImage(final ImageView view) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll advances the clock by 100 ms, so Picasso's batch gets delivered.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return view.getDrawable() instanceof BitmapDrawable;
            }
        });
    }

    @Test
    public void headImageIsPickedCroppedUploadedAndShown() throws Exception {
        loginAsMember();
        UserInfoActivity info = start(UserInfoActivity.class);
        ImageView head = (ImageView) info.findViewById(R.id.m_iv_head);
        // Before any upload, the head shows the default icon_kftx drawable.
        assertEquals(R.drawable.icon_kftx, shadowOf(head.getDrawable()).getCreatedFromResId());

        click(head);
        // A 600 x 400 photo is offered a crop the size of its height, 400 x 400.
        String cropped = pickAndCrop(info, photo("photo.jpg", 600, 400));
        assertSquare(400, size(new File(cropped)));

        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return member.userImage.startsWith(BUCKET_URL);
            }
        });
        // The uploaded object has the same 400 x 400 size as the local crop.
        assertSquare(400, size(stored(member.userImage)));
        // the screen shows the cropped file at once (the URL is the image from then on)
        waitForImage(head);
        assertNotEquals(R.drawable.icon_kftx, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedHeadUploadIsRetriedThenReported() throws Exception {
        loginAsMember();
        // the bucket's folder cannot be made: every upload fails
        File oss = new File(YttApplication.getInstance().getFilesDir(), "oss");
        oss.mkdirs();
        // A plain file named daihuo2 sits where the bucket folder must be created.
        assertTrue(new File(oss, "daihuo2").createNewFile());
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info.findViewById(R.id.m_iv_head));
        pickAndCrop(info, photo("photo.jpg", 300, 300));

        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The failure toast appears only after the upload has given up.
                return "头像上传失败，请重新上传!".equals(toast());
            }
        });
        settle();
        // The member's image is never set, and settle makes sure no late success changes that.
        assertEquals("", member.userImage);
    }

    @Test
    public void photoTakenWithTheCameraIsCroppedToo() throws Exception {
        loginAsMember();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info.findViewById(R.id.m_iv_head));
        final ImageSelectActivity select = follow(info, ImageSelectActivity.class);
        // The camera permission is granted before the click, so the selector launches the capture
        // intent without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(select.findViewById(R.id.btn_camera));
        Intent capture = shadowOf(select).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera writes its photo where it is told
        InputStream photo = new FileInputStream(new File(photo("photo.jpg", 600, 400).getPath()));
        // EXTRA_OUTPUT is the content URI the selector made through FileProvider; it resolves only
        // because setUp put the files inside shared storage.
        OutputStream out = select.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        byte[] buffer = new byte[8192];
        // Copies the JPEG in 8 KB chunks until read returns no more bytes.
        for (int n; (n = photo.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        out.close();
        photo.close();
        // The camera's result carries no data; the selector reads the file it named in
        // EXTRA_OUTPUT.
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, null);

        final ImageCropActivity crop = follow(select, ImageCropActivity.class);
        click(crop.findViewById(R.id.save));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return crop.isFinishing();
            }
        });
        returnTo(select, crop);
        // The selector reports success to its caller once the crop is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // read from the file at half size (a picked image comes enlarged back)
        assertSquare(200, size(new File(shadowOf(select).getResultIntent().getStringExtra("image-path"))));
    }

    @Test
    public void cropWindowDraggedByItsSideStaysSquare() throws Exception {
        String output = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("images"), "crop.jpg").getPath();
        // The crop screen is started directly with an output path and the source photo's URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class)
                .putExtra("image-path", output).putExtra("image-path-uri", photo("photo.jpg", 600, 400));
        final ImageCropActivity crop = start(ImageCropActivity.class, intent);
        View view = crop.findViewById(R.id.CropImageView);
        // the offered square spans the photo's height, centred: its left side is at a sixth of the width
        float left = view.getWidth() / 6f;
        float y = view.getHeight() / 2f;
        // Presses on the square's left side and drags it 60 view pixels to the right in two moves,
        // then lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, left + 30, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, left + 60, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, left + 60, y, 0));
        click(crop.findViewById(R.id.save));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return crop.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        int[] size = size(new File(output));
        // 60 view pixels are 60 * 600 / width photo pixels. With a view 600 wide that is 60, so
        // the expected side is 400 - 60 = 340.
        float expected = 400 - 60 * 600f / view.getWidth();
        // The saved crop must still be square within one pixel, and within two pixels of the
        // expected side.
        assertTrue(Arrays.toString(size), Math.abs(size[0] - size[1]) <= 1 && Math.abs(size[0] - expected) <= 2);

        // a caller that asks for 3:2 is offered the whole 600 x 400 photo
        final ImageCropActivity wide = start(ImageCropActivity.class, intent.putExtra("aspectRatioX", 3).putExtra("aspectRatioY", 2));
        click(wide.findViewById(R.id.save));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wide.isFinishing();
            }
        });
        size = size(new File(output));
        assertTrue(Arrays.toString(size), Math.abs(size[0] - 600) <= 1 && Math.abs(size[1] - 400) <= 1);
    }

    @Test
    public void nicknameAndAreaAreEditedKeepingTheHeadImage() throws Exception {
        // Set on the server before login, so the session starts with a head image that the edits
        // below must not clear.
        member.userImage = BUCKET_URL + "head.jpeg";
        loginAsMember();
        UserInfoActivity info = start(UserInfoActivity.class);
        final TextView nickName = (TextView) info.findViewById(R.id.m_tv_nick_name);
        assertEquals("小张", nickName.getText().toString());

        click(nickName);
        InputLableActivity input = follow(info, InputLableActivity.class);
        EditText field = (EditText) input.findViewById(R.id.m_et_content);
        assertEquals("小张", field.getText().toString());
        // Surrounding spaces are trimmed before the nickname is sent and shown.
        field.setText(" 张小三 ");
        click(input.findViewById(R.id.action_bar_right_text));
        returnTo(info, input);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "张小三".equals(member.nickName);
            }
        });
        assertEquals("张小三", nickName.getText().toString());

        // The area is edited through the same InputLableActivity as the nickname.
        click(info.findViewById(R.id.m_tv_area));
        input = follow(info, InputLableActivity.class);
        ((EditText) input.findViewById(R.id.m_et_content)).setText("上海市");
        click(input.findViewById(R.id.action_bar_right_text));
        returnTo(info, input);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "上海市".equals(member.addr);
            }
        });
        assertEquals("上海市", ((TextView) info.findViewById(R.id.m_tv_area)).getText().toString());
        // Saving the area sends the nickname and head image along unchanged.
        assertEquals("张小三", member.nickName);
        assertEquals(BUCKET_URL + "head.jpeg", member.userImage);
    }

    @Test
    public void sexIsChosenFromTheList() throws Exception {
        loginAsMember();
        UserInfoActivity info = start(UserInfoActivity.class);
        TextView sex = (TextView) info.findViewById(R.id.m_tv_sex);
        assertEquals("男", sex.getText().toString());

        click(sex);
        RadioListCheckActivity list = follow(info, RadioListCheckActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.m_list_view);
        // One row for each of the two options.
        assertEquals(2, rows.getChildCount());
        // the option names are hidden in the code (""); the first is checked when the sex is none of them
        RadioButton first = (RadioButton) rows.getChildAt(0).findViewById(R.id.rb_check);
        RadioButton second = (RadioButton) rows.getChildAt(1).findViewById(R.id.rb_check);
        assertTrue(first.isChecked() && !second.isChecked());
        // A click on the row's container moves the check to that row.
        click(rows.getChildAt(1).findViewById(R.id.lin_container));
        assertTrue(!first.isChecked() && second.isChecked());
        click(list.findViewById(R.id.action_bar_right_text));
        returnTo(info, list);

        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "".equals(member.sex);
            }
        });
        assertEquals("", sex.getText().toString());
        // After choosing the second row, the view's tag holds 2 while the server and the text both
        // hold "".
        assertEquals("2", sex.getTag());
    }

    @Test
    public void feedbackIsSentWithImagesAndContacts() throws Exception {
        loginAsMember();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        final GridView grid = (GridView) feedback.findViewById(R.id.m_gridView);
        // Before any image, the grid holds only the add tile.
        assertEquals(1, grid.getCount());
        for (int i = 1; i <= 3; i++) {
            // an object key holds the second of its upload: as a user, pick the next image in a later second
            Thread.sleep(1000 - System.currentTimeMillis() % 1000);
            // The last grid item is always the add tile while fewer than three images are present.
            grid.performItemClick(null, grid.getCount() - 1, 0);
            pickAndCrop(feedback, photo("photo" + i + ".jpg", 200, 300));
            final int images = i;
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The count is min(i + 1, 3): after one image it is 2, after two it is 3, and
                    // after three it stays 3 because the add tile goes.
                    return grid.getCount() == Math.min(images + 1, 3);
                }
            });
        }
        // three images: the add tile is gone; deleting one brings it back
        settle();
        // A second of looper time lets the grid redraw its tiles.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Three images are all shown with their delete icons, so the third child is an image, not
        // the add tile.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_del).getVisibility());
        // The first image's URL, so the check below can prove it is not sent.
        String deleted = ((UploadFile) grid.getAdapter().getItem(0)).getImgUrl();
        click(grid.getChildAt(0).findViewById(R.id.iv_del));
        // Two images plus the returned add tile still make three items.
        assertEquals(3, grid.getCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.iv_del).getVisibility());

        ((EditText) feedback.findViewById(R.id.m_et_content)).setText(" 店里的空调太冷了 ");
        ((EditText) feedback.findViewById(R.id.m_et_qq)).setText("123456");
        ((EditText) feedback.findViewById(R.id.m_et_phone)).setText("13900139000");
        ((EditText) feedback.findViewById(R.id.m_et_email)).setText("a@example.com");
        // The content's surrounding spaces are trimmed before sending, as the check on
        // sent.content shows.
        click(feedback.findViewById(R.id.btn_submit));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "提交成功!".equals(toast());
            }
        });
        assertTrue(feedback.isFinishing());

        List<ProfileApi.Feedback> received = ProfileApi.feedback(server.state());
        assertEquals(1, received.size());
        ProfileApi.Feedback sent = received.get(0);
        assertEquals("店里的空调太冷了", sent.content);
        assertEquals("10001", sent.vipId);
        assertEquals(Arrays.asList("123456", "13900139000", "a@example.com"), Arrays.asList(sent.qq, sent.phone, sent.mail));
        // Only the two remaining images are sent, and the deleted one is not among them.
        assertEquals(2, sent.images.size());
        assertTrue(!sent.images.contains(deleted));
        for (String url : sent.images) {
            // the 200 x 300 photos cropped square
            assertSquare(200, size(stored(url)));
        }
    }

    @Test
    public void feedbackWithoutContentOrWithBadContactsIsRefused() throws Exception {
        loginAsMember();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        EditText content = (EditText) feedback.findViewById(R.id.m_et_content);
        View submit = feedback.findViewById(R.id.btn_submit);

        // Spaces alone count as no content.
        content.setText("   ");
        click(submit);
        assertEquals("请输入吐槽内容", toast());

        content.setText("太冷了");
        ((EditText) feedback.findViewById(R.id.m_et_phone)).setText("1390013");
        click(submit);
        assertEquals("手机号格式不正确", toast());

        ((EditText) feedback.findViewById(R.id.m_et_phone)).setText("");
        ((EditText) feedback.findViewById(R.id.m_et_email)).setText("a@");
        click(submit);
        assertEquals("邮箱格式不正确", toast());

        // After settle, nothing has reached the server and the screen stays open.
        settle();
        assertTrue(ProfileApi.feedback(server.state()).isEmpty());
        assertTrue(!feedback.isFinishing());
    }
}
