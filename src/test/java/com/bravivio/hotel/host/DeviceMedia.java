/*
 * Fills the device's external storage with three solid-colour PNG pictures and a one-page PDF, and
 * registers each one with an in-memory media store so that content queries list them. stock
 * installs Store under the MediaStore authority first. Then, for each item, write puts the file on
 * disk and add inserts its row through the content resolver. Store keeps every media kind in one
 * SQLite table and narrows queries by media_type when the URI names images, video or audio.
 * Inserts widen the table for any unknown column, and openFile gives a row without a path one
 * under its relative path.
 */
package com.bravivio.hotel.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the started device holds (bin/start): a few plain pictures in DCIM/Camera and a document in
 * Download, made at start, listed by a media store (the "media" provider, a table of the device's
 * files as Android's keeps it), so that the pickers list them as on a phone.
 */
public final class DeviceMedia {
    private DeviceMedia() {
    }

    /** Writes the pictures and the document and registers them with the media store. */
    public static void stock(Context context) throws IOException {
        // This must come before any add, because add inserts through the content resolver under
        // MediaStore.AUTHORITY and needs a provider to be there.
        Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        String[] names = {"前台.png", "客房.png", "宴会厅.png"};
        // The colours pair with names by index, so a new picture needs an entry in both arrays.
        int[] colours = {Color.rgb(66, 133, 244), Color.rgb(52, 168, 83), Color.rgb(244, 106, 0)};
        for (int i = 0; i < names.length; i++) {
            // The 480x320 size must match the width and height passed to add.
            Bitmap picture = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[i]);
            File f = new File(camera, names[i]);
            write(f, out -> picture.compress(Bitmap.CompressFormat.PNG, 100, out));
            // The loop index is the age, so the pictures are dated 10, 9 and 8 hours before now.
            add(context, f, "image/png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "Camera", 480, 320, i);
        }
        File document = new File(Environment.getExternalStorageDirectory(), "Download/交接说明.pdf");
        // ISO-8859-1 writes one byte per char, so the offsets pdf computes from string lengths are
        // also byte offsets. This holds only while the PDF text stays within that charset.
        write(document, out -> out.write(pdf("Shift handover: rooms 1201-1210 cleaned").getBytes(StandardCharsets.ISO_8859_1)));
        // Age 3 makes the document 7 hours old, the newest item. MEDIA_TYPE_NONE keeps it out of
        // image queries, so only the files URI lists it.
        add(context, document, "application/pdf", MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, "Download", 0, 0, names.length);
    }

    /**
     * A lambda for this interface may throw IOException, which the java.util.function types do not
     * allow.
     */
    private interface Writer {
        void write(OutputStream out) throws IOException;
    }

    /**
     * If the parent directory cannot be made, FileOutputStream throws FileNotFoundException. The
     * stream is closed even when the writer throws.
     */
    private static void write(File f, Writer writer) throws IOException {
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            writer.write(out);
        }
    }

    private static void add(Context context, File f, String mime, int mediaType, String bucket, int width, int height, int age) {
        // The timestamp is in seconds, counting back from ten hours ago by the age in hours. For
        // example, age 0 gives now minus 36000 and age 2 gives now minus 28800.
        long seconds = System.currentTimeMillis() / 1000 - 3600L * (10 - age);
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        // This strips only the last extension, so "a.b.png" becomes "a.b" and a name without a dot
        // stays as it is.
        v.put(MediaStore.MediaColumns.TITLE, f.getName().replaceFirst("\\.[^.]*$", ""));
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        // The size is read after the file was written, so write has to run first.
        v.put(MediaStore.MediaColumns.SIZE, f.length());
        v.put(MediaStore.MediaColumns.DATE_ADDED, seconds);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, seconds);
        // DATE_TAKEN is in milliseconds while the two dates above are in seconds, hence the
        // multiplication by 1000.
        v.put(MediaStore.MediaColumns.DATE_TAKEN, seconds * 1000);
        v.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket);
        v.put(MediaStore.MediaColumns.WIDTH, width);
        v.put(MediaStore.MediaColumns.HEIGHT, height);
        // The "external" files URI has no /images/ segment, so Store keeps the media type given
        // here.
        context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    /** A one-page PDF that shows the line. */
    private static String pdf(String line) {
        String stream = "BT /F1 14 Tf 40 760 Td (" + line + ") Tj ET";
        // Entry i is PDF object i+1. The "2 0 R", "4 0 R" and "5 0 R" references depend on this
        // order.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The cross-reference table has objects.length + 1 entries (6 here), because entry 0 is
        // the free head.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // The offset is taken before the object is appended. The first one is 9, the length of
            // the header line. Each entry is exactly 20 chars.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must point at the "xref" keyword, which begins at the length reached before
        // the table is appended.
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    /**
     * The media store: one table of files; the images, video and audio URIs are the rows of their
     * media type, the files URI all of them. It lists, and adds what the app saves (its file under the
     * item's relative path); the app changes no other device file.
     */
    public static class Store extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names match the MediaStore column constants, so ContentValues keys map
            // straight onto them.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                    + " datetaken INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER, duration INTEGER,"
                    + " orientation INTEGER DEFAULT 0)");
            return true;
        }

        /** The rows of the URI's media type, within the selection. */
        private static String where(Uri uri, String selection) {
            // With an images URI and selection "x=1" this gives "media_type = 1 AND (x=1)". The
            // files URI passes the selection through unchanged. The parentheses keep an OR inside
            // the selection from escaping the type filter.
            String path = uri.getPath();
            int type = path.contains("/images/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    : path.contains("/video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    : path.contains("/audio/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO : -1;
            String of = type < 0 ? null : "media_type = " + type;
            boolean selects = selection != null && !selection.isEmpty();
            return of == null ? selection : selects ? of + " AND (" + selection + ")" : of;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues v = new ContentValues(values);
            // Only an images URI gets a default media type. A video or audio insert without one
            // stays null and never matches its own URI.
            if (!v.containsKey(MediaStore.Files.FileColumns.MEDIA_TYPE) && uri.getPath().contains("/images/")) {
                v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            }
            if (!v.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
                v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            }
            // Missing columns must exist before the insert, or a value for an unknown key would
            // make it fail.
            columns(v);
            // If the insert fails, db.insert returns -1 and the returned URI ends in -1.
            return ContentUris.withAppendedId(uri, db.insert("files", null, v));
        }

        /** A saved item's columns that the table lacks (is_pending, relative_path, ...) are added to it. */
        private void columns(ContentValues v) {
            java.util.Set<String> has = new java.util.HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(files)", null)) {
                while (c.moveToNext()) {
                    has.add(c.getString(c.getColumnIndex("name")));
                }
            }
            for (String key : v.keySet()) {
                if (!has.contains(key)) {
                    // The new column gets no declared type, and its name is the key exactly as
                    // given.
                    db.execSQL("ALTER TABLE files ADD COLUMN " + key);
                }
            }
        }

        /** A saved item's file: written where its relative path (Pictures/ by default) and name place it. */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String id = uri.getLastPathSegment();
            String data;
            try (Cursor c = db.query("files", null, "_id = ?", new String[] {id}, null, null, null)) {
                if (!c.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                data = c.getString(c.getColumnIndex(MediaStore.MediaColumns.DATA));
                // Rows the app saves through the store carry no DATA. A path is built from
                // RELATIVE_PATH, or from "Pictures/" when that column is absent or null. The path
                // is stored so later opens and queries see the same file.
                if (data == null) {
                    int path = c.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH);
                    String folder = path < 0 || c.getString(path) == null ? "Pictures/" : c.getString(path);
                    data = new File(new File(Environment.getExternalStorageDirectory(), folder),
                            c.getString(c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))).getAbsolutePath();
                    ContentValues v = new ContentValues();
                    v.put(MediaStore.MediaColumns.DATA, data);
                    db.update("files", v, "_id = ?", new String[] {id});
                }
            }
            // The parent directories are created so that a write mode can make a new file.
            new File(data).getParentFile().mkdirs();
            return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // The selection is ignored here. The row is always picked by the id at the end of the
            // URI.
            columns(values);
            return db.update("files", values, "_id = ?", new String[] {uri.getLastPathSegment()});
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
