/*
 * Wraps a list of AddressEntity. The getter hands back the stored list itself, so changes made
 * through it alter this bean.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.entity.clouderwoek.AddressEntity;
import java.util.List;

public class AddressesListBean {
    private List<AddressEntity> addresses;

    public List<AddressEntity> getAddresses() {
        return addresses;
    }
}
