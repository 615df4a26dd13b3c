/*
 * Deletes one saved account when its row's delete button is clicked: from the in-memory list, from
 * the popup list view and from the database. Once no accounts remain, it tears down the shared
 * popup.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * 删除账号
 */
final class AccountDeleteListener implements View.OnClickListener
{
  private AccountListAdapter adapter;
  private final int position;
  private final String account;

  AccountDeleteListener(AccountListAdapter adapter, int position, String account)
  {
    this.adapter = adapter;
    this.position = position;
    this.account = account;
  }

  public final void onClick(View view)
  {
    this.adapter.dialog.accountList.remove(this.position);
    this.adapter.dialog.adapter.notifyDataSetChanged();
    // Only the account part before "|" is passed, so every stored row with that account name is
    // removed, whatever its password.
    this.adapter.dialog.dbHelper
      .deleteByAccount(AccountListAdapter.splitAccount(this.account, 0));

    if (this.adapter.dialog.accountList.size() <= 0) {
      this.adapter.dialog.popupWindow.dismiss();
      this.adapter.dialog.popupWindow = null;
      this.adapter.dialog.adapter = null;
      this.adapter.dialog.listView = null;
      this.adapter.dialog.popupShowing = false;
    }
  }
}
