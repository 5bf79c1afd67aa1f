package com.bravivio.clouderwork.widget.sort;

/**
 * The pinyin parser of the sorted contact lists; see com.bravivio.clouderwork.utils.CharacterParser.
 */
public class CharacterParser extends com.bravivio.clouderwork.utils.CharacterParser {
    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }
}
