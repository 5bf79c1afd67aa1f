package com.bravivio.imui.chatinput.listener;

import java.io.File;

/**
 * Describe: Voice record listener
 */
public interface RecordVoiceListener {

    /**
     * use this interface to check permission when click record button
     *
     * @return if permission is true return
     */
    boolean hasVoicePermission();

    /**
     * start record voice, prepare to start record
     */
    void onStartRecord();

    /**
     * @param recordFile record file
     * @param duration   record duration
     */
    void onFinishRecord(File recordFile, int duration);

    /**
     * cancel record
     */
    void onCancelRecord();
}
