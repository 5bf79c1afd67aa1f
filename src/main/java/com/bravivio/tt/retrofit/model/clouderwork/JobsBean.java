/*
 * Read-only holder of a booking id and a job id, both strings.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class JobsBean {
    private String booking_id;
    private String job_id;

    public String getBooking_id() {
        return booking_id;
    }

    public String getJob_id() {
        return job_id;
    }
}
