/*
 * Shows a non-cancelable BindBeforeDialog on LoginStateManager's stored activity; AutoLoginCheck
 * posts it to the UI thread.
 */
package com.jallatro.sdk.login;

final class ShowLoginDialogRunnable
  implements Runnable
{
  private AutoLoginCheck owner;

  ShowLoginDialogRunnable(AutoLoginCheck autoLoginCheck)
  {
  }

  @Override
  public final void run()
  {
    BindBeforeDialog dialog = new BindBeforeDialog(LoginStateManager.activity);
    dialog.setCancelable(false);
    dialog.show();
  }
}
