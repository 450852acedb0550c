/*
 * Implements the app's Room database: it declares ten SQLite tables, checks a file on disk against
 * the expected layout, and hands out one lazily built DAO per accessor. Room calls
 * createOpenHelper, which wraps a RoomOpenHelper around the delegate below. That delegate creates
 * the tables on a fresh file, drops them on the destructive path, and compares each table with the
 * schema expected at version 2 when the helper asks for validation. createInvalidationTracker
 * names the same ten tables so that writes reach observers, and clearAllTables empties them all
 * inside one transaction. The DAO getters cache each DAO in a volatile field and use this database
 * object as their lock.
 */
package com.baidu.bcpoem.basic.data.db.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.baidu.bcpoem.basic.data.db.room.dao.ApkDetailDao;
import com.baidu.bcpoem.basic.data.db.room.dao.ApkDetailDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.ClipboardDao;
import com.baidu.bcpoem.basic.data.db.room.dao.ClipboardDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.PhoneHistoryDao;
import com.baidu.bcpoem.basic.data.db.room.dao.PhoneHistoryDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.RequestTimeDao;
import com.baidu.bcpoem.basic.data.db.room.dao.RequestTimeDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadApkDao;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadApkDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadFileDao;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadFileDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadFileDoneDao;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadFileDoneDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadFileGroupDao;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadFileGroupDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadOneDayFileDao;
import com.baidu.bcpoem.basic.data.db.room.dao.UploadOneDayFileDao_Impl;
import com.baidu.bcpoem.basic.data.db.room.dao.UserDao;
import com.baidu.bcpoem.basic.data.db.room.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the abstract hooks and DAO accessors that RFDatabase declares. Each
 * override supplies one piece Room needs to open, track, validate or clear the file, and the ten
 * table names recur in four places: createAllTables, dropAllTables, onValidateSchema and
 * createInvalidationTracker.
 */
public final class RFDatabase_Impl extends RFDatabase {
  /**
   * Each DAO field starts null and is written at most once, inside its getter's synchronized
   * block. volatile makes that write visible to the unsynchronized null check that other threads
   * perform first. This one is filled by apkDetailDao().
   */
  private volatile ApkDetailDao _apkDetailDao;

  /**
   * Filled by clipboard(), whose name differs from the field's.
   */
  private volatile ClipboardDao _clipboardDao;

  /**
   * Filled by phoneHistory(), whose name also drops the Dao suffix.
   */
  private volatile PhoneHistoryDao _phoneHistoryDao;

  /**
   * Filled by requestTimeDao().
   */
  private volatile RequestTimeDao _requestTimeDao;

  /**
   * Filled by uploadApkDao().
   */
  private volatile UploadApkDao _uploadApkDao;

  /**
   * Filled by uploadFileDao().
   */
  private volatile UploadFileDao _uploadFileDao;

  /**
   * Filled by uploadFileDoneDao().
   */
  private volatile UploadFileDoneDao _uploadFileDoneDao;

  /**
   * Filled by uploadFileGroupDao().
   */
  private volatile UploadFileGroupDao _uploadFileGroupDao;

  /**
   * Filled by uploadOneDayFileDao().
   */
  private volatile UploadOneDayFileDao _uploadOneDayFileDao;

  /**
   * Filled by userDao().
   */
  private volatile UserDao _userDao;

