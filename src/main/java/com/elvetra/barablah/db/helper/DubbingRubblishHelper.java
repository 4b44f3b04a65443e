package com.elvetra.barablah.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.elvetra.barablah.db.entity.DubbingRubbishBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's store of dubbing drafts (草稿箱), one row per lesson, in a local SQLite database.
 * Saving a draft for a lesson that already has one replaces it and moves it to the top; the list
 * comes newest first.
 */
public class DubbingRubblishHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "dubbing_rubbish.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "dubbing_rubbish";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_LESSON_ID = "lesson_id";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_ICON = "icon";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_NEED_CAMERA = "need_camera";

    private static DubbingRubblishHelper sInstance;

    private final Context mContext;

    private DubbingRubblishHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * The one helper of the application, opened on the application context (a new one when the
     * application is a new one).
     */
    public static synchronized DubbingRubblishHelper getsInstance() {
        Context app = Utils.getApp();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new DubbingRubblishHelper(app);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_LESSON_ID + " TEXT NOT NULL UNIQUE, "
                + COLUMN_TITLE + " TEXT, "
                + COLUMN_ICON + " TEXT, "
                + COLUMN_TYPE + " TEXT, "
                + COLUMN_NEED_CAMERA + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves the draft; an earlier draft of the same lesson is replaced.
     */
    public void insertBook(DubbingRubbishBean bean) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_LESSON_ID, bean.getLessonId());
        values.put(COLUMN_TITLE, bean.getTitle());
        values.put(COLUMN_ICON, bean.getIcon());
        values.put(COLUMN_TYPE, bean.getType());
        values.put(COLUMN_NEED_CAMERA, bean.getNeedCamera() ? 1 : 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Removes the draft of the lesson, if there is one.
     */
    public void deleteBook(String lessonId) {
        getWritableDatabase().delete(TABLE, COLUMN_LESSON_ID + " = ?", new String[]{lessonId});
    }

    /**
     * Every draft, newest first.
     */
    public List<DubbingRubbishBean> findAllBooks() {
        List<DubbingRubbishBean> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{COLUMN_LESSON_ID, COLUMN_TITLE, COLUMN_ICON, COLUMN_TYPE, COLUMN_NEED_CAMERA},
                null, null, null, null, COLUMN_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(new DubbingRubbishBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4) != 0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
