/*
 * Full-screen dialog that shows the product name and price and offers a weixin button and an
 * alipay button. Its package-visible fields are read by the click listeners at tap time to start
 * the payment. When PayRequest holds a non-empty price, that price replaces the caller's amount
 * and the caller's amount is kept only for display. The close icon asks for confirmation instead
 * of dismissing directly.
 */
package com.jallatro.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.pay.util.PayRequest;
import com.jallatro.pay.util.PubUtils;

final class ChooseDialog extends Dialog {
   private ImageView closeButton;
   Context context;
   private LinearLayout weixinButton;
   private LinearLayout alipayButton;
   String productId;
   String appId;
   int amount;
   String tradeNote;
   PayResultListener callback;
   private String productName;
   private int originalAmount;
   private TextView productNameView;
   private TextView productPriceView;
   int payFlag;
private PaymentManager manager;

   public ChooseDialog(PaymentManager manager, Context context, String appId, String productId, String productName, int amount, PayResultListener callback, String tradeNote) {
      super(context, PubUtils.getIdentifier(context, "FullScreenDialog", "style"));
      this.context = context;
      this.productName = productName;
      // A non-empty PayRequest price overrides the amount. It must parse as an integer, or
      // Integer.valueOf throws NumberFormatException out of the constructor.
      if("".equals(PayRequest.getInstance().price)) {
         this.amount = amount;
      } else {
         this.originalAmount = amount;
         this.amount = Integer.valueOf(PayRequest.getInstance().price).intValue();
      }

      this.callback = callback;
      this.productId = productId;
      this.appId = appId;
      this.tradeNote = tradeNote;
   }

   /**
    * Opens an ExitDialog titled 提示 whose handler holds this dialog, so that handler decides what
    * happens to the chooser.
    */
   public final void showExitConfirm() {
      (new ExitDialog(this.context, PubUtils.getIdentifier(this.context, "exitdialog", "style"), new PayDialogHandler(this))).setTitleText("提示").show();
   }

   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Picks one of two layouts depending on PubUtils.isScreenChange. Both must define the five
      // view ids looked up below, or the setText and setOnClickListener calls fail on null.
      if(PubUtils.isScreenChange(this.context)) {
         this.setContentView(PubUtils.getIdentifier(this.context, "pay_choose_dialog_l", "layout"));
      } else {
         this.setContentView(PubUtils.getIdentifier(this.context, "pay_choose_dialog_p", "layout"));
      }

      this.weixinButton = (LinearLayout)this.findViewById(PubUtils.getIdentifier(this.context, "weixin_button", "id"));
      this.alipayButton = (LinearLayout)this.findViewById(PubUtils.getIdentifier(this.context, "alipay_button", "id"));
      this.closeButton = (ImageView)this.findViewById(PubUtils.getIdentifier(this.context, "xo_buy_close", "id"));
      this.productNameView = (TextView)this.findViewById(PubUtils.getIdentifier(this.context, "productN", "id"));
      this.productPriceView = (TextView)this.findViewById(PubUtils.getIdentifier(this.context, "productP", "id"));
      if(!PubUtils.isEmpty(this.productName)) {
         this.productNameView.setText("商品名称：" + this.productName);
      }

      // Amounts are in hundredths of a yuan, and no price is shown when the amount is zero or
      // negative.
      if(this.amount > 0) {
         if("".equals(PayRequest.getInstance().price)) {
            // Example: amount 1250 is shown as 12.5 元.
            this.productPriceView.setText("商品金额：" + (double)this.amount / 100.0D + " 元");
         } else {
            // The discounted display shows both prices in red. Example: amount 600 and
            // originalAmount 1000 give 限价6.0 元(原价10.0元).
            this.productPriceView.setText("商品金额：限价" + (double)this.amount / 100.0D + " 元(原价" + (double)this.originalAmount / 100.0D + "元)");
            this.productPriceView.setTextColor(Color.parseColor("#FF0000"));
         }
      }

      // Each listener keeps this dialog and reads amount, productId, appId, tradeNote and callback
      // only when tapped.
      this.weixinButton.setOnClickListener(new WeixinClickListener(this));
      this.alipayButton.setOnClickListener(new AlipayClickListener(this));
      this.closeButton.setOnClickListener(new ChooserCloseClickListener(this));
   }
}
