/*
 * Handles the reply to LoginStateManager.reportDeviceInfo. Failures are only logged; on success,
 * the isClose value is passed to XoSdk.setOpenXoLog when present and non-null.
 */
package com.jallatro.sdk.login;

import org.json.JSONException;
import org.json.JSONObject;

import com.brivalin.comm.XLog;
import com.brivalin.comm.XoSdk;

import com.jallatro.sdk.login.res.LoginListener;

final class OpenIdCallback
  implements LoginListener
{
  @Override
  public final void onError(int code, String desc)
  {
    XLog.v("opendid fail " + desc);
  }

  @Override
  public final void onSuccess(String rawJson)
  {
    XLog.v("opendid bind succ" + rawJson);
    try
    {
      JSONObject jsonObject = new JSONObject(rawJson);
      XLog.v(jsonObject.toString());
      if ((jsonObject.has("isClose")) && (!jsonObject.isNull("isClose"))){
    	  XoSdk.setOpenXoLog(jsonObject.getString("isClose"));
      	}
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
      XLog.v("parse login json error");
    }
  }
}
