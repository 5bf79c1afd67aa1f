/*
 * Carries a list of user profiles plus count, pagenum and error_code ints; an unset error_code
 * reads 0, the same as a code of zero.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import java.util.List;

public class JobsRecommandFreelancreBean {
    private int count;
    private int error_code;
    private int pagenum;
    private List<UserProfileBean> users;

    public int getCount() {
        return count;
    }

    public int getError_code() {
        return error_code;
    }

    public int getPagenum() {
        return pagenum;
    }

    public List<UserProfileBean> getUsers() {
        return users;
    }
}
