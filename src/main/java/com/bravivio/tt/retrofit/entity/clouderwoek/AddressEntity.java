/*
 * Holds one address entry: its long address_id, a name and a long pid, all read-only through
 * getters.
 */
package com.bravivio.tt.retrofit.entity.clouderwoek;

public class AddressEntity {
    private long address_id;
    private String name;
    private long pid;

    public long getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public long getPid() {
        return pid;
    }
}
