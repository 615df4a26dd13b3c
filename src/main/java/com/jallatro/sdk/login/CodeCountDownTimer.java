/*
 * Drives the resend countdown on a LookForPwdDialog's verify button, disabling it while counting
 * and re-enabling it with its send label at the end.
 */
package com.jallatro.sdk.login;

import android.os.CountDownTimer;

public final class CodeCountDownTimer extends CountDownTimer
{
  private LookForPwdDialog owner;

  public CodeCountDownTimer(LookForPwdDialog dialog, long millisInFuture, long countDownInterval)
  {
    // Duration and tick are fixed at 180000 ms and 1000 ms, whatever values the caller passes.
    super(180000L, 1000L);
    this.owner = dialog;
  }

  @Override
  public final void onFinish()
  {
    this.owner.verifyButton.setEnabled(true);
    this.owner.verifyButton.setText("发送验证码");
  }

  @Override
  public final void onTick(long millisUntilFinished)
  {
    this.owner.verifyButton.setEnabled(false);
    // Integer division truncates, so 179500 ms left shows (179).
    this.owner.verifyButton.setText("重新获取(" + millisUntilFinished / 1000L + ")");
  }
}
