/*
 * Listener that FindPasswordDialog registers on LoginManager for registration results; success is
 * only logged and cancel does nothing.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XLog;

final class RegistSuccessListener
  implements RegistResultListener
{
  private FindPasswordDialog owner;

  RegistSuccessListener(FindPasswordDialog findPasswordDialog)
  {
  }

  @Override
  public final void onCancel()
  {
  }

  @Override
  public final void onSuccess()
  {
    XLog.v("registSuccess");
  }
}