  /**
   * Builds the open helper Room uses for every connection. The delegate carries schema version 2,
   * and the first string after it is the identity that createAllTables writes into
   * room_master_table. Keep the two equal, or the identity check made when the file opens will
   * fail.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a fresh file. Every statement uses IF NOT EXISTS, so a table that already exists
      // is left untouched. Each column list must match the TableInfo built in onValidateSchema,
      // including NOT NULL flags and key columns; otherwise validation rejects the file.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an INTEGER primary key without AUTOINCREMENT, so the caller's value becomes the
        // key. downloadProgress and downloadState are NOT NULL, while updateTime may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_bean` (`id` INTEGER NOT NULL, `name` TEXT, `apkSize` TEXT, `icon` TEXT, `downloadUrl` TEXT, `apkVersion` TEXT, `updateTime` INTEGER, `content` TEXT, `packageName` TEXT, `downloadProgress` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only column is also the key, so each row is a single value, and inserting a value
        // equal to an existing row conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_time_entity` (`lastRequestTime` INTEGER NOT NULL, PRIMARY KEY(`lastRequestTime`))");
        // AUTOINCREMENT makes SQLite hand out _id values that are never reused, even after the row
        // with the highest id is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_apk` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ApkName` TEXT, `ApkPackageName` TEXT, `ApkPath` TEXT, `ApkSize` TEXT, `iconDrawable` TEXT, `size` INTEGER NOT NULL, `isInstall` INTEGER NOT NULL)");
        // Of the seventeen columns, userId, createTime, padId, unionType and the other INTEGER
        // columns are NOT NULL, while every TEXT column may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploading_file` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upLoadFileState` INTEGER NOT NULL, `filepath` TEXT, `filename` TEXT, `fileIcon` TEXT, `finishedSize` INTEGER NOT NULL, `padCode` TEXT, `padName` TEXT, `autoInstall` INTEGER NOT NULL, `packageName` TEXT, `md5` TEXT, `fileTrack` TEXT, `uploadUrl` TEXT, `userId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `padId` INTEGER NOT NULL, `unionType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_one_day_file` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filepath` TEXT, `fileName` TEXT, `fileSize` INTEGER NOT NULL)");
        // phone is nullable TEXT and is made unique by the index created on the next line.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phone_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT)");
        // With this unique index, no two rows may share a non-null phone. SQLite still allows
        // several rows whose phone is NULL, because NULLs never compare equal.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_phone_history_phone` ON `phone_history` (`phone`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `create_time` INTEGER NOT NULL, `is_lock` INTEGER NOT NULL)");
        // Same rule as phone_history: a second row with the same non-null content violates the
        // unique index, while NULL content may repeat.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_clipboard_content` ON `clipboard` (`content`)");
        // userid is a TEXT primary key declared NOT NULL, so each user row is found by that
        // string, and a second insert with the same userid conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_room` (`username` TEXT, `password` TEXT, `userid` TEXT NOT NULL, `iconurl` TEXT, `nickname` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`userid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploading_file_group` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filepath` TEXT, `filename` TEXT, `fileIcon` TEXT, `packageName` TEXT, `upLoadFileState` INTEGER NOT NULL, `md5` TEXT, `totalPadCount` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        // taskId is the primary key and has no AUTOINCREMENT, so rows are keyed by whatever taskId
        // the caller writes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_done_file` (`createTimeStr` TEXT, `filepath` TEXT, `fileName` TEXT, `padCode` TEXT, `taskId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `fileIcon` TEXT, `status` INTEGER NOT NULL, `unionType` INTEGER NOT NULL, `uploadId` TEXT, `uploadStatusStr` TEXT, PRIMARY KEY(`taskId`))");
        // room_master_table holds the schema identity. It is created last, alongside the entity
        // tables, and dropAllTables never removes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row that is overwritten rather
        // than duplicated. After a destructive rebuild, this line refreshes the stored hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4acf8ab34bbbd102a5e4efc03106f9ef')");
      }

      // Used on the destructive path. It drops the ten entity tables but keeps room_master_table,
      // then tells every registered callback that the data was discarded. No table declares a
      // foreign key, so the drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `request_time_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_apk`");
        _db.execSQL("DROP TABLE IF EXISTS `uploading_file`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_one_day_file`");
        _db.execSQL("DROP TABLE IF EXISTS `phone_history`");
        _db.execSQL("DROP TABLE IF EXISTS `clipboard`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info_room`");
        _db.execSQL("DROP TABLE IF EXISTS `uploading_file_group`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_done_file`");
        // mCallbacks may be null when no callbacks were registered, so each notify loop checks it
        // first. The indexed loop notifies callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event. Any rows a callback
      // inserts here therefore land in tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before the callbacks run,
        // because both work on the database that was just opened.
        mDatabase = _db;
        // Prepares change tracking on this connection before any callback touches the tables, so
        // the callbacks already run with tracking in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes the triggers Room keeps for full-text-search
      // content tables; this schema declares none, so there is usually nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be rebuilt after a migration, because the schema has no views or
      // full-text-search triggers to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo, reads the live one with TableInfo.read, and
      // returns a failed result at the first table that differs, so one run reports at most one
      // mismatch. Column arguments are name, type, notNull, primary key position (1 for the single
      // key column, 0 otherwise), default value (none here) and origin. It returns a valid result
      // only when all ten tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized for the eleven columns of app_bean.
        final HashMap<String, TableInfo.Column> _columnsAppBean = new HashMap<String, TableInfo.Column>(11);
        // For example, id is INTEGER with notNull true and key position 1, matching `id` INTEGER
        // NOT NULL plus PRIMARY KEY(`id`) in createAllTables. Marking it nullable here would make
        // the comparison fail for every existing file.
        _columnsAppBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("apkSize", new TableInfo.Column("apkSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("apkVersion", new TableInfo.Column("apkVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // updateTime is the only nullable INTEGER column in app_bean, so notNull is false to match
        // its create statement, which has no NOT NULL.
        _columnsAppBean.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("downloadProgress", new TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppBean.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected sets hold no foreign keys and no indices, so an extra index on app_bean
        // would also count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppBean = new TableInfo("app_bean", _columnsAppBean, _foreignKeysAppBean, _indicesAppBean);
        // TableInfo.read inspects the table as it exists in the file. A missing table reads back
        // without columns, so it never equals the expected description.
        final TableInfo _existingAppBean = TableInfo.read(_db, "app_bean");
        // On a mismatch, the message names the table, its entity class and both layouts. A column
        // missing on disk, such as downloadState, shows up in the Expected part but not in the
        // Found part.
        if (! _infoAppBean.equals(_existingAppBean)) {
          return new RoomOpenHelper.ValidationResult(false, "app_bean(com.baidu.bcpoem.basic.data.db.room.entity.ApkDetailEntity).\n"
                  + " Expected:\n" + _infoAppBean + "\n"
                  + " Found:\n" + _existingAppBean);
        }
        final HashMap<String, TableInfo.Column> _columnsRequestTimeEntity = new HashMap<String, TableInfo.Column>(1);
        // The single column is both NOT NULL and the key, matching the one-column create
        // statement.
        _columnsRequestTimeEntity.put("lastRequestTime", new TableInfo.Column("lastRequestTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestTimeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestTimeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestTimeEntity = new TableInfo("request_time_entity", _columnsRequestTimeEntity, _foreignKeysRequestTimeEntity, _indicesRequestTimeEntity);
        final TableInfo _existingRequestTimeEntity = TableInfo.read(_db, "request_time_entity");
        if (! _infoRequestTimeEntity.equals(_existingRequestTimeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "request_time_entity(com.baidu.bcpoem.basic.data.db.room.entity.RequestTimeEntity).\n"
                  + " Expected:\n" + _infoRequestTimeEntity + "\n"
                  + " Found:\n" + _existingRequestTimeEntity);
        }
        // upload_apk's eight columns: _id as key, then six nullable or NOT NULL fields whose flags
        // mirror the create statement one for one.
        final HashMap<String, TableInfo.Column> _columnsUploadApk = new HashMap<String, TableInfo.Column>(8);
        _columnsUploadApk.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadApk.put("ApkName", new TableInfo.Column("ApkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadApk.put("ApkPackageName", new TableInfo.Column("ApkPackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadApk.put("ApkPath", new TableInfo.Column("ApkPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadApk.put("ApkSize", new TableInfo.Column("ApkSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadApk.put("iconDrawable", new TableInfo.Column("iconDrawable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadApk.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadApk.put("isInstall", new TableInfo.Column("isInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadApk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadApk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadApk = new TableInfo("upload_apk", _columnsUploadApk, _foreignKeysUploadApk, _indicesUploadApk);
        final TableInfo _existingUploadApk = TableInfo.read(_db, "upload_apk");
        if (! _infoUploadApk.equals(_existingUploadApk)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_apk(com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity).\n"
                  + " Expected:\n" + _infoUploadApk + "\n"
                  + " Found:\n" + _existingUploadApk);
        }
        // Seventeen columns, checked the same way. This block and the uploading_file statement in
        // createAllTables must change together.
        final HashMap<String, TableInfo.Column> _columnsUploadingFile = new HashMap<String, TableInfo.Column>(17);
        _columnsUploadingFile.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("upLoadFileState", new TableInfo.Column("upLoadFileState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("fileIcon", new TableInfo.Column("fileIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("finishedSize", new TableInfo.Column("finishedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("padCode", new TableInfo.Column("padCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("padName", new TableInfo.Column("padName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("autoInstall", new TableInfo.Column("autoInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("fileTrack", new TableInfo.Column("fileTrack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("uploadUrl", new TableInfo.Column("uploadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("padId", new TableInfo.Column("padId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFile.put("unionType", new TableInfo.Column("unionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadingFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadingFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadingFile = new TableInfo("uploading_file", _columnsUploadingFile, _foreignKeysUploadingFile, _indicesUploadingFile);
        final TableInfo _existingUploadingFile = TableInfo.read(_db, "uploading_file");
        if (! _infoUploadingFile.equals(_existingUploadingFile)) {
          return new RoomOpenHelper.ValidationResult(false, "uploading_file(com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity).\n"
                  + " Expected:\n" + _infoUploadingFile + "\n"
                  + " Found:\n" + _existingUploadingFile);
        }
        // Four columns. The message below pairs this table with an entity class whose name differs
        // from the table name.
        final HashMap<String, TableInfo.Column> _columnsUploadOneDayFile = new HashMap<String, TableInfo.Column>(4);
        _columnsUploadOneDayFile.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadOneDayFile.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadOneDayFile.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadOneDayFile.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadOneDayFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadOneDayFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadOneDayFile = new TableInfo("upload_one_day_file", _columnsUploadOneDayFile, _foreignKeysUploadOneDayFile, _indicesUploadOneDayFile);
        final TableInfo _existingUploadOneDayFile = TableInfo.read(_db, "upload_one_day_file");
        if (! _infoUploadOneDayFile.equals(_existingUploadOneDayFile)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_one_day_file(com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity).\n"
                  + " Expected:\n" + _infoUploadOneDayFile + "\n"
                  + " Found:\n" + _existingUploadOneDayFile);
        }
        // phone_history is the first table here that expects an index, so its index set is sized
        // for one entry.
        final HashMap<String, TableInfo.Column> _columnsPhoneHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsPhoneHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneHistory.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneHistory = new HashSet<TableInfo.Index>(1);
        // The expected index must match the CREATE UNIQUE INDEX statement in name, uniqueness,
        // column and ascending order; any difference fails validation.
        _indicesPhoneHistory.add(new TableInfo.Index("index_phone_history_phone", true, Arrays.asList("phone"), Arrays.asList("ASC")));
        final TableInfo _infoPhoneHistory = new TableInfo("phone_history", _columnsPhoneHistory, _foreignKeysPhoneHistory, _indicesPhoneHistory);
        final TableInfo _existingPhoneHistory = TableInfo.read(_db, "phone_history");
        if (! _infoPhoneHistory.equals(_existingPhoneHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "phone_history(com.baidu.bcpoem.basic.data.db.room.entity.PhoneHistoryEntity).\n"
                  + " Expected:\n" + _infoPhoneHistory + "\n"
                  + " Found:\n" + _existingPhoneHistory);
        }
        // clipboard's create_time and is_lock are NOT NULL integers, while content may be NULL
        // despite its unique index.
        final HashMap<String, TableInfo.Column> _columnsClipboard = new HashMap<String, TableInfo.Column>(4);
        _columnsClipboard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboard.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboard.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboard.put("is_lock", new TableInfo.Column("is_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClipboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClipboard = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index on clipboard content, with the same need to match name, column
        // and order exactly.
        _indicesClipboard.add(new TableInfo.Index("index_clipboard_content", true, Arrays.asList("content"), Arrays.asList("ASC")));
        final TableInfo _infoClipboard = new TableInfo("clipboard", _columnsClipboard, _foreignKeysClipboard, _indicesClipboard);
        final TableInfo _existingClipboard = TableInfo.read(_db, "clipboard");
        if (! _infoClipboard.equals(_existingClipboard)) {
          return new RoomOpenHelper.ValidationResult(false, "clipboard(com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity).\n"
                  + " Expected:\n" + _infoClipboard + "\n"
                  + " Found:\n" + _existingClipboard);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfoRoom = new HashMap<String, TableInfo.Column>(6);
        _columnsUserInfoRoom.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoRoom.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userid has key position 1 even though it is the third column. The position counts within
        // the primary key, not within the table.
        _columnsUserInfoRoom.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoRoom.put("iconurl", new TableInfo.Column("iconurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoRoom.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoRoom.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoRoom = new TableInfo("user_info_room", _columnsUserInfoRoom, _foreignKeysUserInfoRoom, _indicesUserInfoRoom);
        final TableInfo _existingUserInfoRoom = TableInfo.read(_db, "user_info_room");
        if (! _infoUserInfoRoom.equals(_existingUserInfoRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info_room(com.baidu.bcpoem.basic.data.db.room.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUserInfoRoom + "\n"
                  + " Found:\n" + _existingUserInfoRoom);
        }
        // The group table's nine columns include totalPadCount and userId as NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsUploadingFileGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsUploadingFileGroup.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("fileIcon", new TableInfo.Column("fileIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("upLoadFileState", new TableInfo.Column("upLoadFileState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("totalPadCount", new TableInfo.Column("totalPadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadingFileGroup.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadingFileGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadingFileGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadingFileGroup = new TableInfo("uploading_file_group", _columnsUploadingFileGroup, _foreignKeysUploadingFileGroup, _indicesUploadingFileGroup);
        final TableInfo _existingUploadingFileGroup = TableInfo.read(_db, "uploading_file_group");
        if (! _infoUploadingFileGroup.equals(_existingUploadingFileGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "uploading_file_group(com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileGroupEntity).\n"
                  + " Expected:\n" + _infoUploadingFileGroup + "\n"
                  + " Found:\n" + _existingUploadingFileGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadDoneFile = new HashMap<String, TableInfo.Column>(12);
        _columnsUploadDoneFile.put("createTimeStr", new TableInfo.Column("createTimeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("padCode", new TableInfo.Column("padCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // taskId is the fifth column yet carries key position 1, since it is the only column in
        // the primary key.
        _columnsUploadDoneFile.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("fileIcon", new TableInfo.Column("fileIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("unionType", new TableInfo.Column("unionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("uploadId", new TableInfo.Column("uploadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadDoneFile.put("uploadStatusStr", new TableInfo.Column("uploadStatusStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadDoneFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadDoneFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadDoneFile = new TableInfo("upload_done_file", _columnsUploadDoneFile, _foreignKeysUploadDoneFile, _indicesUploadDoneFile);
        final TableInfo _existingUploadDoneFile = TableInfo.read(_db, "upload_done_file");
        if (! _infoUploadDoneFile.equals(_existingUploadDoneFile)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_done_file(com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity).\n"
                  + " Expected:\n" + _infoUploadDoneFile + "\n"
                  + " Found:\n" + _existingUploadDoneFile);
        }
        // Reached only when all ten tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4acf8ab34bbbd102a5e4efc03106f9ef", "be268f3e0079b2ffd3ac6d1b6cfd878d");
    // The configuration carries the app context, the file name and the RoomOpenHelper callback.
    // The factory taken from the database configuration decides which SQLite helper implementation
    // opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Room later uses the returned helper for all database access, including the
    // getWritableDatabase call in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose writes should notify observers. There are no shadow tables or views,
   * so both maps are empty. A table left out of this list could change without notifying the
   * queries that observe it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_bean","request_time_entity","upload_apk","uploading_file","upload_one_day_file","phone_history","clipboard","user_info_room","uploading_file_group","upload_done_file");
  }

  /**
   * Deletes every row from the ten tables but keeps their structure and the identity row in
   * room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction, so a failure part way through rolls back the rows
      // already deleted.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_bean`");
      _db.execSQL("DELETE FROM `request_time_entity`");
      _db.execSQL("DELETE FROM `upload_apk`");
      _db.execSQL("DELETE FROM `uploading_file`");
      _db.execSQL("DELETE FROM `upload_one_day_file`");
      _db.execSQL("DELETE FROM `phone_history`");
      _db.execSQL("DELETE FROM `clipboard`");
      _db.execSQL("DELETE FROM `user_info_room`");
      _db.execSQL("DELETE FROM `uploading_file_group`");
      _db.execSQL("DELETE FROM `upload_done_file`");
      // Marked successful only after the last DELETE. If any statement throws, endTransaction in
      // the finally block rolls the work back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies write-ahead-log content into the main file before VACUUM. The cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call runs nested in a caller's
      // transaction, the file is therefore left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires, so Room can
   * check them against the converters the database was built with. All ten DAO types are listed.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ApkDetailDao.class, ApkDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequestTimeDao.class, RequestTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadApkDao.class, UploadApkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFileDao.class, UploadFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFileGroupDao.class, UploadFileGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFileDoneDao.class, UploadFileDoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadOneDayFileDao.class, UploadOneDayFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhoneHistoryDao.class, PhoneHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClipboardDao.class, ClipboardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so the returned set is empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Contributes no automatic migrations. Bringing an older file to version 2 therefore depends on
   * whatever migration handling the builder was given.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. On most calls the unsynchronized read returns the cached DAO.
   * Only early callers take the lock, where the second null check makes sure one instance is built
   * even if two threads passed the first check together.
   */
  @Override
  public ApkDetailDao apkDetailDao() {
    if (_apkDetailDao != null) {
      return _apkDetailDao;
    } else {
      synchronized(this) {
        if(_apkDetailDao == null) {
          _apkDetailDao = new ApkDetailDao_Impl(this);
        }
        return _apkDetailDao;
      }
    }
  }

