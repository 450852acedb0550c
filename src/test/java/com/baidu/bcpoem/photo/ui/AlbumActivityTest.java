/*
 * Drives the avatar flow end to end under Robolectric. A picture is written under the app's
 * external files directory and listed through a media-store provider registered for the test. The
 * personal-info screen's album choice then starts AlbumActivity, which shows the picture's folder,
 * opens its grid and asks for a crop. The test writes the cropped bytes where the crop intent
 * points, passes the album's result back to the personal-info screen, and waits until the backend
 * records an avatar URL whose stored file holds exactly those bytes. Each test gets a fresh
 * backend and signed-in account from setUp, which tearDown stops again.
 */
package com.baidu.bcpoem.photo.ui;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.bcpoem.core.user.activity.PersonalInfoActivity;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    /**
     * Backend shared by setUp, the test body and tearDown; the test reads its users and stored
     * maps to check the upload.
     */
    private BackendStandIn backend;

    /** The media store's pictures table: the rows inserted, each a file path. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Inserted paths in insertion order; query returns them all, whatever uri, selection or
         * sort order is asked for.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row carries only the path, so the caller's projection must name exactly one
            // column, because MatrixCursor.addRow rejects a row whose length differs from the
            // column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the DATA value is kept; any other columns in the values are dropped.
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // Returns the table uri itself rather than a uri for the new row.
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "device-1");
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void aPictureFromTheAlbumIsCroppedAndBecomesTheAvatar() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granting both storage permissions on the shadow application makes permission checks in
        // the code under test pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File camera = new File(app.getExternalFilesDir(null), "DCIM/Camera");
        camera.mkdirs();
        File picture = new File(camera, "IMG_1.jpg");
        // Three bytes are enough for the picture file to exist on disk.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Registering under MediaStore.AUTHORITY routes the content resolver's media queries and
        // inserts, including the insert below, to MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, picture.getPath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);

        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.showSelectDialog();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_tv));
        // The album choice must start AlbumActivity; its intent is reused below both to build that
        // activity and as the request intent for receiveResult.
        Intent albumIntent = shadowOf(info).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        // The folder fragment is set asynchronously, so the test polls until it exists before
        // reading the list.
        waitUntil(() -> AlbumActivity.getAlbumFolderFragment(album) != null);
        RecyclerView folders = album.findViewById(R.id.my_recycler_view);
        folders.measure(0, 0);
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) would be null. The 1080 by 1920 pixel area leaves room for the first item.
        folders.layout(0, 0, 1080, 1920);
        // One row was inserted, so the folder named after the picture's parent directory shows a
        // count of 1.
        assertEquals("Camera(1)", ((TextView) folders.getChildAt(0).findViewById(R.id.textview)).getText().toString());
        click(folders.getChildAt(0));
        assertEquals("Camera", ((TextView) album.findViewById(R.id.title)).getText().toString());

        RecyclerView grid = album.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        click(grid.getChildAt(0));
        Intent crop = shadowOf(album).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = {9, 8, 7};
        // No crop screen runs, so the test writes the cropped bytes itself to the file behind the
        // output uri; the upload must then carry these bytes, not the original 1, 2, 3.
        Files.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), cropped);
        shadowOf(album).receiveResult(crop, Activity.RESULT_OK, null);

        // 321 is the result code the album hands back; that code and the album's result intent are
        // then given to the personal-info screen as if the album had returned to it.
        assertEquals(321, shadowOf(album).getResultCode());
        shadowOf(info).receiveResult(albumIntent, 321, shadowOf(album).getResultIntent());
        waitUntil(() -> backend.users.get(PHONE).has("avatarUrl"));
        String avatarUrl = backend.users.get(PHONE).get("avatarUrl").getAsString();
        // The stored key is the text after the last slash of the URL; for example, a URL ending in
        // /files/a1 gives the key a1.
        assertArrayEquals(cropped, backend.stored.get(avatarUrl.substring(avatarUrl.lastIndexOf('/') + 1)));
    }
}
