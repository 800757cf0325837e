/*
 * Keeps the User passed to its constructor; run calls Thread's default run, then interrupts
 * itself.
 */
package com.ralnedor.pms.newThread;

import com.ralnedor.pms.bean.User;

public class UserInsertThread extends Thread {
    private User user;

    public UserInsertThread(User user) {
        this.user = user;
    }

    @Override
    public void run() {
        super.run();
        interrupt();
    }
}
