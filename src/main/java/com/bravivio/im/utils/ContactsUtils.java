package com.bravivio.im.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.bravivio.clouderwork.widget.sort.GroupMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone book: one entry per phone number with the contact's name (spaces and dashes
 * taken out of the number).
 */
public class ContactsUtils {

    public static List<GroupMemberBean> getContacts(Context context) {
        List<GroupMemberBean> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (phone == null) continue;
                GroupMemberBean bean = new GroupMemberBean();
                bean.setName(name);
                bean.setPhone(phone.replace(" ", "").replace("-", ""));
                list.add(bean);
            }
        } catch (SecurityException e) {
            // no permission to read contacts: nothing to list
        }
        return list;
    }
}
