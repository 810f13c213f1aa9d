package com.telvetro.sdklibrary.common;

/**
 * Answer of one SDK request, called on the main thread. data is the envelope's data as raw JSON
 * text (or the text itself when data is a string), msg and code as the server sent them.
 */
public abstract class BaseApiCallback {

    /** code "0". */
    protected abstract void onAPISuccess(String data, String msg, String code);

    /** Any other code, or a failed request (code "1004", no data). */
    protected abstract void onAPIFailure(String data, String msg, String code);
}
