/*
 * Handler callback that reads the message's data Bundle, discards it, and returns false. Returning
 * false makes the Handler still pass the message on to its own handleMessage.
 */
package com.fenrilio;

import android.os.Handler;
import android.os.Message;

class Game$1 implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        message.getData();
        return false;
    }
}
