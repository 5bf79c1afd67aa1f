/*
 * Checks how an exam invitation card shows a salary whose maximum is zero: the second client sends
 * the card, and the salary text must read "8以上".
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;

import org.junit.Test;

public class OfferInvitationTest extends ImChatCase {
    /** An exam invitation from 王磊 whose offer gives only a minimum salary shows it as "8以上". */
    @Test
    public void examInvitationWithOnlyAMinimumSalaryShowsItAndAbove() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            // min_salary 8 with max_salary 0 is the case under test, and the expected text is
            // built from the minimum alone.
            wang.send(4, "{\"type\":\"message\",\"subtype\":\"resident_delivery\",\"conversation_id\":\"p1_3\",\"data\":{\"type\":\"exam\","
                    + "\"detail\":{\"offer\":{\"offer_name\":\"前台接待\",\"company_name\":\"云栖湖畔酒店\",\"min_salary\":8,\"max_salary\":0}}}}");
            waitUntil(() -> driver.screenText().contains("前台接待"), 8000);
            assertEquals("8以上", ((TextView) driver.find("salary_tv")).getText().toString());
        } finally {
            wang.close();
        }
    }
}
