package com.bravivio.hotel.imchat;

import com.bravivio.imsdk.bean.db.Message;
import org.junit.Test;
import static org.junit.Assert.assertEquals;

public class BlankTextTest extends ImChatCase {
    /** An empty or blank text is not sent: nothing reaches the server. */
    @Test
    public void blankTextIsNotSent() {
        openChat("王磊");
        int before = records("imMessages").size();
        driver.type("message_clouder_bottomEdit", "   ");
        driver.click("tv_send");
        driver.waitMs(1500);
        assertEquals(before, records("imMessages").size());
    }
}
