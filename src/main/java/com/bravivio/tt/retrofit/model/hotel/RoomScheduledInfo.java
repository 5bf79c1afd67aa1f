/*
 * Holds one mutable roomName String with a getter and setter.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RoomScheduledInfo {
    private String roomName;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
