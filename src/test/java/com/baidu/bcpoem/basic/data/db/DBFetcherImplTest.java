/*
 * Exercises the database fetcher under Robolectric by writing rows through it and reading them
 * back through the same fetcher, to check that updates land in the intended columns and that
 * duplicates are handled. Before and after every test, the cached Room database instance is
 * dropped, so rows left by one test are not read by the next.
 */
package com.baidu.bcpoem.basic.data.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileGroupEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBFetcherImplTest {
    /**
     * One fetcher object serves every test, and each call is handed the context explicitly rather
     * than reading it from a field.
     */
    private final DbFetcher db = new DBFetcherImpl();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The shared holder is pointed at the same application as the context, so code reaching
        // the application through either route sees one app.
        SingletonHolder.application = RuntimeEnvironment.getApplication();
        // a database an earlier test opened for its own application
        RFDatabase.getDatabase(context).destroyInstance();
    }

    @After
    public void tearDown() {
        // Dropping the instance again after the test keeps its rows away from a later test, which
        // may run under a new application in the same process.
        RFDatabase.getDatabase(context).destroyInstance();
    }

    @Test
    public void signedInUserIsStoredAndUpdated() {
        // The user with id 7 is stored with password old, and then only the password is changed.
        db.insertNewUserIntoDataBase(context, new UserEntity("7", "13800000001", "old"));
        db.updateUserPassword(context, "7", "new");

        UserEntity user = db.queryUserInfoFromDatabase(context, "7");
        assertEquals("13800000001", user.getUsername());
        assertEquals("new", user.getPassword());
        // The no-argument query must still see one row, so the password update changed the stored
        // row instead of adding a second one.
        assertEquals(1, db.queryUserInfoFromDatabase(context).size());
    }

    @Test
    public void uploadGroupStatusAndCountLandInTheirColumns() {
        db.insertUploadingFileGroup(context, new UploadingFileGroupEntity("/sdcard/a.apk", "a.apk", "", "a.pkg", 1, 9L));
        // The group id is assigned on insert, so it is read back through the list filtered by the
        // same 9 given to the constructor; index 0 is the only group.
        int id = db.getAllUpFileGroups(context, 9L).get(0).getId();

        // Status 5 and count 3 are different values, so writing either one into the other's column
        // would fail an assertion.
        db.updateUploadFileGroupStatus(context, 5, id);
        db.updateUploadingFileGroupPadCount(context, 3, id);

        UploadingFileGroupEntity group = db.getUpFileGroup(context, id);
        assertEquals(5, group.getUpLoadFileState());
        assertEquals(3, group.getTotalPadCount());
    }

    @Test
    public void clipboardKeepsEachTextOnce() {
        // The same text is inserted twice, and the clipboard table must then hold a single row
        // with that content.
        db.insertClipboard(context, "hello");
        db.insertClipboard(context, "hello");
        assertEquals("hello", db.queryClipboardAll(context).get(0).getContent());
        assertEquals(1, db.queryClipboardAll(context).size());
    }
}
