/*
 * Disables FindPasswordDialog's verify button while a code resend waits, updating its text on each
 * tick, and enables it again when the countdown ends. The super call fixes the run at 180000 ms
 * with 1000 ms ticks.
 */
package com.jallatro.sdk.login;

import android.os.CountDownTimer;

/**
 * @属性 公共
 * @功能  倒计时，时间到后启用验证码按钮
 */
public final class FindPwdCodeCountDownTimer extends CountDownTimer
{
  private FindPasswordDialog owner;

  public FindPwdCodeCountDownTimer(FindPasswordDialog owner, long millisInFuture, long countDownInterval)
  {
    super(180000L, 1000L);
    this.owner=owner;
  }

  /**
   * 计时完成，启用验证码按钮
   */
  public final void onFinish()
  {
    this.owner.verifyButton.setEnabled(true);
    this.owner.verifyButton.setText("");
  }

  /**
   * 计时过程显示，禁用验证码按钮并显示剩余秒数
   * @param millisUntilFinished
   */
  public final void onTick(long millisUntilFinished)
  {
    this.owner.verifyButton.setEnabled(false);
    // Shows the whole seconds left, for example 179500 ms gives 179.
    this.owner.verifyButton.setText("" + millisUntilFinished / 1000L + ")");
  }
}