  /**
   * Same lazy pattern. The DAO is built once with this database and then shared by all callers.
   */
  @Override
  public RequestTimeDao requestTimeDao() {
    if (_requestTimeDao != null) {
      return _requestTimeDao;
    } else {
      synchronized(this) {
        if(_requestTimeDao == null) {
          _requestTimeDao = new RequestTimeDao_Impl(this);
        }
        return _requestTimeDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching the DAO in _uploadApkDao.
   */
  @Override
  public UploadApkDao uploadApkDao() {
    if (_uploadApkDao != null) {
      return _uploadApkDao;
    } else {
      synchronized(this) {
        if(_uploadApkDao == null) {
          _uploadApkDao = new UploadApkDao_Impl(this);
        }
        return _uploadApkDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching the DAO in _uploadFileDao.
   */
  @Override
  public UploadFileDao uploadFileDao() {
    if (_uploadFileDao != null) {
      return _uploadFileDao;
    } else {
      synchronized(this) {
        if(_uploadFileDao == null) {
          _uploadFileDao = new UploadFileDao_Impl(this);
        }
        return _uploadFileDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching the DAO in _uploadFileGroupDao.
   */
  @Override
  public UploadFileGroupDao uploadFileGroupDao() {
    if (_uploadFileGroupDao != null) {
      return _uploadFileGroupDao;
    } else {
      synchronized(this) {
        if(_uploadFileGroupDao == null) {
          _uploadFileGroupDao = new UploadFileGroupDao_Impl(this);
        }
        return _uploadFileGroupDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching the DAO in _uploadFileDoneDao.
   */
  @Override
  public UploadFileDoneDao uploadFileDoneDao() {
    if (_uploadFileDoneDao != null) {
      return _uploadFileDoneDao;
    } else {
      synchronized(this) {
        if(_uploadFileDoneDao == null) {
          _uploadFileDoneDao = new UploadFileDoneDao_Impl(this);
        }
        return _uploadFileDoneDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching the DAO in _uploadOneDayFileDao.
   */
  @Override
  public UploadOneDayFileDao uploadOneDayFileDao() {
    if (_uploadOneDayFileDao != null) {
      return _uploadOneDayFileDao;
    } else {
      synchronized(this) {
        if(_uploadOneDayFileDao == null) {
          _uploadOneDayFileDao = new UploadOneDayFileDao_Impl(this);
        }
        return _uploadOneDayFileDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching the DAO in _userDao.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy pattern; the accessor name lacks the Dao suffix but fills _phoneHistoryDao.
   */
  @Override
  public PhoneHistoryDao phoneHistory() {
    if (_phoneHistoryDao != null) {
      return _phoneHistoryDao;
    } else {
      synchronized(this) {
        if(_phoneHistoryDao == null) {
          _phoneHistoryDao = new PhoneHistoryDao_Impl(this);
        }
        return _phoneHistoryDao;
      }
    }
  }

  /**
   * Same lazy pattern; the accessor name lacks the Dao suffix but fills _clipboardDao.
   */
  @Override
  public ClipboardDao clipboard() {
    if (_clipboardDao != null) {
      return _clipboardDao;
    } else {
      synchronized(this) {
        if(_clipboardDao == null) {
          _clipboardDao = new ClipboardDao_Impl(this);
        }
        return _clipboardDao;
      }
    }
  }
}
