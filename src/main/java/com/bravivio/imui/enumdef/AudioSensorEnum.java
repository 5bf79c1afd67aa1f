package com.bravivio.imui.enumdef;

/**
 * Where voice messages play: the loudspeaker, or the earpiece while the phone is held to the ear.
 */
public enum AudioSensorEnum {
    speakerMode,
    receiverMode
}
