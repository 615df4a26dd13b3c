/*
 * Reacts to the YsdkTimer events. After a cancelled real-name prompt, an account flagged "true"
 * keeps playing while today's stored time is under 60 minutes, with the real-name timer restarted.
 * From 60 minutes on, a kick-out dialog is shown instead. Success stores the returned age, clears
 * the flag and drops today's time record; failure only logs. Each time update checks an age of 1
 * to 17 against a daily cap. The cap is 90 minutes when the work type is 0 and 180 otherwise.
 */
package com.brivalin.comm;

import com.melvodor.timer.YsdkTimer;
import com.melvodor.timer.callback.DownloadRequest;
import com.melvodor.timer.callback.TimeCallback;
import com.jallatro.pay.util.PubUtils;

final class RealNameListener
  implements TimeCallback
{
  private XoSdk sdk;
  private final XoLoginCallBack callBack;

  RealNameListener(XoSdk sdk, XoLoginCallBack callBack)
  {
    this.sdk = sdk;
    this.callBack = callBack;
  }

  @Override
  public final void onRealNameCancel()
  {
    XLog.v("实名认证取消操作：" + this.sdk.getRealName());
    // Today's time is kept per day and per account, under the current date and the account id
    // joined by "_". onRealNameSuccess removes the same key.
    int playedToday = XoSdk.getIntValue(PubUtils.getDate() + "_" + XoSdk.get_accountid());
    if ((!PubUtils.isEmpty(this.sdk.getRealName())) && (this.sdk.getRealName().equals("true")) && (PubUtils.getToMinute(playedToday) < 60))
    {
      // updateTime is passed for both timer arguments.
      this.sdk.setRealNameTimer(XoSdk.updateTime, XoSdk.updateTime, this.callBack);
      return;
    }
    // Both tests need the flag to be "true"; without it, a cancel does nothing.
    if ((!PubUtils.isEmpty(this.sdk.getRealName())) && (this.sdk.getRealName().equals("true")) && (PubUtils.getToMinute(playedToday) >= 60))
      this.sdk.showKickOutDialog("根据《关于防止未成年人沉迷网络游戏的通知》相关规定，未实名注册的账号试玩满60分钟后，需要进行实名注册才能进入游戏。请完善对应信息进行认证。", "kick");
  }

  @Override
  public final void onRealNameFail()
  {
    XLog.v("实名认证失败：");
  }

  @Override
  public final void onRealNameSuccess(DownloadRequest result)
  {
    XLog.v("实名认证成功：" + result.toString());
    this.sdk.setAge(PubUtils.parseInt(result.getAge()));
    this.sdk.setRealName("false");
    // Removing the record resets this account's counted time for the day.
    XoSdk.removeIntValue(PubUtils.getDate() + "_" + XoSdk.get_accountid());
  }

  @Override
  public final void onTimeUpdate(int msPlayedToday)
  {
    XLog.v("年龄：" + this.sdk.getAge() + "," + PubUtils.getDate() + "已在线：" + PubUtils.getToMinute(msPlayedToday));
    if ((this.sdk.getAge() > 0) && (this.sdk.getAge() < 18))
    {
      int minutes = PubUtils.getToMinute(msPlayedToday);
      if (this.sdk.getWorkType() == 0)
      {
        // The limits are strict. At exactly 90 minutes play goes on; at 91 the dialog shows and
        // the timer stops. The same holds for 180 in the other branch.
        if (minutes > 90)
        {
          this.sdk.showKickOutDialog("根据《关于防止未成年人沉迷网络游戏的通知》相关规定，由于您的账号处于防沉迷限制，您今日累计游戏时间已超过90分钟，您今日将无法登陆游戏。请合理安排游戏时间，劳逸结合", "kick");
          YsdkTimer.stop();
          return;
        }
      }
      else if (minutes > 180)
      {
        this.sdk.showKickOutDialog("根据《关于防止未成年人沉迷网络游戏的通知》相关规定，由于您的账号处于防沉迷限制，您今日累计游戏时间已超过180分钟，您今日将无法登陆游戏。请合理安排游戏时间，劳逸结合。", "kick");
        YsdkTimer.stop();
      }
    }
  }
}
