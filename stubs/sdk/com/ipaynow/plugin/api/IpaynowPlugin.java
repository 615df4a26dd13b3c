/*
 * Stand-in for the ipaynow payment plugin (a payment service that cannot be had here).
 * Only the members that the SDK calls. pay() checks that the order data is signed and answers the
 * receiver unpaid ("02", cancelled by the user) unless a test's own call has set another respCode
 * with setNextRespCode; unsigned data fails ("01").
 */
package com.ipaynow.plugin.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

public final class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private static String nextRespCode;
    private Context context;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;
    /** The last order data handed to pay(). */
    public String lastPayData;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    /** For tests: the respCode of the next pay ("00" paid, "02" cancelled, "01"/"03" failed). */
    public static void setNextRespCode(String code) {
        nextRespCode = code;
    }

    public IpaynowPlugin init(Context ctx) {
        context = ctx;
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        return new IpaynowLoading() {
            private ProgressDialog dialog;
            private String msg = "";

            public void setLoadingMsg(String text) {
                msg = text;
            }

            public void show() {
                dialog = ProgressDialog.show(context, "", msg);

            }

            public void dismiss() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
    }

    public IpaynowPlugin setMiniProgramEnv(int env) {
        return this;
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading customLoading) {
        loading = customLoading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult resultReceiver) {
        receiver = resultReceiver;
        return this;
    }

    public void pay(String payData) {
        lastPayData = payData;
        final ResponseParams params = new ResponseParams();
        if (payData == null || !payData.contains("mhtSignature=")) {
            params.respCode = "01";
            params.errorCode = "PE001";
            params.respMsg = "unsigned order";
        } else {
            params.respCode = nextRespCode == null ? "02" : nextRespCode;
            params.respMsg = "00".equals(params.respCode) ? "" : "not paid";
        }
        nextRespCode = null;
        if (loading != null) {
            loading.dismiss();
        }
        if (receiver != null) {
            final ReceivePayResult target = receiver;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    target.onIpaynowTransResult(params);
                }
            });
        }
    }

    public void onActivityDestroy() {
        receiver = null;
    }
}
