package com.ke.gson.sdk;

/**
 * Stand-in for gson-plugin's ReaderTools (com.ke.gson.sdk): holds the listener told of JSON that
 * did not fit the type it was parsed into. The plugin's bytecode rewriting of Gson is not
 * rebuilt, so Gson reports such errors by throwing as usual and this listener is not called.
 */
public final class ReaderTools {

    public interface JsonSyntaxErrorListener {
        void onJsonSyntaxError(String spec, String content);
    }

    private static JsonSyntaxErrorListener listener;

    private ReaderTools() {
    }

    public static void setListener(JsonSyntaxErrorListener listener) {
        ReaderTools.listener = listener;
    }
}
