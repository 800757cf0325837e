/*
 * Runs the DictionaryManager singleton's init on its own thread, then interrupts itself.
 */
package com.ralnedor.pms.newThread;

import com.ralnedor.pms.manager.DictionaryManager;

public class DictionaryInitThread extends Thread {

    @Override
    public void run() {
        super.run();
        DictionaryManager.instance().init();
        interrupt();
    }

}
