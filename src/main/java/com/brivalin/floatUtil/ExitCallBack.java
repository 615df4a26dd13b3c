/*
 * Receives the user's choice from QuitDialog: ok for quit, cannel for cancel.
 */
package com.brivalin.floatUtil;

public interface ExitCallBack {
    
    public void ok();
    public void cannel();
}
