/*
 * Routes a tap on the chooser's close icon to showExitConfirm, so closing first asks for
 * confirmation.
 */
package com.jallatro.pay;

import android.view.View;

final class ChooserCloseClickListener implements View.OnClickListener {
   private ChooseDialog dialog;

   ChooserCloseClickListener(ChooseDialog dialog) {
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      this.dialog.showExitConfirm();
   }
}
