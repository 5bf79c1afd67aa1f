/*
 * Four input modes as enum constants: none, voice, emoji and keyboard.
 */
package com.bravivio.imui.chatinput;

public enum  State {
    NONE, VOICE, EMOJI, KEYBOARD;
}
